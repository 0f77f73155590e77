/*
 * Checks under Robolectric that a banner AdView sits visible in the home activity's
 * adViewContainer on the home menu and on both grids, and that the editor's and HomeFragment's
 * interstitials are shown once loaded. The Audience Network interstitial posts its load to the
 * main looper and its show() raises a toast reading Ad, so the tests idle the looper to let loads
 * land and count toasts to know how many ads were shown.
 */
package com.norsalix.sketchphoto;

import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.norsalix.sketchphoto.BagulButcha.Bhenchod;
import com.norsalix.sketchphoto.Gashti.Kanjar;
import com.norsalix.sketchphoto.Lun.HomeFragment;
import com.norsalix.sketchphoto.TeriMaaDiKoosiiKayUppar.AddOptimization;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.norsalix.sketchphoto.EditorTest.photo;
import static com.norsalix.sketchphoto.EditorTest.pick;
import static com.norsalix.sketchphoto.EditorTest.tap;
import static com.norsalix.sketchphoto.EditorTest.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Banners on the home menu and both grids; the interstitials of the editor and of HomeFragment.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsTest {
    /**
     * JUnit makes a new test instance per test method, so every test starts from a newly set-up
     * home activity.
     */
    Bhenchod home = Robolectric.buildActivity(Bhenchod.class).setup().get();

    void assertBanner() {
        // Idling first runs posted work, so a banner added after a layout pass or a fragment
        // switch is in place before it is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        RelativeLayout container = home.findViewById(R.id.adViewContainer);
        // Only child 0 is inspected, so the banner must be the container's first child.
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertTrue(container.getChildAt(0).isShown());
    }

    @Test
    public void theBannerLandsOnTheHomeMenuAndBothGrids() {
        assertBanner();
        tap(home, R.id.img_frame);
        assertBanner();
        // Back leaves the frame grid for the home menu, which must be showing again before the
        // shape button can be tapped.
        home.onBackPressed();
        tap(home, R.id.img_Shape);
        assertBanner();
    }

    @Test
    public void interstitialsShowOnceLoaded() throws IOException {
        tap(home, R.id.img_blend);
        Kanjar kanjar = pick(home, photo(40, Color.WHITE, Color.WHITE));
        // pick has idled the looper, so the interstitial that the main activity started loading
        // has had its posted load run by now.
        assertTrue(AddOptimization.interstitialAd.isAdLoaded());
        tapItem((RecyclerView) kanjar.findViewById(R.id.blendList), 0);
        // A single toast means tapping the first blend item showed the already-loaded interstitial
        // exactly once.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Ad", ShadowToast.getTextOfLatestToast());

        HomeFragment homeFragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.MainContainer);
        homeFragment.displayAdMobInAd();
        // Right after displayAdMobInAd the ad must not yet be loaded; it loads only once the
        // looper is idled, and the toast count reaching 2 shows it was shown as soon as it loaded.
        assertFalse(homeFragment.interstitial.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(homeFragment.interstitial.isLoaded());
        assertEquals(2, ShadowToast.shownToastCount());

        // Held so the test can tell that onError swaps in a new interstitial object rather than
        // reusing this one; the third toast shows the new one was also shown once loaded.
        com.google.android.gms.ads.InterstitialAd first = homeFragment.interstitial;
        homeFragment.onError(null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, homeFragment.interstitial);
        assertEquals(3, ShadowToast.shownToastCount());
    }
}
