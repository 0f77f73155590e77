/*
 * Drives the editor end to end under Robolectric: a home button stores a mode in Bhenchod.Cat and
 * asks the gallery for a photo, pick answers that request with a generated PNG, and the Kanjar
 * activity built from the resulting intent renders into imgMain, whose bitmap is then checked
 * pixel by pixel. The static helpers photo, pick, shown, tap and tapItem are shared with the other
 * test classes. tap and tapItem idle the main looper after clicking so posted work has finished
 * before anything is asserted. Saving to the work folder and a cancelled pick are covered too.
 */
package com.norsalix.sketchphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norsalix.sketchphoto.BagulButcha.BhenDaShola;
import com.norsalix.sketchphoto.BagulButcha.Bhenchod;
import com.norsalix.sketchphoto.Gashti.Kanjar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sketch, colour sketch, blend and save, from the home buttons through the gallery's answer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * Built anew for each test method, since JUnit makes one instance per test.
     */
    Bhenchod home = Robolectric.buildActivity(Bhenchod.class).setup().get();

    /**
     * A size x size photo of one colour with a centred square of another.
     */
    static Bitmap photo(int size, int background, int square) {
        // ARGB_8888 keeps each colour passed to setPixel at full precision, so tests can compare
        // exact pixel values later.
        Bitmap photo = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                // The square spans size/4 inclusive to 3*size/4 exclusive on both axes; for size
                // 120 that is 30 to 89, so (60,60) is inside, (5,5) is outside, and (30,60) lies
                // on the square's left edge.
                boolean inside = x >= size / 4 && x < size * 3 / 4 && y >= size / 4 && y < size * 3 / 4;
                photo.setPixel(x, y, inside ? square : background);
            }
        }
        return photo;
    }

    /**
     * Answers the gallery request that the last tap made with the photo, and builds the editor
     * that the main activity then starts.
     */
    static Kanjar pick(Bhenchod home, Bitmap photo) throws IOException {
        // The last tap must have started a gallery request for a result; the shadow hands out
        // queued requests one at a time, so each call consumes one.
        Intent gallery = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // nanoTime in the name keeps the files of several picks within one test apart.
        File file = new File(home.getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless whatever the quality value, so the editor decodes exactly the pixels
            // photo produced.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering RESULT_OK with the file's Uri makes the main activity start the editor, whose
        // intent the next line takes from the queue.
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(Kanjar.class.getName(), editor.getComponent().getClassName());
        // A started intent is only recorded, never run, so the editor is built by hand from it;
        // setup runs create, start and resume.
        Kanjar kanjar = Robolectric.buildActivity(Kanjar.class, editor).setup().get();
        // Idling after setup lets work the editor posts while starting finish before the caller
        // reads its image.
        shadowOf(Looper.getMainLooper()).idle();
        return kanjar;
    }

    static Bitmap shown(Kanjar kanjar) {
        // Expects imgMain to hold a BitmapDrawable; any other drawable type fails the cast.
        return ((BitmapDrawable) ((ImageView) kanjar.findViewById(R.id.imgMain)).getDrawable()).getBitmap();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapItem(RecyclerView list, int position) {
        // The click goes to the item's imgStickerIcon rather than its root view;
        // findViewHolderForAdapterPosition returns null for items not laid out, so only positions
        // already on screen can be tapped.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgStickerIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pencilSketchIsGreyWithDarkEdgesAndWhiteFlats() throws IOException {
        tap(home, R.id.img_sketch);
        // 1 is the value the sketch button stores before the gallery opens.
        assertEquals(1, Bhenchod.Cat);
        Bitmap shown = shown(pick(home, photo(120, Color.WHITE, Color.rgb(200, 30, 30))));
        // (60,60) lies in the flat red square and (5,5) in the flat white background, and both
        // come out white; only the square's edge at (30,60) turns grey, with equal channels and
        // red below 160.
        assertEquals(Color.WHITE, shown.getPixel(60, 60));
        assertEquals(Color.WHITE, shown.getPixel(5, 5));
        int edge = shown.getPixel(30, 60);
        assertEquals(Color.red(edge), Color.green(edge));
        assertEquals(Color.red(edge), Color.blue(edge));
        assertTrue(Color.red(edge) < 160);
    }

    @Test
    public void colourSketchKeepsTheColours() throws IOException {
        tap(home, R.id.img_colorSketch);
        assertEquals(4, Bhenchod.Cat);
        Bitmap shown = shown(pick(home, photo(120, Color.WHITE, Color.rgb(200, 30, 30))));
        int inside = shown.getPixel(60, 60);
        // Inside the square, red goes from 200 to 255 while green stays under 120, so the hue
        // survives; the edge pixel at (30,60) must hold less green than the centre, meaning it is
        // drawn darker.
        assertEquals(255, Color.red(inside));
        assertTrue(Color.green(inside) < 120);
        assertTrue(Color.green(shown.getPixel(30, 60)) < Color.green(inside));
    }

    @Test
    public void blendPutsThePreviewsImageOverThePhoto() throws IOException {
        tap(home, R.id.img_blend);
        assertEquals(3, Bhenchod.Cat);
        Kanjar kanjar = pick(home, photo(120, Color.WHITE, Color.WHITE));
        // A white-on-white photo is shown unchanged, white, before any blend is chosen.
        assertEquals(Color.WHITE, shown(kanjar).getPixel(60, 60));
        RecyclerView blendList = kanjar.findViewById(R.id.blendList);
        assertEquals(View.VISIBLE, blendList.getVisibility());
        // The blend list offers fifteen items and is visible as soon as the editor opens in blend
        // mode.
        assertEquals(15, blendList.getAdapter().getItemCount());

        int[] centres = new int[2];
        for (int i = 0; i < 2; i++) {
            tapItem(blendList, i);
            Bitmap layer = BitmapFactory.decodeResource(kanjar.getResources(), Kanjar.arrayList.get(i).getImage());
            int c = layer.getPixel(layer.getWidth() / 2, layer.getHeight() / 2);
            centres[i] = shown(kanjar).getPixel(60, 60);
            // After tapping item i, each centre channel must be the mean of the white photo (255)
            // and the centre of that item's image, within 2: a layer channel of 100 gives
            // (255+100)/2 = 177.5. Because each check uses only the current item's layer, a new
            // tap replaces the previous layer instead of stacking on it.
            assertEquals((255 + Color.red(c)) / 2.0, Color.red(centres[i]), 2);
            assertEquals((255 + Color.green(c)) / 2.0, Color.green(centres[i]), 2);
            assertEquals((255 + Color.blue(c)) / 2.0, Color.blue(centres[i]), 2);
        }
        // The first two items must produce different centre colours.
        assertNotEquals(centres[0], centres[1]);
    }

    @Test
    public void saveWritesThePictureThatMyWorkLists() throws IOException {
        tap(home, R.id.img_sketch);
        Kanjar kanjar = pick(home, photo(120, Color.WHITE, Color.BLUE));
        tap(kanjar, R.id.btnSave);
        // The work folder is expected to start empty in each test, so the one save leaves exactly
        // one file, and that file decodes to the same pixels the editor shows.
        File[] saved = Kanjar.workFolder(kanjar).listFiles();
        assertEquals(1, saved.length);
        assertTrue(BitmapFactory.decodeFile(saved[0].getPath()).sameAs(shown(kanjar)));

        BhenDaShola myWork = Robolectric.buildActivity(BhenDaShola.class).setup().get();
        LinearLayout workList = myWork.findViewById(R.id.WorkList);
        // One saved picture gives two children, the picture plus one other child, matching
        // HomeTest's three children for two pictures; txtEmpty is GONE once anything is listed.
        assertEquals(2, workList.getChildCount());
        assertEquals(View.GONE, myWork.findViewById(R.id.txtEmpty).getVisibility());
    }

    @Test
    public void aCancelledPickLeavesTheHomeMenu() {
        tap(home, R.id.img_sketch);
        Intent gallery = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(gallery, Activity.RESULT_CANCELED, null);
        // After a cancelled result the main activity starts another ACTION_PICK, so the gallery is
        // asked again while the home menu stays on screen.
        assertEquals(Intent.ACTION_PICK, shadowOf(home).getNextStartedActivity().getAction());
        assertTrue(home.findViewById(R.id.img_sketch).isShown());
    }
}
