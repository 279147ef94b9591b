package transition

/** Glide's Transition under the name the video screens use. */
typealias ResourceTransition<R> = com.bumptech.glide.request.transition.Transition<R>
