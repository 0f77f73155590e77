/*
 * Opens the frame and shape grids from the home menu, taps an entry, answers the gallery with a
 * plain green photo and checks the editor's output: a frame keeps the photo at the centre and
 * paints opaque, non-green corners, while a shape leaves the corner fully transparent. grid checks
 * the layout both screens share before returning the list to tap.
 */
package com.norsalix.sketchphoto;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norsalix.sketchphoto.BagulButcha.Bhenchod;
import com.norsalix.sketchphoto.Lun.FrameFragment;
import com.norsalix.sketchphoto.Lun.ShapeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;

import static com.norsalix.sketchphoto.EditorTest.photo;
import static com.norsalix.sketchphoto.EditorTest.pick;
import static com.norsalix.sketchphoto.EditorTest.shown;
import static com.norsalix.sketchphoto.EditorTest.tap;
import static com.norsalix.sketchphoto.EditorTest.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/**
 * Frames and shapes: the grids, then a tap and a picked photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramesShapesTest {
    Bhenchod home = Robolectric.buildActivity(Bhenchod.class).setup().get();
    /**
     * A uniformly green photo, so any non-green pixel in the result has to come from the frame or
     * shape.
     */
    Bitmap photo = photo(40, Color.GREEN, Color.GREEN);

    RecyclerView grid(Class<?> screen) {
        // The fragment shown in MainContainer must be the expected screen class.
        assertTrue(screen.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.MainContainer)));
        TextView header = home.findViewById(R.id.txtHeaderName);
        // The header's typeface must differ from the default, so a custom font has been set on it.
        assertNotSame(Typeface.DEFAULT, header.getTypeface());
        RecyclerView grid = home.findViewById(R.id.AppAddRecyclerView);
        // Three columns and three items, the count FrameData puts in each list.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        return grid;
    }

    @Test
    public void aFrameGoesAroundThePickedPhoto() throws IOException {
        tap(home, R.id.img_frame);
        RecyclerView grid = grid(FrameFragment.class);
        int[] corners = new int[2];
        for (int i = 0; i < 2; i++) {
            tapItem(grid, i);
            // Tapping a frame stores 2 in Cat and starts the gallery request that pick answers.
            assertEquals(2, Bhenchod.Cat);
            Bitmap shown = shown(pick(home, photo));
            // The photo is 40 pixels wide, yet (150,150) is read and must be green, so the output
            // is at least 151 pixels on a side with the scaled photo filling its middle.
            assertEquals(Color.GREEN, shown.getPixel(150, 150));
            // The corner must be opaque and not green, so the frame draws over it; differing
            // corners for the first two items show each frame brings its own border.
            corners[i] = shown.getPixel(2, 2);
            assertEquals(255, Color.alpha(corners[i]));
            assertNotEquals(Color.GREEN, corners[i]);
        }
        assertNotEquals(corners[0], corners[1]);
    }

    @Test
    public void aShapeCutsThePickedPhoto() throws IOException {
        tap(home, R.id.img_Shape);
        tapItem(grid(ShapeFragment.class), 0);
        // Shapes store 5 in Cat.
        assertEquals(5, Bhenchod.Cat);
        Bitmap shown = shown(pick(home, photo));
        assertEquals(Color.GREEN, shown.getPixel(150, 150));
        // Alpha 0 at (5,5) means the shape's mask cuts the corner away, while the centre keeps the
        // photo.
        assertEquals(0, Color.alpha(shown.getPixel(5, 5)));
    }
}
