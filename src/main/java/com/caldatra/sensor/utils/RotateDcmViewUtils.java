package com.caldatra.sensor.utils;

import android.app.Activity;

import com.caldatra.sensor.activity.picture.RotateActivity;
import com.caldatra.sensor.widget.DrawViewer;

import display.DisplayConfig;

import draw.AppLog;
import draw.HighLightManager;

import helper.ScreenUtil2;

import listener.DrawBeginListener;

import state.DcmViewState;

/**
 * The rotate and reset half of DcmViewUtils for the rotate screen: quarter turns, reset, and the
 * redraw callback of the viewer. The rotate screen makes no notes, so there is no text box here.
 */
public class RotateDcmViewUtils {

    private static final String TAG = RotateDcmViewUtils.class.getSimpleName();

    private final DrawViewer dcmViewer;

    public RotateDcmViewUtils(RotateActivity activity, DrawViewer dcmViewer) {
        this.dcmViewer = dcmViewer;
    }

    /**
     * 用户图片是否变化
     */
    public void isChange(Boolean isChange) {
        if (dcmViewer != null) {
            dcmViewer.setResetMatrix(isChange);
        }
    }

    /**
     * The viewer asks for a redraw through this listener; taps in text mode are ignored here.
     */
    public void drawTextListener() {
        dcmViewer.setOnDrawBeginListener(new DrawBeginListener() {
            @Override
            public void callback(float x, float y, float formatX, float formatY) {
            }

            @Override
            public void callback() {
                dcmViewer.invalidate();
            }
        });
    }

    /**
     * 页面回正
     */
    public void initdefault(Activity activity) {
        if (DcmViewState.rotation != 0.0F) {
            DcmViewState.rotation = 0;
            dcmViewer.setRotation(DcmViewState.rotation);
        }
        DisplayConfig.drawMode = DisplayConfig.defaultMode;
        DisplayConfig.scale = 1.0f;
        DcmViewState.currentIndex = 0;
        DcmViewState.baseWidth = ScreenUtil2.pxToDp(ScreenUtil2.getWindowWidth(activity));
        DcmViewState.scale = DcmViewState.defaultScale;
        DcmViewState.horizontalFlip = false;
        DcmViewState.verticalFlip = false;
        DcmViewState.rotation = 0.0F;
        HighLightManager.clearAll();
    }

    /**
     * 逆时针旋转 (a quarter to the left): 0, -90, -180, -270, 0
     */
    public void leftRotate() {
        if (DcmViewState.rotation == -270) {
            DcmViewState.rotation = 0;
        } else {
            DcmViewState.rotation -= 90.00f;
        }
        AppLog.d(TAG, "leftRotate" + DcmViewState.rotation);
        dcmViewer.setRotation(DcmViewState.rotation);
        dcmViewer.invalidate();
    }

    /**
     * 顺时针旋转 (a quarter to the right): 0, 90, 180, 270, 0
     */
    public void rightRotate() {
        if (DcmViewState.rotation == 270) {
            DcmViewState.rotation = 0;
        } else {
            DcmViewState.rotation += 90.00f;
        }
        dcmViewer.setRotation(DcmViewState.rotation);
        dcmViewer.invalidate();
    }

    /**
     * Back to no rotation and no mirroring.
     */
    public void photo_reset() {
        if (DcmViewState.rotation != 0.0F) {
            DcmViewState.rotation = 0.0F;
            dcmViewer.setRotation(DcmViewState.rotation);
        }
        DcmViewState.scale = DcmViewState.defaultScale;
        DcmViewState.horizontalFlip = false;
        DcmViewState.verticalFlip = false;
        DcmViewState.flipHorizontal = false;
        DcmViewState.flipVertical = false;
        DcmViewState.currentMode = DcmViewState.ORIGINAL;
        DisplayConfig.drawMode = DisplayConfig.defaultMode;
        HighLightManager.clearAll();
    }
}
