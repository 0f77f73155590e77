/*
 * Checks the home screen's strip of the developer's other apps, fed from the AppMaster and
 * TodayTrandingMaster tables through DatabaseHelper. fill creates the database and inserts rows
 * with SQL directly; each test then builds the main activity, which reads the rows while it
 * starts, so fill must run before that build. The last test checks DatabaseHelper's readers before
 * and after the database exists.
 */
package com.norsalix.sketchphoto;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.norsalix.sketchphoto.BagulButcha.Bhenchod;
import com.norsalix.sketchphoto.Bondu.DatabaseHelper;
import com.norsalix.sketchphoto.Chutiyaa.AppDataBean;
import com.norsalix.sketchphoto.TeriMaaDiKoosiiKayUppar.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreAppsTest {
    Context context = RuntimeEnvironment.getApplication();

    // AppMaster rows AMID 1 to 3, 1 and 3 of our DAID; today's trends name AMIDs 3, 1 and 7.
    void fill(String iconPath) {
        // createDatabase must run first so the tables exist; opening DATABASE_NAME in private mode
        // reaches the same file DatabaseHelper reads.
        new DatabaseHelper(context).createDatabase();
        SQLiteDatabase db = context.openOrCreateDatabase(DatabaseHelper.DATABASE_NAME, Context.MODE_PRIVATE, null);
        for (int amid = 1; amid <= 3; amid++) {
            // The DAID value is Constants.DAID + amid % 2 - 1: Constants.DAID itself for AMIDs 1
            // and 3 and one less for AMID 2, so only 1 and 3 belong to us. The eight columns go in
            // the order the last test reads back: AMID, DAID, package, name, icon, full screen,
            // category, status.
            db.execSQL("INSERT INTO AppMaster VALUES (?, ?, ?, ?, ?, ?, ?, ?)", new Object[]{amid,
                    Constants.DAID + amid % 2 - 1, "app" + amid, "App " + amid, iconPath, "full", "cat", "on"});
        }
        for (int amid : new int[]{3, 1, 7}) {
            // Both columns get the same AMID, and AMID 7 has no AppMaster row.
            db.execSQL("INSERT INTO TodayTrandingMaster VALUES (?, ?)", new Object[]{amid, amid});
        }
        db.close();
    }

    @Test
    public void theStripListsOurAppsAndOpensTheirStorePages() throws Exception {
        File icon = new File(context.getCacheDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            EditorTest.photo(16, Color.MAGENTA, Color.MAGENTA).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        fill("file://" + icon.getPath());
        Bhenchod home = Robolectric.buildActivity(Bhenchod.class).setup().get();
        RecyclerView strip = home.findViewById(R.id.AppList);
        // Two items, because only AMIDs 1 and 3 carry our DAID.
        assertEquals(2, strip.getAdapter().getItemCount());

        ImageView firstIcon = strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.AddIcon);
        // The icon arrives asynchronously: each of up to 100 rounds sleeps 20 ms of real time for
        // background work, then advances the main looper 50 ms so posted results are delivered.
        for (int i = 0; i < 100 && firstIcon.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull(firstIcon.getDrawable());
        firstIcon.performClick();
        // Position 0 is app1 and position 1 is app3, so the strip keeps AMID order; both the icon
        // and FL_Install open the app's store page.
        assertEquals("market://details?id=app1", shadowOf(home).getNextStartedActivity().getDataString());
        strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.FL_Install).performClick();
        assertEquals("market://details?id=app3", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void aTapWithoutAStoreAppStartsNothing() {
        // "icon" is not a loadable path; this test only needs the rows to exist.
        fill("icon");
        Bhenchod home = Robolectric.buildActivity(Bhenchod.class).setup().get();
        shadowOf(home.getApplication()).checkActivities(true);
        RecyclerView strip = home.findViewById(R.id.AppList);
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.AddIcon).performClick();
        // With no handler for the market intent, the tap records no started activity and does not
        // crash.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void theStripTakesNoRoomWithoutRows() {
        Bhenchod home = Robolectric.buildActivity(Bhenchod.class).setup().get();
        // With no rows filled, the strip is GONE and takes no space.
        assertEquals(View.GONE, home.findViewById(R.id.AppList).getVisibility());
    }

    @Test
    public void bundReadsNothingBeforeCreateAndTheRowsInColumnOrderAfter() {
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        // Before createDatabase the readers return a count of 0 and empty lists rather than
        // throwing.
        assertEquals(0, databaseHelper.getAppMasterSize());
        assertTrue(databaseHelper.getAppdata().isEmpty());
        assertTrue(databaseHelper.getTodayAppData().isEmpty());

        fill("icon");
        // The count includes all three rows, whatever their DAID.
        assertEquals(3, databaseHelper.getAppMasterSize());
        // Index 1 holds AMID 3, so AMID 2, which carries another DAID, is left out; the array pins
        // which column each getter returns.
        AppDataBean row = databaseHelper.getAppdata().get(1);
        assertArrayEquals(new String[]{"3", String.valueOf(Constants.DAID), "app3", "App 3", "icon", "full", "cat", "on"},
                new String[]{row.getAMID(), row.getDAID(), row.getPackageName(), row.getAppName(), row.getIconPath(),
                        row.getFullScreenPath(), row.getCategory(), row.getStatus()});
        ArrayList<AppDataBean> today = databaseHelper.getTodayAppData();
        assertEquals(2, today.size());
        // Two rows whose AMIDs sum to 4 are AMIDs 3 and 1, so the trend for AMID 7, which has no
        // AppMaster row, is dropped; their order is not checked.
        assertEquals(4, Integer.parseInt(today.get(0).getAMID()) + Integer.parseInt(today.get(1).getAMID()));
    }
}
