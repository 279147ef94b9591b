// Stand-in for GPUImage's rendering entry (jp.co.cyberagent.android:gpuimage 2.1.0; it replaces the AAR's class): the OpenGL ES renderer is not rebuilt.
package jp.co.cyberagent.android.gpuimage;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

/**
 * Holds the filter, the image and the rotation as GPUImage does and keeps its check of the device's
 * OpenGL ES version. Nothing is drawn: the view gets a renderer whose GL thread never gets a surface,
 * work meant for the GL thread runs at once on the caller's thread, and the filtered bitmap is a copy of
 * the image with no filter applied (what a stand-in renderer can give without a GPU).
 */
public class GPUImage {

    public final Context context;
    public GPUImageFilter filter = new GPUImageFilter();
    public Bitmap currentBitmap;
    public Rotation rotation = Rotation.NORMAL;
    public boolean flipHorizontal;
    public boolean flipVertical;
    public GLSurfaceView glSurfaceView;

    public GPUImage(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager.getDeviceConfigurationInfo().reqGlEsVersion < 0x20000) {
            throw new IllegalStateException("OpenGL ES 2.0 is not supported on this phone.");
        }
        this.context = context;
    }

    /** The view shows what the renderer draws; here the renderer waits for a surface that never comes. */
    public void setGLSurfaceView(GLSurfaceView view) {
        glSurfaceView = view;
        view.setEGLContextClientVersion(2);
        view.setRenderer(new GPUImageRenderer(filter));
        view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    public void requestRender() {
        if (glSurfaceView != null) {
            glSurfaceView.requestRender();
        }
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        requestRender();
    }

    public void setImage(Bitmap bitmap) {
        currentBitmap = bitmap;
        requestRender();
    }

    /** A camera frame (NV21); the stand-in renderer does not draw it. */
    public void updatePreviewFrame(byte[] data, int width, int height) {
        requestRender();
    }

    public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        this.rotation = rotation;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
    }

    public void deleteImage() {
        currentBitmap = null;
    }

    /** The GL thread's work (such as GPUImageView's capture) runs at once. */
    void runOnGLThread(Runnable runnable) {
        runnable.run();
    }

    /** The image as the filter would leave it: a copy of the image, since no renderer applies the filter. */
    public Bitmap getBitmapWithFilterApplied() {
        return currentBitmap == null ? null : currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
