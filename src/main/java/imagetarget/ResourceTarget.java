/*
 * Adapts Glide's CustomTarget so subclasses get the loaded resource through an overload typed with
 * DisplayTransition. Glide's own callback forwards the resource with a null transition, so Glide's
 * transition is never passed on. Clearing does nothing.
 */
package imagetarget;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import imagetransition.DisplayTransition;

/**
 * Glide 的 CustomTarget：图片加载完成时交给 onResourceReady(resource, DisplayTransition)。
 */
public abstract class ResourceTarget<T> extends CustomTarget<T> {

    public abstract void onResourceReady(@NonNull T resource, @Nullable DisplayTransition<? super T> transition);

    @Override
    public void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
        // The cast on null picks the abstract DisplayTransition overload rather than calling this
        // method again.
        onResourceReady(resource, (DisplayTransition<? super T>) null);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
