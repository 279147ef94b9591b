/*
 * Builds LayoutAnimationControllers that play one entry animation per child in list order,
 * staggering each child's start. Two presets share the builder and differ only in duration and
 * stagger.
 */
package cn.belrovio.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/** Item entry animations for lists and grids: 0 fade, 1 slide up, 2 slide in from the right, 3 grow. */
public class GridViewAnimation {

    private static Animation animation(int type) {
        switch (type) {
            case 1:
                // Values are fractions of the view's own size: it starts one full height below its
                // place and moves up into it.
                return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            case 2:
                // Starts one full width to the right of its place.
                return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            case 3:
                // Grows from nothing to full size around the view's centre.
                return new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            default:
                // Any type other than 1 to 3, negatives included, fades in.
                return new AlphaAnimation(0, 1);
        }
    }

    private static LayoutAnimationController controller(int type, long duration, float delay) {
        Animation animation = animation(type);
        animation.setDuration(duration);
        // The delay is a fraction of the duration: 300 ms with 0.2 starts each child 60 ms after
        // the previous one.
        LayoutAnimationController controller = new LayoutAnimationController(animation, delay);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        return controller;
    }

    public static LayoutAnimationController getFastAnimationController(int type) {
        return controller(type, 300, 0.2f);
    }

    public static LayoutAnimationController getFastestAnimationController(int type) {
        return controller(type, 150, 0.1f);
    }
}
