/*
 * Covers the home menu's layout and buttons, the Magic button's store link, the Privacy screen and
 * the My Work screen. Each test starts from a fresh main activity and identifies the shown screen
 * by the fragment in MainContainer. Activities the code starts are taken from the shadow's queue
 * of started intents and built by hand with Robolectric.
 */
package com.norsalix.sketchphoto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalix.sketchphoto.BagulButcha.BhenDaShola;
import com.norsalix.sketchphoto.BagulButcha.Bhenchod;
import com.norsalix.sketchphoto.Gashti.Kanjar;
import com.norsalix.sketchphoto.Lun.HomeFragment;
import com.norsalix.sketchphoto.Lun.PrivacyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.norsalix.sketchphoto.EditorTest.photo;
import static com.norsalix.sketchphoto.EditorTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home menu, Magic, Privacy and My Work.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    Bhenchod home = Robolectric.buildActivity(Bhenchod.class).setup().get();

    /**
     * Returns whichever fragment MainContainer holds now; the tests use it to tell which screen is
     * showing.
     */
    Fragment shownFragment() {
        return home.getSupportFragmentManager().findFragmentById(R.id.MainContainer);
    }

    @Test
    public void homeMenuShowsItsButtonsInRowsOfSixtyPercent() {
        assertTrue(shownFragment() instanceof HomeFragment);
        // Each of the four rows must be exactly 60 percent of the display width with integer
        // division: a 320 pixel display gives 320 * 60 / 100 = 192.
        int rowWidth = home.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
        for (int row : new int[]{R.id.LL1, R.id.LL2, R.id.LL3, R.id.LL4}) {
            assertEquals(rowWidth, home.findViewById(row).getWidth());
        }
        for (int button : new int[]{R.id.img_sketch, R.id.img_colorSketch, R.id.img_blend, R.id.img_frame,
                R.id.img_Shape, R.id.img_magic, R.id.ic_mywork, R.id.ic_privacy}) {
            assertTrue(home.findViewById(button).isShown());
        }
    }

    @Test
    public void magicOpensItsStorePage() {
        tap(home, R.id.img_magic);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.youcam.photoeditor", intent.getDataString());

        // Without a store app the tap starts nothing and the menu stays.
        shadowOf(home.getApplication()).checkActivities(true);
        // checkActivities(true) makes Robolectric treat the market intent as having no handler, so
        // the tap must cope with a start that fails.
        tap(home, R.id.img_magic);
        assertTrue(shownFragment() instanceof HomeFragment);
    }

    @Test
    public void privacyShowsItsTextAndBackReturnsToTheMenu() {
        tap(home, R.id.ic_privacy);
        assertTrue(shownFragment() instanceof PrivacyFragment);
        TextView text = home.findViewById(R.id.txtPrivacy);
        // The privacy fragment shows the whole privacy_text string.
        assertEquals(home.getString(R.string.privacy_text), text.getText().toString());
        // Back must put HomeFragment back in MainContainer rather than finish the activity.
        home.onBackPressed();
        assertTrue(shownFragment() instanceof HomeFragment);
    }

    @Test
    public void myWorkListsTheSavedPicturesAndBackStartsHomeAgain() throws IOException {
        // With nothing saved, My Work shows txtEmpty; this relies on the work folder being empty
        // at the start of each test.
        BhenDaShola none = Robolectric.buildActivity(BhenDaShola.class).setup().get();
        assertTrue(none.findViewById(R.id.txtEmpty).isShown());

        int[] colours = {Color.RED, Color.BLUE};
        for (int i = 0; i < 2; i++) {
            // Two 8x8 pictures go straight into the work folder: red first, then blue.
            File file = new File(Kanjar.workFolder(home), i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo(8, colours[i], colours[i]).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Red gets 1,000,000 ms and blue 2,000,000 ms as modification times, which fixes their
            // order by time; setLastModified returns false if the time could not be set.
            assertTrue(file.setLastModified(1000000L * (i + 1)));
        }
        tap(home, R.id.ic_mywork);
        // Tapping My Work starts BhenDaShola and finishes the home activity.
        assertTrue(home.isFinishing());
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(BhenDaShola.class.getName(), started.getComponent().getClassName());

        BhenDaShola myWork = Robolectric.buildActivity(BhenDaShola.class, started).setup().get();
        LinearLayout workList = myWork.findViewById(R.id.WorkList);
        // Three children: the two pictures at indexes 1 and 2 and one other child before them.
        assertEquals(3, workList.getChildCount());
        for (int i = 1; i < 3; i++) {
            Bitmap listed = ((BitmapDrawable) ((ImageView) workList.getChildAt(i)).getDrawable()).getBitmap();
            // Newest first: child 1 is colours[1], blue, modified at 2,000,000 ms, and child 2 is
            // colours[0], red.
            assertEquals(colours[2 - i], listed.getPixel(0, 0));
        }
        assertTrue(!myWork.findViewById(R.id.txtEmpty).isShown());
        // Back in My Work finishes it and starts the main activity again.
        myWork.onBackPressed();
        assertTrue(myWork.isFinishing());
        assertEquals(Bhenchod.class.getName(), shadowOf(myWork).getNextStartedActivity().getComponent().getClassName());
    }
}
