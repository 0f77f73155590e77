package com.norsalix.sketchphoto.Chutiyaa;

/**
 * One drawable id: a blend image or its preview.
 */
public class ImageModel {
    int image;

    public ImageModel(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
