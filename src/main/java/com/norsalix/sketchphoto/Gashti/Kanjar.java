/*
 * Turns one gallery photo into a finished picture. onCreate decodes the Uri and makePicture
 * derives the base bitmap for the current category once. Each later change, a filter seek or a
 * blend tap in BlendAdapter, reruns ApplyFilter on that base. The statics kanjar, picture, shown,
 * blendImage and Value are shared with the adapters, so ApplyFilter works only after onCreate has
 * set kanjar and picture.
 */
package com.norsalix.sketchphoto.Gashti;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.norsalix.sketchphoto.BagulButcha.Bhenchod;
import com.norsalix.sketchphoto.Bondu.BlendAdapter;
import com.norsalix.sketchphoto.Chutiyaa.FrameModel;
import com.norsalix.sketchphoto.Chutiyaa.ImageModel;
import com.norsalix.sketchphoto.FilterTools;
import com.norsalix.sketchphoto.Kutha.FilterManager;
import com.norsalix.sketchphoto.R;
import com.norsalix.sketchphoto.TeriMaaDiKoosiiKayUppar.AddOptimization;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Editor for the photo that the gallery answered with. What it makes of the photo depends on
 * Bhenchod.Cat: 1 pencil sketch, 4 colour sketch, 3 blend, 2 frame, 5 shape. The filter at
 * position Value of FilterManager's list is applied on top, and Save writes the shown picture to
 * the folder that My Work lists.
 */
public class Kanjar extends Activity {
    /**
     * The blend images, in the order of BlendAdapter's previews.
     */
    public static ArrayList<ImageModel> arrayList = new ArrayList<>();
    public static Bitmap blendImage;
    public static int Value;
    // The frame or shape chosen in FrameAdapter or ShapeAdapter.
    public static FrameModel frameModel;

    static Kanjar kanjar;
    // The photo as the current Cat makes it, before any blend and filter; and what is shown.
    static Bitmap picture, shown;
    ImageView imgMain;

    int blends[] = {
            R.drawable.blend1, R.drawable.blend2, R.drawable.blend3, R.drawable.blend4, R.drawable.blend5,
            R.drawable.blend6, R.drawable.blend7, R.drawable.blend8, R.drawable.blend9, R.drawable.blend10,
            R.drawable.blend11, R.drawable.blend12, R.drawable.blend13, R.drawable.blend14, R.drawable.blend15
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        kanjar = this;
        setContentView(R.layout.activity_kanjar);
        imgMain = findViewById(R.id.imgMain);

        // These are rebuilt and reset on each launch, so a layer or filter chosen for an earlier
        // photo doesn't carry over to this one.
        arrayList = new ArrayList<>();
        for (int i : blends) {
            arrayList.add(new ImageModel(i));
        }
        blendImage = null;
        Value = 0;

        Bitmap photo = null;
        // openInputStream throws FileNotFoundException, an IOException, for a Uri it can't open,
        // and decodeStream returns null for data it can't decode; both cases end in the finish
        // below.
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            photo = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (photo == null) {
            finish();
            return;
        }
        picture = makePicture(this, photo);

        SeekBar seekFilter = findViewById(R.id.seekFilter);
        // Max is the last list index, so every progress value from 0 up is a valid position for
        // ApplyFilter.
        seekFilter.setMax(FilterManager.getInst().getLocalFilters().size() - 1);
        seekFilter.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Value = progress;
                ApplyFilter(Value);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Only the blend category shows the blend picker, and that picker is the only code that
        // sets blendImage.
        if (Bhenchod.Cat == 3) {
            RecyclerView blendList = findViewById(R.id.blendList);
            blendList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            blendList.setAdapter(new BlendAdapter(arrayList, this));
            blendList.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        // The first display, filter 0 over the base picture; it also sets shown, which Save
        // writes.
        ApplyFilter(Value);
    }

    /**
     * Shows the picture, with blendImage over it in a blend, through the filter at this position.
     */
    public static void ApplyFilter(int position) {
        // picture itself is never changed, so each call starts from the unfiltered base and
        // filters don't stack.
        Bitmap bitmap = Bhenchod.Cat == 3 && blendImage != null ? blend(picture, blendImage) : picture;
        shown = FilterTools.applyFilter(kanjar, bitmap, FilterManager.getInst().getLocalFilters().get(position));
        kanjar.imgMain.setImageBitmap(shown);
    }

    /**
     * Shows the interstitial that AddOptimization loaded, once it has loaded.
     */
    public static void displayAds() {
        if (AddOptimization.interstitialAd != null && AddOptimization.interstitialAd.isAdLoaded()) {
            AddOptimization.interstitialAd.show();
        }
    }

    public static File workFolder(Context context) {
        File folder = new File(context.getFilesDir(), "MyWork");
        folder.mkdirs();
        return folder;
    }

    void save() {
        // The millisecond timestamp in the name keeps repeated saves from overwriting each other
        // unless two land in the same millisecond.
        File file = new File(workFolder(this), "sketch_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 doesn't change the output. The toast shows
            // only if compress didn't throw.
            shown.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static Bitmap makePicture(Context context, Bitmap photo) {
        // Cat 3 (blend) and any unknown value fall to default and keep the photo unchanged; the
        // blend layer is added later, in ApplyFilter.
        switch (Bhenchod.Cat) {
            case 1:
                return sketch(photo, false);
            case 4:
                return sketch(photo, true);
            case 2:
            case 5:
                return cutToShape(context.getResources(), photo, frameModel);
            default:
                return photo;
        }
    }

    /**
     * Colour dodge of the photo (its grey, or its own colours) with the blurred inverse of its grey.
     */
    static Bitmap sketch(Bitmap photo, boolean keepColours) {
        int width = photo.getWidth(), height = photo.getHeight();
        int[] pixels = new int[width * height];
        photo.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] grey = new int[pixels.length], blurred = new int[pixels.length], half = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Integer luminance with weights that sum to 1000: white (255,255,255) gives 255, and
            // pure red (255,0,0) gives 76.
            grey[i] = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
            blurred[i] = 255 - grey[i];
        }
        // The radius scales with the short side: a 1200x900 photo gets 15, and any photo under 120
        // pixels on its short side gets 1.
        int radius = Math.max(1, Math.min(width, height) / 60);
        // The first pass runs along each row into half, and the second runs along each column back
        // into blurred; together they give a square blur.
        boxBlur(blurred, half, height, width, 1, width, radius);
        boxBlur(half, blurred, width, height, width, 1, radius);
        for (int i = 0; i < pixels.length; i++) {
            // In flat areas the blurred inverse equals 255 - g, so the dodge gives white. Near
            // edges the blur differs from the local grey and leaves the dark lines that form the
            // sketch.
            int p = pixels[i], b = blurred[i], g = dodge(grey[i], b);
            pixels[i] = keepColours
                    ? Color.argb(Color.alpha(p), dodge(Color.red(p), b), dodge(Color.green(p), b), dodge(Color.blue(p), b))
                    : Color.argb(Color.alpha(p), g, g, g);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    static int dodge(int base, int blend) {
        // A blend of 255 would divide by zero, so it returns white. For example, base 100 with
        // blend 55 gives 25500 / 200 = 127, and base 100 with blend 155 gives 255.
        return blend >= 255 ? 255 : Math.min(255, base * 255 / (255 - blend));
    }

    // One pass of a box blur along each of the lines; step is the distance between neighbours in a
    // line, stride the distance between lines.
    static void boxBlur(int[] in, int[] out, int lines, int length, int step, int stride, int radius) {
        for (int line = 0; line < lines; line++) {
            int start = line * stride;
            for (int i = 0; i < length; i++) {
                // The window is clamped at both ends and the sum is divided by its real width:
                // with radius 3, i = 0 averages 4 samples, not 7.
                int from = Math.max(0, i - radius), to = Math.min(length - 1, i + radius), sum = 0;
                for (int k = from; k <= to; k++) {
                    sum += in[start + k * step];
                }
                out[start + i * step] = sum / (to - from + 1);
            }
        }
    }

    static Bitmap blend(Bitmap bitmap, Bitmap layer) {
        // Copied as a mutable ARGB bitmap so the Canvas can draw on it while picture stays
        // untouched.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        paint.setAlpha(128);
        // The layer is stretched over the whole picture whatever its aspect ratio, at alpha 128,
        // about half opacity.
        new Canvas(result).drawBitmap(layer, null, new Rect(0, 0, result.getWidth(), result.getHeight()), paint);
        return result;
    }

    /**
     * The photo scaled to the mask, kept where the mask is opaque, with the frame drawn over it.
     */
    static Bitmap cutToShape(Resources resources, Bitmap photo, FrameModel frameModel) {
        Bitmap mask = BitmapFactory.decodeResource(resources, frameModel.getMask());
        // The output takes the mask's size, so the photo is stretched to the mask's dimensions
        // without keeping its aspect ratio.
        Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Rect all = new Rect(0, 0, mask.getWidth(), mask.getHeight());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(photo, null, all, null);
        Paint paint = new Paint();
        // DST_IN keeps the photo already drawn only where the mask has alpha, and scales the
        // photo's alpha by the mask's.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, null, all, paint);
        canvas.drawBitmap(BitmapFactory.decodeResource(resources, frameModel.getFrame()), null, all, null);
        return result;
    }
}
