/*
 * Shows a live preview from the legacy android.hardware.Camera API on a SurfaceView, using camera
 * id 1 by default. Construction opens the camera if the CAMERA permission is already granted and
 * caches its supported preview sizes. The surface callbacks then start the preview 500 ms after
 * the surface exists, pick and apply a preview size once the surface size is known, and release
 * the camera when the surface goes away. pauseCamera and resumeCamera release and reopen the
 * camera, restartPreview reopens it and schedules a new preview start, and a tap requests
 * autofocus.
 */
package com.caldatra.sensor.widget;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import java.util.List;

public class MirrorView extends SurfaceView {

  /**
   * Filled by openCamera and null until a camera opens; while it is null, surfaceChanged skips
   * configuration.
   */
  public List<Camera.Size> previewSizes = null;//预览尺寸
  public Camera camera;
  public Context context;
  public static String TAG = MirrorView.class.getSimpleName();
  public SurfaceHolder surfaceHolder;
  public Camera.Parameters parameters = null;

  public MirrorView(Context context) {
    this(context, null);
  }

  public MirrorView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MirrorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    // The cameraId initializer runs before this constructor body, so openCamera inside
    // setupSurface already sees 1.
    setupSurface();
  }

  public void setupSurface() {
    surfaceHolder = getHolder();
    /**
     * 初始化相机
     */
    openCamera();
    surfaceHolder.setKeepScreenOn(true);// 保持屏幕亮
    surfaceHolder.addCallback(new SurfaceHolder.Callback() {
      @Override public void surfaceCreated(SurfaceHolder holder) {
        onSurfaceCreated(holder);
      }

      @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (previewSizes == null) return;
        if (previewSizes.size() == 0) return;
        Camera.Size previewSize = findOptimalSize(width, height, previewSizes);
        int previewWidth = previewSize.width;
        int previewHeight = previewSize.height;
        configureCamera(previewWidth, previewHeight);
      }

      @Override public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
      }
    });
    setOnClickListener(view -> triggerAutoFocus(view));
  }

  public void pauseCamera() {
    releaseCamera();
  }

  public void resumeCamera() {
    // Only reopens the camera; the preview restarts through restartPreview or the next
    // surfaceCreated.
    openCamera();
  }

  public void releaseCamera() {
    if (camera != null) {
      // Stopping the preview before release and then nulling the field lets openCamera open a
      // fresh instance later.
      camera.stopPreview();
      camera.release();
      camera = null;
    }
  }

  public void openCamera() {
    // Returns early when a camera is already held or the permission is missing. A RuntimeException
    // from Camera.open is logged and leaves camera null.
    if (camera != null) return;
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
        != PackageManager.PERMISSION_GRANTED) return;
    try {
      camera = Camera.open(cameraId);
    } catch (RuntimeException e) {
      e.printStackTrace();
      return;
    }
    if (camera == null) return;
    parameters = camera.getParameters();
    if (parameters == null) return;
    previewSizes = parameters.getSupportedPreviewSizes();
  }

  /*预览*/
  public void restartPreview() {
    openCamera();
    if (camera == null) return;
    // The delayed start runs on the Looper of the thread that calls this method.
    new Handler().postDelayed(() -> startPreview(), 500);
  }

  public int cameraId = 1;

  public final void configureCamera(int width, int height) {
    if (camera == null) {
      // openCamera() opens cameraId, the same camera the cached preview sizes came from.
      openCamera();
    }
    if (camera == null) return;
    parameters = camera.getParameters();
    if (parameters == null) return;
    // 获取摄像头支持的PictureSize列表
    if (parameters.getSupportedPictureSizes() != null
        && parameters.getSupportedPictureSizes().size() > 0) {
      // Uses the first picture size the camera lists.
      parameters.setPictureSize(parameters.getSupportedPictureSizes().get(0).width,
          parameters.getSupportedPictureSizes().get(0).height);
    }
    // Focus modes are tried in the order continuous video, continuous picture, infinity; if none
    // is supported, the camera keeps its current mode.
    if (parameters.getSupportedFocusModes() != null) {
      if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
      } else if (parameters.getSupportedFocusModes()
          .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
      } else if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
      }
    }

    // The size comes from findOptimalSize, so it is one the camera reported as supported.
    parameters.setPreviewSize(width, height);

    camera.setParameters(parameters);
  }

  public final void onSurfaceCreated(SurfaceHolder holder) {
    openCamera();

    if (camera == null) return;

    new Handler().postDelayed(() -> startPreviewOn(holder), 500);
  }

  private void startPreviewOn(SurfaceHolder holder) {
    try {
      camera.setPreviewDisplay(holder);
      // Sets the preview rotation from the display's current rotation through getPreviewDegree.
      camera.setDisplayOrientation(getPreviewDegree());
      camera.startPreview();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void startPreview() {
    try {
      camera.setPreviewDisplay(surfaceHolder);
      camera.setDisplayOrientation(getPreviewDegree());
      camera.startPreview();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private int getPreviewDegree() {
    int degree = 0;
    WindowManager systemService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    int rotation = systemService.getDefaultDisplay().getRotation();
    // Display rotation 0 maps to 90, 90 to 0, 180 to 270 and 270 to 180; any other value leaves 0.
    switch (rotation) {
      case Surface.ROTATION_0:
        degree = 90;
        break;
      case Surface.ROTATION_90:
        degree = 0;
        break;
      case Surface.ROTATION_180:
        degree = 270;
        break;
      case Surface.ROTATION_270:
        degree = 180;
        break;
    }
    return degree;
  }

  public final Camera.Size findOptimalSize(int width, int height, List<Camera.Size> choices) {
    for (Camera.Size option : choices) {
      // Width and height are compared swapped, so a 1080 by 1920 surface matches a 1920 by 1080
      // preview size exactly.
      if (option.width == height && option.height == width) {
        return option;
      }
    }
    // 找不到，那基本上就是比例不对
    float targetRatio = (float) height / width;

    // The fallback picks the size whose width/height is closest to the surface's height/width. For
    // a 1080 by 2200 surface the target is about 2.04, so 1920 by 1080 (1.78) beats 1280 by 960
    // (1.33). The result is null only for an empty list, which surfaceChanged rules out.
    float minRatioDiff = Float.MAX_VALUE;
    Camera.Size optimalSize = null;
    for (Camera.Size size : choices) {
      float ratio = (float) size.width / size.height;
      float diff = Math.abs(targetRatio - ratio);
      if (diff < minRatioDiff) {
        minRatioDiff = diff;
        optimalSize = size;
      }
    }
    return optimalSize;
  }

  private void triggerAutoFocus(View view) {
    if (camera == null) return;
    try {
      // The empty callback ignores the focus result, and a RuntimeException from autoFocus is
      // logged instead of thrown.
      camera.autoFocus(new Camera.AutoFocusCallback() {
        @Override public void onAutoFocus(boolean success, Camera camera) {
        }
      });
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
  }
}
