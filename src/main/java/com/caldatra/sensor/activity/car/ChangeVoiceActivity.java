/*
 * Shows the device's media volume and lets the user raise or lower it one step at a time with two
 * buttons, refusing steps past the limits with a toast. Hardware volume changes arrive through the
 * registered VolumeChangeHelper listener and refresh the same label, so the label follows changes
 * from either source. The listener is registered in onCreate and released in onDestroy.
 */
package com.caldatra.sensor.activity.car;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.belrovio.utils.ToastUitls;
import cn.belrovio.utils.VolumeUtil;

import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.VolumeChangeHelper;
import com.caldatra.sensor.R;

/**
 *调节媒体音量
 */
public class ChangeVoiceActivity extends BaseActivity implements View.OnClickListener, VolumeChangeHelper.VolumeChangeListener {
    @BindView(R.id.add_btn)
    public ImageView addBtn;
    @BindView(R.id.reduce_btn)
    public ImageView reduceBtn;
    @BindView(R.id.center)
    public TextView center;
    /**
     * Set to the activity itself in onCreate; used for the toasts and the helper objects.
     */
    public Context context;
    public VolumeChangeHelper volumeChangeHelper;

    public VolumeUtil volumeUtil;
    /**
     * Last volume read or computed; in onClick it holds the requested step, which may be out of
     * range when a toast is shown.
     */
    public int currentVolume;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_voice);
        setupBackButton();
        setupTitle();
        setupFavoriteButton();
        setupStatusBar();
        context = this;
        // The helper is created and registered here so onVolumeUp and onVolumeDownToMin receive
        // volume changes while the screen is open.
        volumeChangeHelper = new VolumeChangeHelper(context);
        volumeChangeHelper.registerVolumeChangeListener(this);
        volumeUtil = new VolumeUtil(context);
        addBtn.setOnClickListener(this);
        reduceBtn.setOnClickListener(this);
        currentVolume = volumeUtil.getMediaVolume();
        center.setText("当前媒体播放音量：" + currentVolume);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_btn:
                // Reads the live volume rather than currentVolume, so a step is always taken from
                // the real level; at 15 of a maximum 15 the request is 16, which exceeds the
                // maximum and only shows a toast.
                currentVolume = volumeUtil.getMediaVolume() + 1;
                if (currentVolume > volumeUtil.getMediaMaxVolume()) {
                    ToastUitls.showShortToast(context, "当前媒体播放音量已经最大");
                    return;
                }
                volumeUtil.setMediaVolume(currentVolume);
                // The label is filled from a fresh read, not from currentVolume, so it shows the
                // level actually applied.
                center.setText("当前媒体播放音量：" + volumeUtil.getMediaVolume());
                break;
            case R.id.reduce_btn:
                // At volume 0 the request becomes -1, which fails the check below, so the volume
                // is left at 0.
                currentVolume = volumeUtil.getMediaVolume() - 1;
                if (currentVolume < 0) {
                    ToastUitls.showShortToast(context, "当前媒体播放音量已经最小");
                    return;
                }
                volumeUtil.setMediaVolume(currentVolume);
                center.setText("当前媒体播放音量：" + volumeUtil.getMediaVolume());
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (volumeChangeHelper != null) {
            // Unregistered before super.onDestroy so no callback reaches this activity after it is
            // gone.
            volumeChangeHelper.unregisterReceiver();
        }
        super.onDestroy();
    }

    @Override
    public void onVolumeUp() {
        // Both callbacks only re-read the current level; the direction of the change does not
        // matter.
        currentVolume = volumeUtil.getMediaVolume();
        center.setText("当前媒体播放音量：" + volumeUtil.getMediaVolume());
    }

    @Override
    public void onVolumeDownToMin() {
        currentVolume = volumeUtil.getMediaVolume();
        center.setText("当前媒体播放音量：" + volumeUtil.getMediaVolume());

    }


}
