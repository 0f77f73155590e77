/*
 * Holds one AppMaster row as plain strings, with a getter and setter per column plus TTID.
 * DatabaseHelper builds these from cursor rows by position, so each field receives the column at
 * the same index as its constructor parameter.
 */
package com.norsalix.sketchphoto.Chutiyaa;

public class AppDataBean {

    /**
     * Not set by the constructor. It stays null unless setTTID is called, and the readers in
     * DatabaseHelper never call it.
     */
    String TTID;

    /**
     * Parameter order must match the AppMaster column order, because DatabaseHelper passes
     * getString(0) through getString(7) positionally.
     */
    public AppDataBean(String AMID, String DAID, String packageName, String appName, String iconPath,
                   String fullScreenPath, String category, String status) {
        this.AMID = AMID;
        this.DAID = DAID;
        PackageName = packageName;
        AppName = appName;
        IconPath = iconPath;
        FullScreenPath = fullScreenPath;
        Category = category;
        Status = status;
    }

    /**
     * Every field is a String, including the INTEGER columns AMID and DAID, because the readers
     * fetch all columns with getString.
     */
    String AMID;
    String DAID;
    String PackageName;
    String AppName;
    String IconPath;
    String FullScreenPath;
    String Category;
    String Status;

    public String getAMID() {
        return AMID;
    }

    public void setAMID(String AMID) {
        this.AMID = AMID;
    }

    public String getDAID() {
        return DAID;
    }

    public void setDAID(String DAID) {
        this.DAID = DAID;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getIconPath() {
        return IconPath;
    }

    public void setIconPath(String iconPath) {
        IconPath = iconPath;
    }

    public String getFullScreenPath() {
        return FullScreenPath;
    }

    public void setFullScreenPath(String fullScreenPath) {
        FullScreenPath = fullScreenPath;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Returns null for any bean built only through the constructor.
     */
    public String getTTID() {
        return TTID;
    }

    public void setTTID(String TTID) {
        this.TTID = TTID;
    }
}
