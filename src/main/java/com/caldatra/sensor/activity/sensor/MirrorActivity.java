/*
 * Shows a camera mirror in a MirrorView once camera permission is granted. The camera is opened
 * and its preview restarted in the permission callback, and MirrorView pauses and resumes that
 * camera with the activity lifecycle.
 */
package com.caldatra.sensor.activity.sensor;

import android.Manifest;
import android.os.Bundle;

import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.widget.MirrorView;

import permission.PermissionRequestBuilder;

public class MirrorActivity extends BaseActivity {

    public MirrorView mirrorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mirror);
        mirrorView = findViewById(R.id.mirrorView);


        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();

        new PermissionRequestBuilder(this)
                //设置权限
                .request(Manifest.permission.CAMERA)
                //请求权限
                .subscribe(this::onCameraPermission);
    }

    /**
     * Receives the request's outcome. On a grant, the camera is opened first and the preview is
     * restarted after it.
     */
    private void onCameraPermission(Boolean isAllow) throws Throwable{
        if(isAllow){
            mirrorView.openCamera();
            mirrorView.restartPreview();
        }else {
            // On refusal only a toast is shown, and the camera is not opened here.
            ToastUitls.showShortToast(this,"本操作需要相机权限");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mirrorView != null) {
            mirrorView.pauseCamera();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mirrorView != null) {
            mirrorView.resumeCamera();
        }
    }
}
