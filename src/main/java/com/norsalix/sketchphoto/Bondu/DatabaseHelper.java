/*
 * Manages a private SQLite file, Shayari.db, which holds an AppMaster table and a
 * TodayTrandingMaster table linked by AMID. createDatabase must run first. Before that, the
 * readers' queries hit missing tables, the exception is printed, and they return 0 or an empty
 * list. Every method opens the file, works, and closes it in finally, all through one static
 * handle and one static context shared by every instance.
 */
package com.norsalix.sketchphoto.Bondu;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norsalix.sketchphoto.Chutiyaa.AppDataBean;
import com.norsalix.sketchphoto.TeriMaaDiKoosiiKayUppar.Constants;

import java.util.ArrayList;

public class DatabaseHelper {

    public static String DATABASE_NAME = "Shayari.db";
    /**
     * Static, so each new DatabaseHelper replaces the context that all instances use.
     */
    private static Context context;
    public String TAG = "DatabaseHelper";

    public DatabaseHelper(Context context1) {
        context = context1;
    }

    /**
     * Counts rows by running a full select and taking the cursor's getCount, so an empty table
     * gives 0.
     */
    public int getAppMasterSize() {
        int count = 0;
        String sql = "SELECT * FROM AppMaster";
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            Cursor resultset = myDatabase.rawQuery(sql, null);
            count = resultset.getCount();

            resultset.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        return count;
    }

    public ArrayList<AppDataBean> getAppdata() {
        ArrayList<AppDataBean> appDataBeanses = new ArrayList<>();
        // Only rows whose DAID equals Constants.DAID are returned, with the value joined straight
        // into the SQL text.
        String sql = "SELECT * FROM AppMaster WHERE DAID=" + Constants.DAID;
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            Cursor resultset = myDatabase.rawQuery(sql, null);
            while (resultset.moveToNext()) {
                // Columns 0 to 7 follow CREATE_AppMaster's order, AMID through Status, which
                // matches the AppDataBean constructor's parameter order.
                AppDataBean appData = new AppDataBean(resultset.getString(0), resultset.getString(1),
                        resultset.getString(2), resultset.getString(3), resultset.getString(4), resultset.getString(5),
                        resultset.getString(6), resultset.getString(7));

                appDataBeanses.add(appData);
            }

            resultset.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        return appDataBeanses;
    }

    public ArrayList<AppDataBean> getTodayAppData() {
        ArrayList<AppDataBean> appDataBeanses = new ArrayList<>();
        // This is an inner join, so an AMID listed twice in TodayTrandingMaster yields two beans.
        // AppMaster rows with no trending entry are left out. a.* keeps the same column order as
        // AppMaster.
        String sql = "SELECT a.* FROM AppMaster a, TodayTrandingMaster t WHERE a.AMID=t.AMID";
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            Cursor resultset = myDatabase.rawQuery(sql, null);
            while (resultset.moveToNext()) {
                AppDataBean appData = new AppDataBean(resultset.getString(0), resultset.getString(1),
                        resultset.getString(2), resultset.getString(3), resultset.getString(4), resultset.getString(5),
                        resultset.getString(6), resultset.getString(7));

                appDataBeanses.add(appData);
            }

            resultset.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        return appDataBeanses;
    }

    /**
     * One handle shared by all instances; each method reassigns it and closes it before returning.
     */
    static SQLiteDatabase myDatabase;

    private static final String CREATE_AppMaster = "CREATE TABLE IF NOT EXISTS AppMaster" +
            "(AMID INTEGER, DAID INTEGER ," +
            "PackageName Text, AppName Text, IconPath Text, FullScreenPath Text, Category Text, Status Text);";


    private static final String CREATE_TodayTrandingMaster = "CREATE TABLE IF NOT EXISTS TodayTrandingMaster" +
            "(TTID INTEGER, AMID INTEGER" +
            ");";


    /**
     * IF NOT EXISTS makes repeated calls harmless: existing tables and their rows are left as they
     * are, and new tables start empty.
     */
    public void createDatabase() {
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            Log.e(TAG, "Step 1");
            myDatabase.execSQL(CREATE_AppMaster);
            myDatabase.execSQL(CREATE_TodayTrandingMaster);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }

    }


}
