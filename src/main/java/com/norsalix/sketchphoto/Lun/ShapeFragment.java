/*
 * Shows the shape picker. onCreateView inflates the layout it shares with the frame screen;
 * findControls sets the header font, requests a banner and fills a three-column grid;
 * onDestroyView destroys the banner. The banner joins its container only from onAdLoaded, so a
 * failed load leaves the container as it was inflated.
 */
package com.norsalix.sketchphoto.Lun;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.norsalix.sketchphoto.Bondu.ShapeAdapter;
import com.norsalix.sketchphoto.R;
import com.norsalix.sketchphoto.TeriMaaDiKoosiiKayUppar.AddOptimization;
import com.norsalix.sketchphoto.TeriMaaDiKoosiiKayUppar.Constants;
import com.norsalix.sketchphoto.TeriMaaDiKoosiiKayUppar.FrameData;

/**
 * Shape picker screen. It is the same as FrameFragment except that the grid uses ShapeAdapter over
 * FrameData.shapepreview.
 */
public class ShapeFragment extends Fragment {

    GridLayoutManager linearLayoutManager;
    RecyclerView AppAddRecyclerView;
    /**
     * Only stored here; ShapeAdapter is handed the static FrameData.shapepreview list instead of
     * this object.
     */
    FrameData arrayDataList;
    AdView adView;
    RelativeLayout RL_BannerAd;

    public ShapeFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_frame,
                container, false);

        // Setup exceptions are printed and swallowed, and the view is returned anyway. A missing
        // font asset, for instance, throws before the banner and the grid are created, which
        // leaves an empty screen.
        try {
            findControls(rootView);
            AddOptimization.loadADAudiounce();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The banner made in onCreateView goes with its view.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroyView();
    }

    private void findControls(View rootView) {



        RL_BannerAd = rootView.findViewById(R.id.adViewContainer);
        AppAddRecyclerView = rootView.findViewById(R.id.AppAddRecyclerView);

        TextView txtHeaderName = rootView.findViewById(R.id.txtHeaderName);
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/the unseen.ttf");
        txtHeaderName.setTypeface(tf);
        // Made anew on every view creation and destroyed in onDestroyView, so returning from the
        // back stack never reuses a destroyed banner.
        adView = new AdView(getActivity());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(Constants.AM_BANNER_ON_HOME);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(Constants.TestDeviceID)
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                try {
                    // Removing existing children first keeps one AdView in the container if
                    // onAdLoaded is called again.
                    RL_BannerAd.removeAllViews();
                    RL_BannerAd.addView(adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // galary
        AppData();

    }


    // App Data Implementation
    private void AppData() {

        // Peocess to bind layout
        linearLayoutManager = new GridLayoutManager(getActivity(), 3);
        AppAddRecyclerView.setLayoutManager(linearLayoutManager);
        arrayDataList = new FrameData(getActivity());

        try {
            // If ShapeAdapter throws, the empty catch leaves the grid with no adapter, so it shows
            // nothing and nothing is logged.
            ShapeAdapter recyclerSettingAdapter = new ShapeAdapter(getActivity(), FrameData.shapepreview);
            AppAddRecyclerView.setAdapter(recyclerSettingAdapter);

        } catch (Exception e) {
        }


    }


}
