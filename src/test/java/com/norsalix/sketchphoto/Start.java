/*
 * Renders the main activity's window into a bitmap after running the main looper for a second of
 * its clock, then saves it as a lossless PNG for viewing.
 */
package com.norsalix.sketchphoto;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.norsalix.sketchphoto.BagulButcha.Bhenchod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: builds the launcher activity in Robolectric, the app's host, lets it lay out and writes
 * its window to target/screen.png. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(Bhenchod.class).setup().get();
        // Advancing the looper clock by one second lets delayed posted work run before the window
        // is drawn.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View window = activity.getWindow().getDecorView();
        // The decor view must have a non-zero width and height by now, because createBitmap throws
        // on a zero dimension.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // The relative path resolves against the working directory, so a target folder must
        // already exist there or opening the stream fails.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
