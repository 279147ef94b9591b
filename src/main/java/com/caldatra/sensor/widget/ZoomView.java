/*
 * Shows the back camera's preview on this surface and applies a digital zoom step to it. The
 * surface callbacks drive the camera's lifetime: creation marks the surface ready, opens the
 * camera and starts the preview, and destruction clears the flag and releases the camera. pause
 * releases the camera. resume reopens it and starts the preview after a delay, but only while the
 * view is visible. The requested zoom is stored in its own field, so a step set before the camera
 * opens is applied whenever a preview starts.
 */
package com.caldatra.sensor.widget;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Back-camera preview (Camera1) with a digital zoom, for the magnifier and the camera backgrounds
 * of the plumb and protractor screens. Built like MirrorView.
 */
public class ZoomView extends SurfaceView {

    /**
     * Null while no camera is open; openCamera sets it and releaseCamera clears it, and every
     * other method returns early while it is null.
     */
    public Camera camera;
    public Context context;
    public SurfaceHolder surfaceHolder;
    /**
     * Gates startPreview, since setPreviewDisplay needs a live surface; the surface callbacks keep
     * it in step with the surface.
     */
    public boolean surfaceReady = false;
    /**
     * The requested step, kept even when there is no camera; applyZoom clamps it to the camera's
     * range each time it is applied.
     */
    public int zoom = 0;

    public ZoomView(Context context) {
        this(context, null);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        surfaceHolder = getHolder();
        surfaceHolder.setKeepScreenOn(true);
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceReady = true;
                openCamera();
                startPreview();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceReady = false;
                releaseCamera();
            }
        });
    }

    public void openCamera() {
        // An already open camera is kept, so repeated calls from surfaceCreated and resume do not
        // try to open the same camera twice.
        if (camera != null) return;
        // Without the camera permission nothing is opened and camera stays null, so the preview
        // and zoom calls that follow do nothing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) return;
        try {
            // Camera.open() with no argument opens the first back-facing camera; if it throws
            // (camera busy or absent), the trace is printed and camera stays null.
            camera = Camera.open();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** Starts the preview 500 ms later, once the surface has had time to come up. */
    public void restartPreviewDelayed() {
        openCamera();
        // No camera (no permission or a failed open) means no delayed start is posted.
        if (camera == null) return;
        postDelayed(this::startPreview, 500);
    }

    public void startPreview() {
        // An early call is harmless, because surfaceCreated calls this again once the surface
        // exists.
        if (camera == null || !surfaceReady) return;
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.setDisplayOrientation(getPreviewDegree());
            // The zoom is set before startPreview, so the preview begins at the requested step.
            applyZoom();
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Zoom step from 0 (none) up to the camera's maximum; larger values are clamped. */
    public void setZoom(int zoom) {
        this.zoom = zoom;
        applyZoom();
    }

    private void applyZoom() {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        if (parameters == null || !parameters.isZoomSupported()) return;
        // Clamped to 0..getMaxZoom: with a maximum of 30, a step of 50 sets 30 and a step of -3
        // sets 0.
        parameters.setZoom(Math.max(0, Math.min(zoom, parameters.getMaxZoom())));
        camera.setParameters(parameters);
    }

    public void pause() {
        releaseCamera();
    }

    public void resume() {
        // A hidden view leaves the camera closed; surfaceCreated opens it once the surface comes
        // up.
        if (getVisibility() != VISIBLE) return;
        restartPreviewDelayed();
    }

    public void releaseCamera() {
        if (camera != null) {
            // The preview is stopped before release, and the field is nulled so that openCamera
            // can open a camera again later.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Maps display rotation to preview degrees as (90 − rotation) mod 360: 0 gives 90, 90 gives 0,
     * 180 gives 270, 270 gives 180.
     */
    private int getPreviewDegree() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        switch (wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 0;
            case Surface.ROTATION_180:
                return 270;
            case Surface.ROTATION_270:
                return 180;
            default:
                return 90;
        }
    }
}
