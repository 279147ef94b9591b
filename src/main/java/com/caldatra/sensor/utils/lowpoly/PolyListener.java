package com.caldatra.sensor.utils.lowpoly;

/**
 * Told on the UI thread when StartPolyFun has finished.
 */
public interface PolyListener {
    void success();
}
