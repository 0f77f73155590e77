package com.norsalix.sketchphoto.Chutiyaa;

/**
 * One drawable id: a blend image or its preview.
 */
public class FudiDaTataa {
    int image;

    public FudiDaTataa(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
