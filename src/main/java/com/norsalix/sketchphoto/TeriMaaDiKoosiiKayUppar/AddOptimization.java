package com.norsalix.sketchphoto.TeriMaaDiKoosiiKayUppar;

import com.facebook.ads.InterstitialAd;
import com.norsalix.sketchphoto.BagulButcha.Bhenchod;

/**
 * Keeps one Audience Network interstitial, loaded in the main activity, for Kanjar.displayAds to
 * show once it has loaded.
 */
public class AddOptimization {
    public static InterstitialAd interstitialAd;

    public static void loadADAudiounce() {
        interstitialAd = new InterstitialAd(Bhenchod.activity, Constants.BG_Intertitial_KEY);
        interstitialAd.loadAd();
    }
}
