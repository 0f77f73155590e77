/*
 * Checks the colour filters chosen with the seekFilter bar in the blend editor against a reference
 * built from each filter's raw curve file. curved reads that file through FilterTools.readCurves
 * and maps a pixel by sending each channel first through the shared curve 0 and then through that
 * channel's own curve; the editor's pixels must match it exactly. The second test pins down how
 * readCurves turns a short list of control points into lookup tables indexed 0 to 255.
 */
package com.norsalix.sketchphoto;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;

import com.norsalix.sketchphoto.BagulButcha.Bhenchod;
import com.norsalix.sketchphoto.Gashti.Kanjar;
import com.norsalix.sketchphoto.Kutha.FilterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import static com.norsalix.sketchphoto.EditorTest.photo;
import static com.norsalix.sketchphoto.EditorTest.pick;
import static com.norsalix.sketchphoto.EditorTest.shown;
import static com.norsalix.sketchphoto.EditorTest.tap;
import static com.norsalix.sketchphoto.EditorTest.tapItem;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterTest {

    // The pixel as the curves of the filter at this position in FilterManager's list make it.
    static int curved(Kanjar kanjar, int position, int pixel) throws IOException {
        // curves[0] applies to every channel; curves[1], [2] and [3] then apply to red, green and
        // blue.
        int[][] curves;
        try (InputStream in = kanjar.getResources().openRawResource(
                FilterManager.getInst().getLocalFilters().get(position).getFilterfileRaw())) {
            curves = FilterTools.readCurves(in);
        }
        // The order matters: curve 0's output is the index into the channel curve, not the other
        // way round.
        return Color.rgb(curves[1][curves[0][Color.red(pixel)]], curves[2][curves[0][Color.green(pixel)]],
                curves[3][curves[0][Color.blue(pixel)]]);
    }

    @Test
    public void eachFilterAppliesItsCurveAndABlendKeepsIt() throws IOException {
        Bhenchod home = Robolectric.buildActivity(Bhenchod.class).setup().get();
        tap(home, R.id.img_blend);
        Bitmap photo = photo(60, Color.rgb(30, 90, 150), Color.rgb(220, 160, 40));
        Kanjar kanjar = pick(home, photo);
        // Before any filter is chosen, the shown bitmap is identical to the picked photo.
        assertTrue(shown(kanjar).sameAs(photo));

        SeekBar seekFilter = kanjar.findViewById(R.id.seekFilter);
        // A maximum of 45 gives 46 positions, each an index into FilterManager's local filters;
        // position 0 shows the image with no curve applied.
        assertEquals(45, seekFilter.getMax());
        // setProgress from code still reaches the bar's listener, so the filter is applied without
        // a drag.
        seekFilter.setProgress(1);
        Bitmap first = shown(kanjar);
        seekFilter.setProgress(2);
        // Kanjar.Value keeps the last position the bar reported.
        assertEquals(2, Kanjar.Value);
        assertFalse(first.sameAs(shown(kanjar)));
        // On the 60-pixel photo the square spans 15 to 44, so (2,2) samples the background colour
        // and (30,30) the square. Filter 2 is compared against the original photo, so choosing it
        // replaces filter 1 instead of stacking on it.
        for (int xy : new int[]{2, 30}) {
            assertEquals(curved(kanjar, 1, photo.getPixel(xy, xy)), first.getPixel(xy, xy));
            assertEquals(curved(kanjar, 2, photo.getPixel(xy, xy)), shown(kanjar).getPixel(xy, xy));
        }

        tapItem((RecyclerView) kanjar.findViewById(R.id.blendList), 0);
        int withFilter = shown(kanjar).getPixel(30, 30);
        seekFilter.setProgress(0);
        // Going back to position 0 gives the unfiltered blend, and filter 2's curves applied to
        // that pixel must equal what was shown with the filter on, so the filter is applied after
        // the blend and stays through a blend tap.
        assertEquals(curved(kanjar, 2, shown(kanjar).getPixel(30, 30)), withFilter);
    }

    @Test
    public void curvesAreReadFromTheFileWithStraightLinesBetweenPoints() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // version 4, two curves: all channels through (10,20) (100,120) (200,220); red from 255 down to 0
        for (int n : new int[]{4, 2, 3, 20, 10, 120, 100, 220, 200, 2, 255, 0, 0, 255}) {
            out.writeShort(n);
        }
        int[][] curves = FilterTools.readCurves(new ByteArrayInputStream(bytes.toByteArray()));

        // Between points the table follows a straight line: 55 lies halfway from 10 to 100, giving
        // 20 + 100 * 45 / 90 = 70; outside the points the end values hold, 20 at input 0 and 220
        // at input 250.
        assertArrayEquals(new int[]{20, 20, 70, 120, 170, 220, 220},
                new int[]{curves[0][0], curves[0][10], curves[0][55], curves[0][100], curves[0][150], curves[0][200], curves[0][250]});
        assertEquals(255, curves[1][0]);
        // The red line runs from 255 at input 0 to 0 at input 255, so input 51 gives 255 - 51 =
        // 204.
        assertEquals(204, curves[1][51]);
        assertEquals(0, curves[1][255]);
        // Curves the file leaves out, here green and blue, come back as identity tables: 77 stays
        // 77 and 200 stays 200.
        assertEquals(77, curves[2][77]);
        assertEquals(200, curves[3][200]);
    }
}
