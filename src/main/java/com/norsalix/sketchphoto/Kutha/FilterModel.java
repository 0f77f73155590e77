/*
 * Holds one filter entry: title, FilterTools.FilterType, degree and FilterfileRaw, set once in the
 * constructor and only read back through getters.
 */
package com.norsalix.sketchphoto.Kutha;

import com.norsalix.sketchphoto.FilterTools;

public class FilterModel {
    private FilterTools.FilterType type;
    private int degree;
    private int FilterfileRaw;

    public int getFilterfileRaw() {
        return FilterfileRaw;
    }

    public String getTitle() {
        return title;
    }

    private  String title;

    /**
     * Stores its arguments unchecked, so a null title or type comes back as null from its getter.
     */
    public  FilterModel(String title, FilterTools.FilterType type, int degree,int FilterFileRaw) {
        this.type = type;
        this.degree = degree;
        this.title = title;
        this.FilterfileRaw=FilterFileRaw;

    }

    public FilterTools.FilterType getType() {
        return type;
    }
    public int getDegree() {
        return degree;
    }
}
