/*
 * Builds one 300 ms linear alpha animation that takes a view from a chosen start opacity to fully
 * opaque.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 渐变显示动画类
 * 支持透明度渐变动画，可指定起始透明度
 *
 * @property startAlpha 起始透明度，默认为0（完全透明）
 */
class FadeAnimation ( private val startAlpha: Float = 0.0f) : AnimatorFactory{

    override fun createAnimators(view: View): Array<Animator> {
        // The start value is explicit, so alpha is set to startAlpha when the animator begins,
        // whatever its current value.
        val animator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1.0f).apply {
            duration = 300L
            interpolator = LinearInterpolator()
        }
        return arrayOf(animator)
    }

    companion object {
    }
}
