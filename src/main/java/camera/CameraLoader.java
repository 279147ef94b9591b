/*
 * Drives a Camera1 device for a CameraSource consumer. setUpCamera opens the camera matching
 * cameraFacing and turns on continuous picture focus when the camera offers it. It then hooks a
 * preview callback that passes each frame and its size to the listener, and starts the preview on
 * an off-screen texture. releaseCamera undoes this. Both methods return early based on the camera
 * null check, so onResume, onPause and switchCamera can call them repeatedly.
 */
package camera;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;

import java.io.IOException;
import java.util.List;

/**
 * CameraSource on the Camera1 API. It starts with the back camera unless told which; the preview is not shown by
 * itself, its frames go to the listener (e.g. into a GPUImageView).
 */
@SuppressWarnings("deprecation")
public class CameraLoader extends CameraSource {

    public final Activity activity;
    public Camera camera;
    public int cameraFacing;
    /** Camera1 delivers preview frames only while the preview has a target. */
    public SurfaceTexture dummyTexture;

    public CameraLoader(Activity activity) {
        this(activity, Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public CameraLoader(Activity activity, int cameraFacing) {
        this.activity = activity;
        this.cameraFacing = cameraFacing;
    }

    @Override
    public void onResume(int width, int height) {
        setUpCamera();
    }

    @Override
    public void onPause() {
        releaseCamera();
    }

    @Override
    public void switchCamera() {
        // Flips between back and front only; any facing other than back becomes back.
        cameraFacing = cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        releaseCamera();
        setUpCamera();
    }

    @Override
    public int getCameraOrientation() {
        int degrees;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }
        int cameraId = getCurrentCameraId();
        // No camera faces that way, so 0 is returned rather than querying an invalid id.
        if (cameraId < 0) {
            return 0;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // Front sensors are mirrored, so the display rotation adds to the sensor angle; for back
        // sensors it is subtracted, and +360 keeps the result non-negative. A back sensor at 90 on
        // a display at 90 gives 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation + degrees) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    @Override
    public boolean isFrontCamera() {
        return cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /** The id of the camera facing cameraFacing, or -1 when there is none. */
    public int getCurrentCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The first matching id wins, and one info object is reused for every query.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == cameraFacing) {
                return id;
            }
        }
        return -1;
    }

    public void setUpCamera() {
        if (camera != null) {
            return;
        }
        int id = getCurrentCameraId();
        if (id < 0) {
            return;
        }
        try {
            // Camera.open throws when the camera is busy or disabled; camera stays null so a later
            // setUpCamera can try again.
            camera = Camera.open(id);
        } catch (RuntimeException e) {
            e.printStackTrace();
            camera = null;
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        // The preview size is read from the camera's parameters on every frame rather than cached.
        camera.setPreviewCallback((data, cam) -> {
            if (data == null || cam == null || onPreviewFrameListener == null) {
                return;
            }
            Camera.Size size = cam.getParameters().getPreviewSize();
            onPreviewFrameListener.onPreviewFrame(data, size.width, size.height);
        });
        try {
            dummyTexture = new SurfaceTexture(10);
            camera.setPreviewTexture(dummyTexture);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.startPreview();
    }

    public void releaseCamera() {
        if (camera == null) {
            return;
        }
        // Detaches the callback before stopping, so no frame reaches the listener during teardown.
        // Clearing camera lets setUpCamera open it again, and the texture is released only once
        // the camera no longer uses it.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
        if (dummyTexture != null) {
            dummyTexture.release();
            dummyTexture = null;
        }
    }
}
