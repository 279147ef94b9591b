/*
 * Glide image transformation that runs each bitmap through the GPUImage filter given at
 * construction, creating a new GPUImage on every call.
 */
package glide.gpu;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import o000OOoO.OooO0O0;

import o000Oo0o.o00Oo0_2;

import o0O00O0o.o000000_2;

import o0O00OOO.OooO00o_2;

/**
 * A glide-compatible transformation that performs image filtering using a GPUImageFilter
 */
public class GPUFilterTransformation extends OooO00o_2 {
    /**
     * The identifier string, encoded to bytes once with the OooO0O0.OooO00o charset.
     */
    public static final byte[] ID_BYTES =
            "jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation.1".getBytes(OooO0O0.OooO00o);
    public final o000000_2 filter;

    /**
     * @param filter The GPUImageFilter to use for filtering
     */
    public GPUFilterTransformation(o000000_2 filter) {
        this.filter = filter;
    }

    @Override public Bitmap OooO0Oo(@NonNull Context context, @NonNull o00Oo0_2 pool,
                                    @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The input bitmap and the stored filter are handed to this GPUImage, and the bitmap its
        // OooOO0 call returns is the result.
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.OooOo0(toTransform);
        gpuImage.OooOOo(filter);
        return gpuImage.OooOO0();
    }
}
