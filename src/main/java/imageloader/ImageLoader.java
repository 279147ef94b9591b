/*
 * Wraps the Glide RequestManager for a Context and starts typed requests from it. with() gets the
 * manager. load() gives a Drawable request for any model, and asBitmap() gives a Bitmap request
 * with no model yet. Both come back as ImageRequest, so a chain keeps its extra methods.
 */
package imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide 图片加载入口：with(context) 后 load(地址) 或 asBitmap()，得到可链式设置的 ImageRequest。
 */
public final class ImageLoader {
    private final RequestManager manager;

    private ImageLoader(RequestManager manager) {
        this.manager = manager;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    public ImageRequest<Drawable> load(Object model) {
        return new ImageRequest<>(Drawable.class, manager.load(model));
    }

    public ImageRequest<Bitmap> asBitmap() {
        return new ImageRequest<>(Bitmap.class, manager.asBitmap());
    }
}
