package com.norsalix.sketchphoto.Kutha;

import com.norsalix.sketchphoto.TopaTeBeja;

/**
 * Value holder for one filter: title, type, degree and raw resource id. It has no setters, so an
 * entry never changes after construction.
 */
public class FilterModel {
    private TopaTeBeja.FilterType type;
    private int degree;
    private int FilterfileRaw;

    public int getFilterfileRaw() {
        return FilterfileRaw;
    }

    public String getTitle() {
        return title;
    }

    private  String title;

    public  FilterModel(String title, TopaTeBeja.FilterType type, int degree,int FilterFileRaw) {
        this.type = type;
        this.degree = degree;
        this.title = title;
        this.FilterfileRaw=FilterFileRaw;

    }

    public TopaTeBeja.FilterType getType() {
        return type;
    }
    public int getDegree() {
        return degree;
    }
}
