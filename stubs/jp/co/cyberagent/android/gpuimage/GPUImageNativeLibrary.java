// Stand-in for GPUImage's native library (libyuv-decoder of jp.co.cyberagent.android:gpuimage 2.1.0; it replaces the AAR's class), which has no build for this JVM.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

/** The GL read-back behind GPUImageView.capture(): the stand-in renderer drew nothing, so the bitmap stays as it is. */
public class GPUImageNativeLibrary {

    public static void adjustBitmap(Bitmap bitmap) {
    }
}
