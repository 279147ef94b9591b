/*
 * Starts a Glide load of a URL into an ImageView, showing the same drawable resource while it
 * loads and when the load fails.
 */
package imageutil;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 网络图片加载：加载中和失败时都显示占位图 placeholderRes。
 */
public class ResourceReleaser {

    public static void loadImage(Context context, String url, int placeholderRes, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .into(imageView);
    }
}
