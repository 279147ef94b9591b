package cn.belrovio.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down from a number of seconds, one tick per interval, on the main thread: onStart, then
 * onTick(seconds left) from the full count down to 1, then onFinish.
 */
public class CountDownTimer {
    private final int seconds;
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int left;

    public interface OnTimerCallBack {
        void onStart();

        void onTick(int second);

        void onFinish();
    }

    public CountDownTimer(int seconds, long interval) {
        this.seconds = seconds;
        this.interval = interval;
    }

    public void start(final OnTimerCallBack callBack) {
        handler.removeCallbacksAndMessages(null);
        left = seconds;
        callBack.onStart();
        callBack.onTick(left);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                left--;
                if (left <= 0) {
                    callBack.onFinish();
                } else {
                    callBack.onTick(left);
                    handler.postDelayed(this, interval);
                }
            }
        }, interval);
    }
}
