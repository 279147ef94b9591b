package gesture;

import android.view.MotionEvent;

/** A one-finger scroll on the viewer, as GestureDetector reports it. */
public interface OnSingleScrollListener {
    boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);
}
