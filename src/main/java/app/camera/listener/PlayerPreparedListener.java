/*
 * Reacts to a MediaPlayer finishing preparation by calling start() on the object that
 * JCameraView.O00000oo returns for the stored controller's cameraView.
 */
package app.camera.listener;

import android.media.MediaPlayer;

import com.cjt2325.cameralibrary.JCameraView;

public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

  public final PreviewController previewController;

  public PlayerPreparedListener(PreviewController previewController) {
    this.previewController = previewController;
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    JCameraView.O00000oo(previewController.cameraView).start();
  }
}
