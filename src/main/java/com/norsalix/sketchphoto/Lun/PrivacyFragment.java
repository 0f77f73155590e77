/*
 * Inflates fragment_privacy and returns it, with no view wiring, ads or state.
 */
package com.norsalix.sketchphoto.Lun;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsalix.sketchphoto.R;

/**
 * Privacy policy screen, swapped into MainContainer from the home menu.
 */
public class PrivacyFragment extends Fragment {

    /**
     * Android re-creates fragments through this public no-argument constructor.
     */
    public PrivacyFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // False lets the fragment manager attach the view itself.
        return inflater.inflate(R.layout.fragment_privacy, container, false);
    }
}
