package com.norsalix.sketchphoto.TeriMaaDiKoosiiKayUppar;

/**
 * Constants read across the app: the developer account id that AppMaster rows are matched on, and
 * the ad unit and test device ids handed to the ad SDKs. All are placeholders.
 */
public class Constants {
    public static final int DAID = 1;

    public static final String AM_BANNER_ON_HOME = "placeholder-banner-home";
    public static final String AM_INTERTITIAL = "placeholder-interstitial";
    public static final String BG_Intertitial_KEY = "placeholder-audience-interstitial";
    public static final String TestDeviceID = "placeholder-test-device";
    public static final String TestDeviceFB = "placeholder-test-device-fb";
}
