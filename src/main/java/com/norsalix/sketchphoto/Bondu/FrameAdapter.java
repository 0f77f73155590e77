/*
 * Adapter for the frame previews. A tap records which frame or shape was chosen and then opens the
 * gallery, and the editor later cuts the picked photo with that model's mask and frame. Cat is an
 * instance field so that the shape subclass can change it in its constructor.
 */
package com.norsalix.sketchphoto.Bondu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norsalix.sketchphoto.BagulButcha.Bhenchod;
import com.norsalix.sketchphoto.Chutiyaa.FrameModel;
import com.norsalix.sketchphoto.Gashti.Kanjar;
import com.norsalix.sketchphoto.R;

import java.util.ArrayList;

/**
 * Shows the frame previews. A tap keeps the chosen frame for Kanjar and asks the gallery for the
 * photo to put in it.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.MyViewHolder> {
    Context mContext;
    ArrayList<FrameModel> arrayList;
    // The category that a tap starts: 2 for a frame; ShapeAdapter sets 5 for a shape.
    int Cat = 2;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageViewIcon = itemView.findViewById(R.id.imgStickerIcon);
        }
    }

    public FrameAdapter(Context mContext, ArrayList<FrameModel> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.xpro_sticker_card, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The listener captures this model, so a tap uses the model bound to this holder at bind
        // time.
        final FrameModel modelDto = arrayList.get(position);
        holder.imageViewIcon.setImageResource(modelDto.getPreview());
        holder.imageViewIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three statics are set before the gallery opens, because the editor reads Cat
                // and frameModel in its onCreate when the pick returns, and its cut uses
                // frameModel's mask and frame.
                Bhenchod.Cat = Cat;
                Bhenchod.counter = 1;
                Kanjar.frameModel = modelDto;
                Bhenchod.pickFromGallery();
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
