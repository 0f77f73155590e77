/*
 * Lists the PNGs that the editor saves into the work folder as a vertical column of images, newest
 * first, or shows the empty message when there are none. Back returns to the main screen by
 * starting it again.
 */
package com.norsalix.sketchphoto.BagulButcha;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norsalix.sketchphoto.Gashti.Kanjar;
import com.norsalix.sketchphoto.R;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * My Work: the pictures that the editor saved, newest first. The main activity was finished before
 * this one started, so Back starts it again.
 */
public class BhenDaShola extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work);
        LinearLayout workList = findViewById(R.id.WorkList);

        // listFiles gives null if the folder can't be listed, and that is treated like an empty
        // folder.
        File[] files = Kanjar.workFolder(this).listFiles();
        if (files == null || files.length == 0) {
            findViewById(R.id.txtEmpty).setVisibility(View.VISIBLE);
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // The arguments are swapped so larger timestamps sort first: a file modified at
                // 200 comes before one modified at 100.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : files) {
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            imageView.setPadding(8, 8, 8, 8);
            imageView.setImageURI(Uri.fromFile(file));
            workList.addView(imageView);
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Bhenchod.class));
        finish();
    }
}
