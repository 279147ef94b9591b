package com.caldatra.sensor.utils;

/**
 * Cuts a picture into the 3 x 3 tiles of a nine-grid post.
 */
public class NinePicBitmapSlicer extends BitmapSlicer {

    @Override
    public int getRows() {
        return 3;
    }

    @Override
    public int getColumns() {
        return 3;
    }
}
