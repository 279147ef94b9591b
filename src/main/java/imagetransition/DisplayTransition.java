package imagetransition;

import com.bumptech.glide.request.transition.Transition;

/**
 * Glide 的 Transition，在 ResourceTarget 的 onResourceReady 里交出。
 */
public interface DisplayTransition<R> extends Transition<R> {
}
