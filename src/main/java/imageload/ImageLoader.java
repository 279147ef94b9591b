/*
 * Passes the Context straight to imageloader.ImageLoader.with and returns that loader.
 */
package imageload;

import android.content.Context;

/**
 * Glide 图片加载入口，同 imageloader.ImageLoader。
 */
public final class ImageLoader {
    public static imageloader.ImageLoader with(Context context) {
        return imageloader.ImageLoader.with(context);
    }
}
