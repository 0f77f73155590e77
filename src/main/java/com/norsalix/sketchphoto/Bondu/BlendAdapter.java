/*
 * A RecyclerView adapter that shows a fixed set of fifteen bundled preview drawables as tappable
 * thumbnails. Each row is inflated from xpro_sticker_card and shows the drawable at the same index
 * in img. Tapping a row uses static state on Kanjar. It decodes the drawable found at that
 * position in Kanjar.arrayList into Kanjar.blendImage, then calls ApplyFilter with Kanjar.Value
 * and then displayAds, in that order.
 */
package com.norsalix.sketchphoto.Bondu;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norsalix.sketchphoto.Chutiyaa.ImageModel;
import com.norsalix.sketchphoto.Gashti.Kanjar;
import com.norsalix.sketchphoto.R;

import java.util.ArrayList;

public class BlendAdapter extends RecyclerView.Adapter<BlendAdapter.MyViewHolder> {
    Context mContext;
    ArrayList<ImageModel> arrayList;
    /**
     * The order of these drawable ids sets the adapter positions: index 0 is position 0, up to
     * index 14 at position 14.
     */
    int img[] = {
            R.drawable.prev1,
            R.drawable.prev2,
            R.drawable.prev3,
            R.drawable.prev4,
            R.drawable.prev5,
            R.drawable.prev6,
            R.drawable.prev7,
            R.drawable.prev8,
            R.drawable.prev9,
            R.drawable.prev10,
            R.drawable.prev11,
            R.drawable.prev12,
            R.drawable.prev13,
            R.drawable.prev14,
            R.drawable.prev15
    };
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewIcon;
        public MyViewHolder(View itemView) {
            super(itemView);
            // The item layout must contain imgStickerIcon, or imageViewIcon stays null and binding
            // fails inside the try below.
            imageViewIcon = itemView.findViewById(R.id.imgStickerIcon);

        }
    }

    // The passed list is ignored; items are always built from the bundled previews.
    public BlendAdapter(ArrayList<ImageModel> arrayList,Context mcContext) {
        this.mContext = mcContext;

        // Reassigning the parameter drops the caller's list, so changes to that list never reach
        // this adapter.
        arrayList = new ArrayList<>();
        for (int i :img){
            arrayList.add(new ImageModel(i));
        }
        this.arrayList = arrayList;
    }

    @Override
    public BlendAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; attaching here as
        // well would add the view twice.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.xpro_sticker_card, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Any failure is only printed, so the row keeps whatever image and listener it last had.
        try {
            final ImageModel modelDto = arrayList.get(position);
            holder.imageViewIcon.setImageResource(modelDto.getImage());
            holder.imageViewIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The lookup goes through Kanjar.arrayList and not this adapter's list. If
                        // that list is shorter than position, get throws, and the catch below
                        // swallows it before ApplyFilter runs.
                        Kanjar.blendImage = BitmapFactory.decodeResource(mContext.getResources(),Kanjar.arrayList.get(position).getImage());
                        Kanjar.ApplyFilter(Kanjar.Value);
                        Kanjar.displayAds();
                    } catch (Exception e){
                        e.printStackTrace();
                    }


                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // This is always 15, the length of img, whatever list the caller passed.
        return arrayList.size();
    }
}
