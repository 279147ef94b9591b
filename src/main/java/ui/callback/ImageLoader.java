/*
 * Contract for putting the image at a URL string into an ImageView.
 */
package ui.callback;

import android.widget.ImageView;

public interface ImageLoader {
    void load(String url, ImageView target);
}
