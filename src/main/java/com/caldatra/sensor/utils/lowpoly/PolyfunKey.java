package com.caldatra.sensor.utils.lowpoly;

/**
 * Settings of the low-poly step. pc is the number of points scattered over the picture: more
 * points give smaller triangles.
 */
public class PolyfunKey {
    public static int pc = 1200;
}
