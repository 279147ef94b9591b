/*
 * Hides a view when the callback fires: hideOverlay sets whatever JCameraView.O00000oO returns for
 * the stored cameraView to INVISIBLE, which keeps its layout space.
 */
package app.camera.listener;

import android.view.View;

import com.cjt2325.cameralibrary.JCameraView;

public class ViewHideListener implements CameraEventHost.ViewHideCallback {

  public final JCameraView cameraView;

  public ViewHideListener(JCameraView cameraView) {
    this.cameraView = cameraView;
  }

  @Override
  public void hideOverlay() {
    JCameraView.O00000oO(cameraView).setVisibility(View.INVISIBLE);
  }
}
