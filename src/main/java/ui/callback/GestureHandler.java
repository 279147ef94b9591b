/*
 * Turns raw touches on a view into single-tap, double-tap and pinch-scale callbacks. Each event
 * goes to the scale detector first and reaches the tap detector only while no pinch is in
 * progress. Both detectors forward to the optional GestureCallback and drop the event when none is
 * set.
 */
package ui.callback;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * View 触摸代理
 */
public class GestureHandler implements View.OnTouchListener {

    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;

    public GestureCallback listener;

    public GestureHandler(Context context) {
        // The listener fields are instance initializers that run before this constructor body, so
        // they are non-null when handed to the detectors.
        gestureDetector = new GestureDetector(context, tapListener);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    public void setListener(GestureCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Checked after the scale detector has seen this event, so a pinch that starts now already
        // keeps taps out.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    public ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The factor is relative to the previous scale event, e.g. 1.1 when the finger span
            // grew by a tenth.
            float scaleFactor = detector.getScaleFactor();
            if (listener != null) {
                listener.onScale(scaleFactor);
            }
            return true;
        }
    };

    public GestureDetector.SimpleOnGestureListener tapListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (listener != null) {
                listener.onDoubleTap(e.getX(), e.getY());
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Fires only after the double-tap timeout passes with no second tap, so a double tap
            // does not also count as a single tap.
            if (listener != null) {
                listener.onSingleTap(e.getX(), e.getY());
            }
            return true;
        }
    };

    public interface GestureCallback {
        void onSingleTap(float x, float y);
        void onDoubleTap(float x, float y);
        void onScale(float scaleFactor);
    }
}
