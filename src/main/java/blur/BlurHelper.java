/*
 * Blurs a bitmap in software. Its pixels are copied into an int array, and three rounds of a
 * horizontal box blur followed by a vertical one run between that array and a second buffer, so no
 * pass reads the array it writes. Each round ends back in the first array, which becomes a new
 * ARGB_8888 bitmap. A null source leaves the view untouched.
 */
package blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Frosted-glass blur: three box blurs of the given radius (close to a Gaussian blur), shown in
 * the image view. The source bitmap is not changed; radius 0 shows it as it is.
 */
public class BlurHelper {

    public static void applyBlur(Context context, ImageView imageView, Bitmap source, int radius) {
        if (source == null) {
            return;
        }
        imageView.setImageBitmap(radius <= 0 ? source : blur(source, radius));
    }

    public static Bitmap blur(Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * One running-sum box blur along rows (horizontal) or columns, from in to out; edges repeat
     * the border pixel.
     */
    public static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int base = horizontal ? line * width : line;
            int stride = horizontal ? 1 : width;
            long a = 0, r = 0, g = 0, b = 0;
            // Seeds the sums with the window centred on index 0, clamping past the start; with
            // radius 2 it sums pixels 0, 0, 0, 1, 2.
            for (int i = -radius; i <= radius; i++) {
                int c = in[base + clamp(i, length) * stride];
                a += c >>> 24;
                r += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Stores the mean first, then slides the window one step by adding the pixel at
                // i+radius+1 and dropping the one at i-radius, so a line costs the same for any
                // radius; each sum stays at most 255 times the window size, so no channel spills
                // into another.
                out[base + i * stride] = (int) (a / window) << 24 | (int) (r / window) << 16 | (int) (g / window) << 8 | (int) (b / window);
                int add = in[base + clamp(i + radius + 1, length) * stride];
                int remove = in[base + clamp(i - radius, length) * stride];
                a += (add >>> 24) - (remove >>> 24);
                r += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                b += (add & 0xff) - (remove & 0xff);
            }
        }
    }

    /**
     * Pins an index into 0..length-1, which repeats the border pixel past either edge.
     */
    public static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
