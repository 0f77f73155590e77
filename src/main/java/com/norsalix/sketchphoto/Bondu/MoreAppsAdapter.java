/*
 * Adapter for the horizontal more-apps strip on the main screen, fed with the AppMaster rows that
 * DatabaseHelper reads for the current DAID. Each row's icon is fetched from its IconPath. A tap
 * on the icon or on its install frame passes the package name to getApp, which asks the system to
 * open that app's store listing.
 */
package com.norsalix.sketchphoto.Bondu;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norsalix.sketchphoto.Chutiyaa.AppDataBean;
import com.norsalix.sketchphoto.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Lists AppMaster entries as icons. Both the icon and the install frame open the store page for
 * the entry's package.
 */
public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.MyViewHolder> {

    private Context mContext;
    ArrayList<AppDataBean> filesModelsArrayList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewIcon;
        FrameLayout FL_Install;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.imageViewIcon =  itemView.findViewById(R.id.AddIcon);
            this.FL_Install = itemView.findViewById(R.id.FL_Install);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Any exception while binding is logged, and the row then keeps whatever icon and
        // listeners it had before.
        try {
            final AppDataBean bean = filesModelsArrayList.get(position);
            // Picasso loads IconPath asynchronously. A recycled holder gets a fresh request for
            // its new position.
            Picasso.with(mContext)
                    .load(bean.getIconPath())
                    .into(holder.imageViewIcon);
            holder.imageViewIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getApp(bean.getPackageName());
                }
            });

            holder.FL_Install.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getApp(bean.getPackageName());
                }
            });


        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return filesModelsArrayList.size();
    }

    public void getApp(String path) {
        Intent i3 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + path));
        // On a device with no handler for market: URIs the exception is only logged, so the tap
        // does nothing.
        try {
            mContext.startActivity(i3);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The list is kept by reference and getItemCount reads its size directly, so changes made
     * elsewhere appear only after a notify call.
     */
    public MoreAppsAdapter(Context mContext, ArrayList<AppDataBean> filesModelsArrayList) {
        // Bhenchod passes itself here, so store pages open on top of the main screen.
        this.mContext = mContext;
        this.filesModelsArrayList = filesModelsArrayList;
    }

    @Override
    public MoreAppsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.setting_list_item, parent, false);

        return new MyViewHolder(view);
    }
}
