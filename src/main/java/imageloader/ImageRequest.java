/*
 * A Glide RequestBuilder subclass whose overrides only narrow the return types, so a chain such as
 * load(url).centerCrop().priority(p) stays an ImageRequest. Each override calls Glide's version
 * and casts the result. The extra helpers are aliases over load, into, or the unchanged builder.
 */
package imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * Glide 的一次加载请求，设置项都返回自身以便链式调用。
 */
public class ImageRequest<T> extends RequestBuilder<T> {

    public ImageRequest(Class<T> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    @Override
    public ImageRequest<T> load(Object model) {
        return (ImageRequest<T>) super.load(model);
    }

    @Override
    public ImageRequest<T> load(String url) {
        return (ImageRequest<T>) super.load(url);
    }

    public ImageRequest<T> loadUrl(String url) {
        return load(url);
    }

    /**
     * Loads the URL into this request's existing type T. It does not switch the request to Bitmap;
     * only ImageLoader.asBitmap() does that.
     */
    public ImageRequest<T> loadBitmap(String url) {
        return load(url);
    }

    @Override
    public ImageRequest<T> thumbnail(float sizeMultiplier) {
        return (ImageRequest<T>) super.thumbnail(sizeMultiplier);
    }

    @Override
    public ImageRequest<T> centerCrop() {
        return (ImageRequest<T>) super.centerCrop();
    }

    @Override
    public ImageRequest<T> fitCenter() {
        return (ImageRequest<T>) super.fitCenter();
    }

    @Override
    public ImageRequest<T> priority(Priority priority) {
        return (ImageRequest<T>) super.priority(priority);
    }

    /**
     * 使用默认的加载选项，不另加变换。
     */
    public ImageRequest<T> applyOptions() {
        return this;
    }

    /**
     * Same as into(view): the returned target is the one Glide uses for this view.
     */
    public ViewTarget<ImageView, T> intoView(ImageView view) {
        return into(view);
    }
}
