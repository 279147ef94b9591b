package app.image.glide;

import android.content.Context;

import imageloader.ImageLoader;

/**
 * Glide 入口：with(context) 得到 ImageLoader，再 load(地址) 链式设置。
 */
public final class GlideApp {
    public static ImageLoader with(Context context) {
        return ImageLoader.with(context);
    }
}
