/*
 * Builds the app's bundled frame and shape catalogues as two static lists of FrameModel entries,
 * each holding three drawable ids in the order preview, frame, mask. Static readers see the
 * entries only once a FrameData has been constructed, and each construction swaps in new lists.
 */
package com.norsalix.sketchphoto.TeriMaaDiKoosiiKayUppar;

import android.content.Context;

import com.norsalix.sketchphoto.Chutiyaa.FrameModel;
import com.norsalix.sketchphoto.R;

import java.util.ArrayList;

/**
 * The bundled frames (arrayList) and shapes (shapepreview), each as preview, frame and mask.
 * Constructing it fills both lists afresh.
 */
public class FrameData {
    /**
     * Before any constructor has run, both lists are empty, not null, so static readers see zero
     * items instead of failing.
     */
    public static ArrayList<FrameModel> arrayList = new ArrayList<>();
    public static ArrayList<FrameModel> shapepreview = new ArrayList<>();

    public FrameData(Context context) {
        // A new list is assigned rather than the old one cleared, so code still holding the
        // previous list keeps its old entries; three entries go in each list, the count the frame
        // and shape grids are expected to show.
        arrayList = new ArrayList<>();
        arrayList.add(new FrameModel(R.drawable.frame_prev1, R.drawable.frame1, R.drawable.frame_mask1));
        arrayList.add(new FrameModel(R.drawable.frame_prev2, R.drawable.frame2, R.drawable.frame_mask2));
        arrayList.add(new FrameModel(R.drawable.frame_prev3, R.drawable.frame3, R.drawable.frame_mask3));

        shapepreview = new ArrayList<>();
        shapepreview.add(new FrameModel(R.drawable.shape_prev1, R.drawable.shape_frame1, R.drawable.shape_mask1));
        shapepreview.add(new FrameModel(R.drawable.shape_prev2, R.drawable.shape_frame2, R.drawable.shape_mask2));
        shapepreview.add(new FrameModel(R.drawable.shape_prev3, R.drawable.shape_frame3, R.drawable.shape_mask3));
    }
}
