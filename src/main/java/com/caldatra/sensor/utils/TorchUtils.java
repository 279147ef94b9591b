/*
 * Switches a camera's torch through camera2. openFlash and closeFlash both go through setTorch,
 * which asks flashCameraId for a camera with the wanted lens facing and a flash and then calls
 * setTorchMode on it. frontFlashLightId runs the same lookup for the front lens and returns the id
 * as a number.
 */
package com.caldatra.sensor.utils;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.caldatra.sensor.base.SensorApp;

/**
 * Torch through camera2: the back camera's flash, or the front one's when front is true.
 */
public class TorchUtils {
    /**
     * Only declared here: openFlash and closeFlash leave it unchanged, so callers must keep it in
     * step themselves.
     */
    public static boolean IS_TORCH_ON = false;

    public static void openFlash(Context context, boolean front) {
        setTorch(context, front, true);
    }

    /**
     * Uses the application context from SensorApp, not a caller's context.
     */
    public static void closeFlash(boolean front) {
        setTorch(SensorApp.getContext(), front, false);
    }

    /** Index of the camera that faces the user and has a flash, or -1 when there is none. */
    public static int frontFlashLightId() {
        String id = flashCameraId(SensorApp.getContext(), CameraCharacteristics.LENS_FACING_FRONT);
        // Integer.parseInt throws NumberFormatException when the camera id is not a decimal
        // number.
        return id == null ? -1 : Integer.parseInt(id);
    }

    private static void setTorch(Context context, boolean front, boolean on) {
        String id = flashCameraId(context, front ? CameraCharacteristics.LENS_FACING_FRONT
                : CameraCharacteristics.LENS_FACING_BACK);
        // With no matching camera, the call does nothing and reports nothing.
        if (id == null) {
            return;
        }
        try {
            ((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).setTorchMode(id, on);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private static String flashCameraId(Context context, int facing) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics c = manager.getCameraCharacteristics(id);
                Integer lens = c.get(CameraCharacteristics.LENS_FACING);
                Boolean flash = c.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                // The null check on lens avoids unboxing null; Boolean.TRUE.equals counts a
                // missing flash entry as no flash. The first matching id in the list wins.
                if (lens != null && lens == facing && Boolean.TRUE.equals(flash)) {
                    return id;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
