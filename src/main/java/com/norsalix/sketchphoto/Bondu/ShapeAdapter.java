package com.norsalix.sketchphoto.Bondu;

import android.content.Context;

import com.norsalix.sketchphoto.Chutiyaa.FrameModel;

import java.util.ArrayList;

/**
 * Shows the shape previews; a tap works as in FrameAdapter, for a shape.
 */
public class ShapeAdapter extends FrameAdapter {

    public ShapeAdapter(Context mContext, ArrayList<FrameModel> arrayList) {
        super(mContext, arrayList);
        Cat = 5;
    }
}
