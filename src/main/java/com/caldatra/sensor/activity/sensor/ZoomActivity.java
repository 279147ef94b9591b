/*
 * Camera zoom screen: a seek bar sets the ZoomView's zoom level, and the camera is opened once
 * camera permission is granted at startup. Pause and resume are forwarded to the ZoomView after
 * the base class has handled them.
 */
package com.caldatra.sensor.activity.sensor;

import android.Manifest;
import android.os.Bundle;
import android.widget.SeekBar;

import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.widget.ZoomView;

import permission.PermissionRequestBuilder;

public class ZoomActivity extends BaseActivity {
    public ZoomView zoomView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zoom);

        setupTitle();
        setupBackButton();
        setupStatusBar();
        setupFavoriteButton();

        zoomView = (ZoomView) findViewById(R.id.zoomView);
        SeekBar seekBar = (SeekBar) findViewById(R.id.seekBar);
        // Progress 0–300 is divided by 10 with integer division, so zoom takes whole steps 0–30;
        // e.g. progress 157 sets zoom 15, as does any value from 150 to 159.
        seekBar.setMax(300);
        seekBar.setProgress(0);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                getZoomView(ZoomActivity.this).setZoom(progress / 10);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The request is made on every onCreate; without permission, the camera is never opened
        // and only a toast appears.
        new PermissionRequestBuilder(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(this::onCameraPermissionResult);

    }

    private void onCameraPermissionResult(Boolean granted) throws Throwable {
        if (granted) {
            zoomView.openCamera();
            zoomView.restartPreviewDelayed();
        } else {
            ToastUitls.showShortToast(this, "本操作需要相机权限");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (zoomView != null) {
            zoomView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (zoomView != null) {
            zoomView.resume();
        }
    }

    /**
     * Static accessor used by the seek-bar listener to reach zoomView.
     */
    public static ZoomView getZoomView(ZoomActivity activity) {
        return activity.zoomView;
    }

}
