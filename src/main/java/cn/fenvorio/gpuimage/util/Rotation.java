/*
 * Lists the four image rotations in quarter-turn steps, starting from none.
 */
package cn.fenvorio.gpuimage.util;

public enum Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270;
}
