/*
 * Shows a protractor image over either a plain background or a live camera preview, toggled by the
 * rotate button. Each press requests camera permission and, once granted, flips zoomView's
 * visibility along with the button icon and background. Pause and resume are forwarded to the
 * ZoomView, and the favorite button adds or removes this screen from my tools.
 */
package com.caldatra.sensor.activity.sensor;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.belrovio.utils.ToastUitls;
import cn.belrovio.widget.color.ColorImageView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.widget.ZoomView;

import permission.PermissionRequestBuilder;

public class ProtractorSecondActivity extends BaseActivity {
    public ZoomView zoomView;
    public ImageView rotateButton;
    public ImageView backgroundView;
    public boolean isFavorite3 = false;

    /**
     * Holds this activity; assigned in onCreate.
     */
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_protractor_second);

        context = this;

        rotateButton = findViewById(R.id.iv_rotate1);

        backgroundView = findViewById(R.id.iv_protractor_bg);
        zoomView = (ZoomView) findViewById(R.id.zoomView);

        // Starts without the camera; zoomView's visibility is the only state
        // onCameraPermissionResult checks to choose the direction of the toggle.
        zoomView.setVisibility(View.INVISIBLE);

        rotateButton.setImageResource(R.drawable.ic_vertical_rotate);
        backgroundView.setBackgroundResource(R.drawable.ic_protractor_2_bg);

        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCamera(ProtractorSecondActivity.this);

            }
        });

        setupFavoriteButton();

        findViewById(R.id.close_btn).setOnClickListener(this::onCloseClicked);

    }

    /**
     * Static wrapper used by the click listener; it calls requestCameraPermission on the given
     * activity.
     */
    public static void requestCamera(ProtractorSecondActivity activity) {
        activity.requestCameraPermission();
    }

    public final void requestCameraPermission() {
        new PermissionRequestBuilder(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(this::onCameraPermissionResult);
    }

    private void onCameraPermissionResult(Boolean granted) throws Throwable {
        // When denied, only a short toast is shown. When granted, showing the preview opens the
        // camera before restartPreviewDelayed, while hiding it only changes visibility and images
        // and makes no camera call.
        if (granted) {
            if (zoomView.getVisibility() == View.VISIBLE) {
                zoomView.setVisibility(View.INVISIBLE);
                rotateButton.setImageResource(R.drawable.ic_vertical_rotate);
                backgroundView.setBackgroundResource(R.drawable.ic_protractor_2_bg);
            } else {
                zoomView.setVisibility(View.VISIBLE);
                rotateButton.setImageResource(R.drawable.ic_horizontal_rotate);
                backgroundView.setBackgroundResource(R.drawable.ic_protractor_2_bg_2);
                zoomView.openCamera();
                zoomView.restartPreviewDelayed();
            }
        } else {
            ToastUitls.showShortToast(this, "本操作需要相机权限");
        }
    }

    @Override
    public void onPause() {
        if (zoomView != null) {
            zoomView.pause();
        }

        super.onPause();
    }

    @Override
    public void onPostResume() {
        // resume is forwarded whatever the current mode is, including while the preview is hidden.
        if (zoomView != null) {
            zoomView.resume();
        }

        super.onPostResume();
    }

    public final void closeActivity() {
        finish();
    }

    private void onCloseClicked(View view) {
        closeActivity();
    }

    @Override
    public void setupFavoriteButton() {
        // Initial icon reflects isSensorInMyTools.
        isFavorite3 = isSensorInMyTools();
        ColorImageView colorImageView = findViewById(R.id.favorite_button);
        colorImageView.resume(true);
        colorImageView.setVisibility(View.VISIBLE);
        if (isFavorite3) {
            colorImageView.setColorDrawable("favorite");
        } else {
            colorImageView.setColorDrawable("favorite_border");
        }
        colorImageView.setOnClickListener(view -> toggleFavorite3(colorImageView, view));
    }

    /**
     * Chooses by the icon's drawable name and keeps isFavorite3 and the my-tools entry in step
     * with it.
     */
    private void toggleFavorite3(ColorImageView colorImageView, View view) {
        if (colorImageView.getColorDrawable().equals("favorite")) {
            colorImageView.setColorDrawable("favorite_border");
            isFavorite3 = false;
            removeFromMyTools();

        } else {
            isFavorite3 = true;
            colorImageView.setColorDrawable("favorite");
            addToMyTools();
        }
    }


}
