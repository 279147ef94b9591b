package imagetransition;

import com.bumptech.glide.request.transition.Transition;

/**
 * Glide 的 Transition，在 ImageTarget 的 onResourceReady 里交出。
 */
public interface ImageTransition<R> extends Transition<R> {
}
