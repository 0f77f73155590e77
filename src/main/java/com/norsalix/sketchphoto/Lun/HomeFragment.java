/*
 * Runs the home screen. It sizes four button rows, shows a banner and routes taps to one of
 * several places: a gallery pick through Bhenchod, the frame, shape or privacy screens, a store
 * page, or BhenDaShola. It also holds an interstitial chain. A Facebook interstitial is shown as
 * soon as it loads, and an error from it starts an AdMob interstitial, which is shown from its own
 * onAdLoaded.
 */
package com.norsalix.sketchphoto.Lun;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.norsalix.sketchphoto.BagulButcha.BhenDaShola;
import com.norsalix.sketchphoto.BagulButcha.Bhenchod;
import com.norsalix.sketchphoto.R;
import com.norsalix.sketchphoto.TeriMaaDiKoosiiKayUppar.AddOptimization;
import com.norsalix.sketchphoto.TeriMaaDiKoosiiKayUppar.Constants;

/**
 * Acts as the click listener for every button and as the listener of the Facebook interstitial, so
 * both sets of callbacks land in this fragment.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, InterstitialAdListener {
    ImageView img_blend, img_Shape, img_colorSketch, img_magic, img_frame, img_sketch, txtMyWork, txtPrivacy;
    int DisplayWidth, DisplayHeight;
    Display display;
    LinearLayout LL1, LL2, LL3, LL4;
    RelativeLayout RL_BannerAd;
    AdView adView;



    public HomeFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main1,
                container, false);

        // FindControl must run before initViewBounds, which sets layout params on LL1 to LL4 found
        // there. The catch is empty, so a failure in either also skips the Facebook setup and
        // loadADAudiounce without any log.
        try {
            FindControl(rootView);
            initViewBounds();
            FacebookSdk.sdkInitialize(getActivity());
            AppEventsLogger.activateApp(getActivity());
            AdSettings.addTestDevice(Constants.TestDeviceFB);
            AddOptimization.loadADAudiounce();

        } catch (Exception e) {}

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

    /**
     * Wires the six feature images and the two header icons to onClick. The banner is requested
     * here but added to RL_BannerAd only from onAdLoaded.
     */
    private void FindControl(View rootView) {

        img_blend = rootView.findViewById(R.id.img_blend);
        img_colorSketch = rootView.findViewById(R.id.img_colorSketch);
        img_magic = rootView.findViewById(R.id.img_magic);
        img_frame = rootView.findViewById(R.id.img_frame);
        img_sketch = rootView.findViewById(R.id.img_sketch);
        img_Shape = rootView.findViewById(R.id.img_Shape);

        LL1 = rootView.findViewById(R.id.LL1);
        LL2 = rootView.findViewById(R.id.LL2);
        LL3 = rootView.findViewById(R.id.LL3);
        LL4 = rootView.findViewById(R.id.LL4);


        img_sketch.setOnClickListener(this);
        img_blend.setOnClickListener(this);
        img_colorSketch.setOnClickListener(this);
        img_magic.setOnClickListener(this);

        img_frame.setOnClickListener(this);
        img_Shape.setOnClickListener(this);


        txtPrivacy = rootView.findViewById(R.id.ic_privacy);
        txtMyWork=rootView.findViewById(R.id.ic_mywork);
        txtMyWork.setOnClickListener(this);
        RL_BannerAd=rootView.findViewById(R.id.adViewContainer);

        txtPrivacy.setOnClickListener(this);
        // banner add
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
                    // Removing old children first keeps only one banner in the container if a
                    // later load fires onAdLoaded again.
                    RL_BannerAd.removeAllViews();
                    RL_BannerAd.addView(adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });



    }

    /**
     * Sets each row to 60% of the display width, centred, with content height. For a display 1080
     * px wide, 1080 * 60 / 100 = 648 px. Multiplying before dividing keeps the integer result
     * exact, whereas 1080 / 100 * 60 would give 600.
     */
    private void initViewBounds() {
        display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayHeight = display.getHeight();
        DisplayWidth = display.getWidth();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((DisplayWidth * 60) / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        LL1.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams((DisplayWidth * 60) / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.gravity = Gravity.CENTER;
        LL2.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams((DisplayWidth * 60) / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.CENTER;
        LL3.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams((DisplayWidth * 60) / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.gravity = Gravity.CENTER;
        LL4.setLayoutParams(layoutParams3);

    }

    @Override
    public void onClick(View v) {


        FragmentManager fragmentManager=getFragmentManager();
        switch (v.getId())
        {
            // The three gallery options differ only in the code written to Bhenchod.Cat: 1 for
            // sketch, 4 for colour sketch and 3 for blend. Each also resets Bhenchod.counter to 1,
            // and both values are set before pickFromGallery is called.
            case R.id.img_sketch:

                Bhenchod.Cat = 1;
                Bhenchod.counter = 1;
                Bhenchod.pickFromGallery();

                break;
            case R.id.img_frame:

                FrameFragment frameFragment=new FrameFragment();
                // addToBackStack(null) lets Back pop this replacement and return to the home
                // screen; the shape and privacy taps follow the same pattern.
                fragmentManager.beginTransaction().replace(R.id.MainContainer,frameFragment).addToBackStack(null).commit();

                break;
            case R.id.img_colorSketch:

                Bhenchod.Cat = 4;
                Bhenchod.counter = 1;
                Bhenchod.pickFromGallery();


                break;
            case R.id.img_Shape:

                ShapeFragment shapeFragment=new ShapeFragment();
                fragmentManager.beginTransaction().replace(R.id.MainContainer,shapeFragment).addToBackStack(null).commit();

                break;

            case R.id.img_blend:

                Bhenchod.Cat = 3;
                Bhenchod.counter = 1;
                Bhenchod.pickFromGallery();


                break;

            case R.id.img_magic:

                Intent i4 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.youcam.photoeditor"));
                try {
                    startActivity(i4);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

              break;

            case R.id.ic_mywork:
                // Bhenchod.activity is finished before BhenDaShola is started. finish does not
                // stop this method, so the start still runs.
                Bhenchod.activity.finish();
                startActivity(new Intent(getActivity(), BhenDaShola.class));

                break;

            case R.id.ic_privacy:
                PrivacyFragment PrivacyPolicyFragment=new PrivacyFragment();
                fragmentManager.beginTransaction().replace(R.id.MainContainer,PrivacyPolicyFragment).addToBackStack(null).commit();
                break;

        }
    }



    // interstitial add

    public com.google.android.gms.ads.InterstitialAd interstitial;
    /**
     * Created in loadInterstitialAd with this fragment as its listener; its events arrive in the
     * InterstitialAdListener methods below.
     */
    private com.facebook.ads.InterstitialAd interstitialAd;


    /**
     * Creates a new AdMob interstitial, requests an ad and registers a listener whose onAdLoaded
     * shows it, so the ad appears as soon as it is ready. Errors during creation are swallowed.
     */
    public void displayAdMobInAd() {
        // Begin loading your interstitial.

        try {
            interstitial = new InterstitialAd(getActivity());
            interstitial.setAdUnitId(Constants.AM_INTERTITIAL);
        } catch (NullPointerException e) {
        } catch (Exception e) {
        }

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(Constants.TestDeviceID)
                .build();

        interstitial.loadAd(adRequest);

        // set Ad listener on AdMob Interstitial object

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                displayInterstitial();

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    /**
     * Shows the AdMob interstitial only when isLoaded reports true; any exception, such as one
     * from a null interstitial, is ignored.
     */
    public void displayInterstitial() {
        try {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        } catch (Exception e) {
        }

    }

    // FB Interstitial Add
    private void loadInterstitialAd() {
        // Each call replaces the previous Facebook interstitial. The listener is set before
        // loadAd, so no callback is missed.
        interstitialAd = new com.facebook.ads.InterstitialAd(getActivity(), Constants.BG_Intertitial_KEY);
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    /**
     * A Facebook load error falls back to the AdMob interstitial, the second step of the chain.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

        displayAdMobInAd();
    }

    /**
     * Shows the Facebook interstitial at once when it finishes loading, without waiting for any
     * user action.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
