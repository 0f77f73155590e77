package com.norsalix.sketchphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.norsalix.sketchphoto.Kutha.FilterModel;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The filter types of FilterManager's list and the filter step. NORMAL leaves a picture as it is;
 * an ACV_ type applies the tone curve of its FilterModel's raw .acv file to every pixel.
 */
public class FilterTools {

    public enum FilterType {
        NORMAL,
        ACV_afterglow, ACV_alice_in_wonderland, ACV_ambers, ACV_august_march,
        ACV_aurora, ACV_blood_orange, ACV_blue_poppies, ACV_carousel,
        ACV_cold_desert, ACV_cold_heart, ACV_digital_film, ACV_documentary,
        ACV_electric, ACV_ghosts_in_your_head, ACV_good_luck_charm, ACV_green_envy,
        ACV_humming_bees, ACV_hummingbirds, ACV_kiss_kiss, ACV_left_hand_blues,
        ACV_light_parades, ACV_lullabye, ACV_midnight_hour, ACV_moth_wings,
        ACV_old_postcards, ACV_old_postcards_ii, ACV_peacock_feathers, ACV_pistol,
        ACV_ragdoll, ACV_rivers_and_rain, ACV_rose_thorns_one, ACV_rose_thorns_two,
        ACV_set_you_free, ACV_snow_white, ACV_sparks, ACV_toes_in_the_ocean,
        ACV_twin_lungs, ACV_tz_curves_s, ACV_wild_at_heart, ACV_window_warmth,
        ACV_daisyspell, ACV_goldvase, ACV_lemonpell, ACV_oldpoppy,
        ACV_ivorybow
    }

    public static Bitmap applyFilter(Context context, Bitmap source, FilterModel filter) {
        if (filter.getType() == FilterType.NORMAL) {
            return source;
        }
        int[][] curves;
        try (InputStream in = context.getResources().openRawResource(filter.getFilterfileRaw())) {
            curves = readCurves(in);
        } catch (IOException e) {
            e.printStackTrace();
            return source;
        }
        int width = source.getWidth(), height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = Color.argb(Color.alpha(p), curves[1][curves[0][Color.red(p)]],
                    curves[2][curves[0][Color.green(p)]], curves[3][curves[0][Color.blue(p)]]);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Reads an .acv file: big-endian 16-bit version, curve count, then per curve its point count and
     * (output, input) pairs. Gives four 256-entry tables: all channels, then red, green and blue;
     * a curve the file lacks stays the identity.
     */
    static int[][] readCurves(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        data.readShort();
        int count = data.readShort();
        int[][] tables = new int[4][];
        for (int c = 0; c < 4; c++) {
            int[] output = {0, 255}, input = {0, 255};
            if (c < count) {
                int points = data.readShort();
                output = new int[points];
                input = new int[points];
                for (int i = 0; i < points; i++) {
                    output[i] = data.readShort();
                    input[i] = data.readShort();
                }
            }
            tables[c] = curveTable(input, output);
        }
        return tables;
    }

    // Straight lines between the points; below the first and above the last point the curve is flat.
    static int[] curveTable(int[] input, int[] output) {
        int[] table = new int[256];
        int last = input.length - 1;
        for (int v = 0, i = 0; v < 256; v++) {
            while (i < last && v > input[i + 1]) {
                i++;
            }
            if (v <= input[0]) {
                table[v] = output[0];
            } else if (v >= input[last]) {
                table[v] = output[last];
            } else {
                table[v] = output[i] + (output[i + 1] - output[i]) * (v - input[i]) / (input[i + 1] - input[i]);
            }
        }
        return table;
    }
}
