/*
 * Makes mirrored copies of a bitmap by redrawing it through a matrix that scales by -1 along each
 * flipped axis.
 */
package draw;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** Mirrored copies of a bitmap; null stays null. */
public class BitmapTransform {

    public static Bitmap flipHorizontal(Bitmap bitmap) {
        return scale(bitmap, -1, 1);
    }

    public static Bitmap flipVertical(Bitmap bitmap) {
        return scale(bitmap, 1, -1);
    }

    public static Bitmap flipBoth(Bitmap bitmap) {
        return scale(bitmap, -1, -1);
    }

    /**
     * createBitmap applies the matrix over the full width and height, so the result keeps the
     * source's size; passing true asks for filtered sampling.
     */
    private static Bitmap scale(Bitmap bitmap, float sx, float sy) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
