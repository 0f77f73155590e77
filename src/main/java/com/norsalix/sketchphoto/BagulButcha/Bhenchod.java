/*
 * Main screen and hub of the edit flow: it fills the more-apps strip from the local database,
 * shows the home menu and owns the gallery request. Home buttons and grids set Cat and call
 * pickFromGallery. The picked image comes back to onActivityResult, which hands its Uri to the
 * editor as the intent data.
 */
package com.norsalix.sketchphoto.BagulButcha;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norsalix.sketchphoto.Bondu.DatabaseHelper;
import com.norsalix.sketchphoto.Bondu.MoreAppsAdapter;
import com.norsalix.sketchphoto.Chutiyaa.AppDataBean;
import com.norsalix.sketchphoto.Gashti.Kanjar;
import com.norsalix.sketchphoto.Lun.HomeFragment;
import com.norsalix.sketchphoto.R;

import java.util.ArrayList;

/**
 * Main screen: the home menu (HomeFragment) in MainContainer, with the more-apps strip below it.
 * Cat, set by the home buttons and the grids, tells the editor what to make of the photo that the
 * gallery answers with.
 */
public class Bhenchod extends FragmentActivity {
    public static int Cat;
    public static int counter;
    public static Activity activity;
    static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pickFromGallery is static and starts the request through this reference, so the answer
        // arrives in this activity's onActivityResult.
        activity = this;
        setContentView(R.layout.activity_main);

        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        // Runs before getAppdata so that the query finds its tables on a fresh install.
        databaseHelper.createDatabase();
        ArrayList<AppDataBean> appdata = databaseHelper.getAppdata();
        RecyclerView appList = findViewById(R.id.AppList);
        appList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        appList.setAdapter(new MoreAppsAdapter(this, appdata));
        appList.setVisibility(appdata.isEmpty() ? View.GONE : View.VISIBLE);

        // On recreation the fragment manager restores HomeFragment itself; adding it again would
        // put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.MainContainer, new HomeFragment()).commit();
        }
    }

    public static void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an answer without a Uri starts nothing, and the user stays on the
        // home menu.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            startActivity(new Intent(this, Kanjar.class).setData(data.getData()));
        }
    }
}
