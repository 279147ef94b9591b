/*
 * Keeps a source bitmap and a listener set through chained setters. slice() reads both once, cuts
 * the bitmap on a new thread into getRows() x getColumns() tiles, and posts the outcome through a
 * main-looper Handler, so the listener runs on the main thread.
 */
package com.caldatra.sensor.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Cuts a bitmap into rows x columns equal tiles on a worker thread and reports the result on the
 * main thread. Subclasses choose the grid.
 */
public abstract class BitmapSlicer {

    /**
     * onSliceSuccess gets the source and its tiles in row-major order, at index row * columns +
     * column. onSliceFailed covers a null or recycled source, a grid finer than the bitmap, or a
     * failure while cutting.
     */
    public interface BitmapSliceListener {
        void onSliceSuccess(Bitmap bitmap, List<Bitmap> slices);

        void onSliceFailed();
    }

    public Bitmap srcBitmap;
    public BitmapSliceListener listener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract int getRows();

    public abstract int getColumns();

    public BitmapSlicer setSrcBitmap(Bitmap bitmap) {
        this.srcBitmap = bitmap;
        return this;
    }

    public BitmapSlicer registerListener(BitmapSliceListener listener) {
        this.listener = listener;
        return this;
    }

    public void slice() {
        // Copied into locals so a later setter call cannot change a slice that is already running.
        final Bitmap source = srcBitmap;
        final BitmapSliceListener callback = listener;
        new Thread(() -> {
            List<Bitmap> slices = null;
            try {
                if (source != null && !source.isRecycled()) {
                    // Integer division drops leftover edge pixels: a 1000 x 1000 bitmap in a 3 x 3
                    // grid gives 333 x 333 tiles, and its last pixel row and column are left out.
                    int tileWidth = source.getWidth() / getColumns();
                    int tileHeight = source.getHeight() / getRows();
                    if (tileWidth > 0 && tileHeight > 0) {
                        slices = new ArrayList<>();
                        for (int row = 0; row < getRows(); row++) {
                            for (int column = 0; column < getColumns(); column++) {
                                slices.add(Bitmap.createBitmap(source, column * tileWidth, row * tileHeight, tileWidth, tileHeight));
                            }
                        }
                    }
                }
            } catch (RuntimeException | OutOfMemoryError e) {
                e.printStackTrace();
                // A half-built list is thrown away, so the listener only sees the failure.
                slices = null;
            }
            final List<Bitmap> result = slices;
            mainHandler.post(() -> {
                // With no listener, the result is dropped without notice.
                if (callback == null) {
                    return;
                }
                if (result == null) {
                    callback.onSliceFailed();
                } else {
                    callback.onSliceSuccess(source, result);
                }
            });
        }).start();
    }
}
