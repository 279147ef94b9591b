/*
 * Answers whether a view can scroll up or down, deferring entirely to delegate when it is set and
 * otherwise asking ScrollUtils with point; strict is passed to the downward check.
 */
package app.touch;

import android.graphics.PointF;
import android.view.View;

import app.scroll.ScrollChecker;

import app.viewutil.ScrollUtils;

public class ChildScrollChecker implements ScrollChecker {
    public ScrollChecker delegate;
    public PointF point;
    /**
     * Defaults to true; canScrollUp never reads it.
     */
    public boolean strict = true;

    @Override
    public boolean canScrollUp(View view) {
        ScrollChecker scrollChecker = this.delegate;
        if (scrollChecker != null) {
            return scrollChecker.canScrollUp(view);
        }
        return ScrollUtils.checkUp(view, this.point);
    }

    @Override
    public boolean canScrollDown(View view) {
        ScrollChecker scrollChecker = this.delegate;
        if (scrollChecker != null) {
            return scrollChecker.canScrollDown(view);
        }
        return ScrollUtils.checkDown(view, this.point, this.strict);
    }
}
