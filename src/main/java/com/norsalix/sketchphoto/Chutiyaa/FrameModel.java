/*
 * Holds three int values, preview, frame and mask, set together by the constructor in that
 * argument order and exposed through a getter and setter for each.
 */
package com.norsalix.sketchphoto.Chutiyaa;

public class FrameModel {
    int preview;

    public FrameModel(int preview, int frame, int mask) {
        this.preview = preview;
        this.frame = frame;
        this.mask = mask;
    }

    public int getPreview() {
        return preview;
    }

    public void setPreview(int preview) {
        this.preview = preview;
    }

    int frame;
    int mask;

    public int getFrame() {
        return frame;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public int getMask() {
        return mask;
    }

    public void setMask(int mask) {
        this.mask = mask;
    }
}
