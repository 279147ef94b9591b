package camera;

/**
 * A camera that hands its preview frames (NV21 bytes with the frame's width and height) to a
 * listener. onResume/onPause are also reachable as resume/pause.
 */
public abstract class CameraSource {

    public interface OnPreviewFrameListener {
        void onPreviewFrame(byte[] data, int width, int height);
    }

    public OnPreviewFrameListener onPreviewFrameListener;

    public void setOnPreviewFrameListener(OnPreviewFrameListener listener) {
        this.onPreviewFrameListener = listener;
    }

    /** Opens the camera and starts the frames; width and height are the size of the view. */
    public abstract void onResume(int width, int height);

    /** Stops the frames and releases the camera. */
    public abstract void onPause();

    public abstract void switchCamera();

    /** Degrees the frames must be turned to appear upright on the screen. */
    public abstract int getCameraOrientation();

    public abstract boolean isFrontCamera();

    public void resume(int width, int height) {
        onResume(width, height);
    }

    public void pause() {
        onPause();
    }
}
