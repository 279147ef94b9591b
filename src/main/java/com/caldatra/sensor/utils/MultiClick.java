package com.caldatra.sensor.utils;

import android.os.SystemClock;

/**
 * Counts quick taps: call onMultiClick on every touch-down. The second tap within INTERVAL ms
 * runs onClick and returns true; any other tap returns false.
 */
public abstract class MultiClick {

    public static final long INTERVAL = 300;
    public static final int COUNT = 2;

    public long lastTime;
    public int clicks;

    public boolean onMultiClick() {
        long now = SystemClock.uptimeMillis();
        clicks = now - lastTime < INTERVAL ? clicks + 1 : 1;
        lastTime = now;
        if (clicks >= COUNT) {
            clicks = 0;
            onClick();
            return true;
        }
        return false;
    }

    public abstract void onClick();
}
