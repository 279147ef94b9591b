/*
 * Smooths decibel readings: each setDbCount call moves a shared static level a fifth of the way
 * toward the reading, by at least 0.1, and copies it to dbCount.
 */
package com.caldatra.sensor.utils.sound;

public class World {

    public static float dbCount = 40f;
    private static float lastDbCount = 40f;

    private static float value, min = 0.5f;

    public static void setDbCount(float db) {
        if (db > lastDbCount) {
            value = (db - lastDbCount) > min ? (db - lastDbCount) : min;
        } else {
            value = (db - lastDbCount) < -min ? (db - lastDbCount) : -min;
        }

        // Example: with the level at 40, a reading of 50 gives a step of 2 and a level of 42; a
        // reading equal to the level still steps down by 0.1.
        lastDbCount += +value * 0.2f;
        dbCount = lastDbCount;
    }
}
