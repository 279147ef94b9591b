/*
 * Base for Glide targets that only need the loaded resource: subclasses implement onResourceReady,
 * and onLoadCleared is left empty.
 */
package target;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import org.jetbrains.annotations.NotNull;

/**
 * Glide 的 CustomTarget：加载完成时交给 onResourceReady(resource, transition)；清除时不做事。
 */
public abstract class ResourceTarget<T> extends CustomTarget<T> {

    @Override
    public abstract void onResourceReady(@NotNull T resource, @Nullable Transition<? super T> transition);

    /**
     * Releases nothing here; a subclass that keeps the resource must stop using it itself once the
     * load is cleared.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
