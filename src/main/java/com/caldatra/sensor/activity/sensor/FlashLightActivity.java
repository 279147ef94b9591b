/*
 * Drives the camera flash as a torch with an optional blink mode, and falls back to full screen
 * brightness when the device reports no flash. A button toggles the torch through TorchUtils and
 * its static flag IS_TORCH_ON. While the torch is on the blink switch is disabled, and while
 * blinking the button is disabled. Turning the switch on opens a speed dialog, and the chosen
 * speed starts a BlinkThread, which the UI thread stops through the volatile fields IS_BLINK and
 * blinkThread. The mode checkbox value is passed to every TorchUtils flash call, and camera
 * permission is requested at creation.
 */
package com.caldatra.sensor.activity.sensor;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.TorchUtils;

import common.BlinkSpeedDialog;

public class FlashLightActivity extends BaseActivity {
    /**
     * Set from TorchUtils.frontFlashLightId(): true for any result other than -1.
     */
    public boolean hasFlashLight = false; // 是否有前置闪光灯
    /**
     * Written on the UI thread and polled by BlinkThread; volatile so the loop sees a false write
     * and ends.
     */
    public volatile boolean IS_BLINK = false;  // 判断是否开启闪烁模式
    public LinearLayout flashLayout;
    public CheckBox modeCheckBox;
    public Switch flashSwitch;
    public Context context;
    public ImageButton torchButton;
    public BlinkSpeedDialog speedDialog;
    /**
     * The thread allowed to blink; replacing it makes any older thread's loop condition fail, so
     * only one keeps toggling the flash.
     */
    public volatile Thread blinkThread;

    /**
     * Turns the flash off for blinkSpeed milliseconds and on for 30 ms, repeating until stopped,
     * then leaves the flash off.
     */
    public class BlinkThread extends Thread {
        public int blinkSpeed;

        public BlinkThread(int speed) {
            blinkSpeed = speed;
        }

        @Override
        public void run() {
            try {
                // Both conditions are re-read each cycle, so a stop takes effect within one off
                // and one on period, e.g. up to 930 ms when blinkSpeed is 900.
                while (IS_BLINK && blinkThread == this) {
                    // close flash
                    TorchUtils.closeFlash(modeCheckBox.isChecked());
                    SystemClock.sleep(blinkSpeed);

                    // open flash
                    TorchUtils.openFlash(context, modeCheckBox.isChecked());
                    SystemClock.sleep(30);
                }
                // close flash when stop blink
                TorchUtils.closeFlash(modeCheckBox.isChecked());
            } catch (final Exception e) {
                // Toasts must be shown on the UI thread, so the error message is posted there; by
                // this point the loop has already ended.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(FlashLightActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_light);

        setupTitle();
        setupFavoriteButton();

        context = this;

        // 检查权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    1);
        }

        // findViewById
        torchButton = findViewById(R.id.flashlightButton);
        flashLayout = findViewById(R.id.root_flash);
        modeCheckBox = findViewById(R.id.flashMode);
        flashSwitch = findViewById(R.id.flashSwitch);

        // 判断是否有前置闪光灯
        if (TorchUtils.frontFlashLightId() == -1) {
            // INVISIBLE hides the layout but keeps its space, so the rest of the screen does not
            // shift.
            flashLayout.setVisibility(View.INVISIBLE);
            hasFlashLight = false;
        } else {
            flashLayout.setVisibility(View.VISIBLE);
            hasFlashLight = true;
        }


        // 检查设备是否支持闪光灯
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            // 闪光灯控制
            torchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The static flag is read before acting and flipped only afterwards, so each
                    // branch works from the state before the click.
                    if (!TorchUtils.IS_TORCH_ON) {
                        TorchUtils.openFlash(context, modeCheckBox.isChecked());

                        // 将背景设置为开启效果
                        torchButton.setBackgroundResource(R.drawable.ic_buy_intelui_openlight);

                        // Blink mode is blocked while the torch is steadily on.
                        flashSwitch.setEnabled(false);
                    } else {

                        TorchUtils.closeFlash(modeCheckBox.isChecked());

                        // 将背景设置为关闭效果
                        torchButton.setBackgroundResource(R.drawable.ic_buy_intelui_closelight);

                        flashSwitch.setEnabled(true);
                    }
                    TorchUtils.IS_TORCH_ON = !TorchUtils.IS_TORCH_ON;
                }
            });

            // 闪光灯闪烁控制
            flashSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {
                        // A new dialog is built each time the switch is turned on; speedDialog
                        // always holds the latest one.
                        speedDialog = new BlinkSpeedDialog(FlashLightActivity.this);
                        speedDialog.setOnCancelClickListener(new BlinkSpeedDialog.OnCancelClickListener() {
                            @Override
                            public void onCancelClick() {
                                speedDialog.dismiss();
                                // Unchecking the switch fires onCheckedChanged with false, which
                                // clears IS_BLINK again and re-enables the torch button.
                                flashSwitch.setChecked(false);
                                IS_BLINK = false;
                            }
                        });

                        speedDialog.setOnSpeedSelectListener(new BlinkSpeedDialog.OnSpeedSelectListener() {
                            @Override
                            public void onClick(int which) {
                                IS_BLINK = true; // start blink

                                // set different blinkSpeed with different level
                                int speedLevel = 1000 - (which + 1) * 100;

                                // speedLevel is the off time in milliseconds: which 0 gives 1000 -
                                // 100 = 900 ms and which 2 gives 700 ms, so higher choices blink
                                // faster.
                                blinkThread = new BlinkThread(speedLevel);
                                // blinkThread is assigned before start, so the new thread passes
                                // its own identity check from its first cycle.
                                blinkThread.start();

                                // 灯光设置无效
                                torchButton.setEnabled(false);

                                // not forget close dialog
                                speedDialog.dismiss();
                            }
                        });

                        // show dialog
                        speedDialog.show();

                    } else {

                        // The running BlinkThread sees this on its next check and turns the flash
                        // off before it ends.
                        IS_BLINK = false; // stop blink

                        // 灯光设置生效
                        torchButton.setEnabled(true);
                    }
                }
            });
        } else {
            Toast.makeText(this, "你的手机没有闪光灯!\n  启用屏幕手电模式!", Toast.LENGTH_SHORT).show();
            torchButton.setVisibility(View.INVISIBLE);
            flashSwitch.setVisibility(View.INVISIBLE);
            // Screen-light mode: the window is set to full brightness instead.
            setMaxScreenBrightness();
        }
        setupBackButton();
    }

    // 设置屏幕最大亮度
    public final void setMaxScreenBrightness() {
        Window window = getWindow();
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        // 1.0F is the maximum; it overrides the system brightness only while this window is shown.
        localLayoutParams.screenBrightness = 1.0F;
        window.setAttributes(localLayoutParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any blink loop, then broadcasts the standard app-widget update action.
        IS_BLINK = false;
        sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty result array means the request was interrupted, and it is treated like a
            // denial.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(context, "程序无法正常运行", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // 设置背景
    @Override
    public void onResume() {
        super.onResume();
        // Brings the button image back in line with the static torch flag each time the screen
        // returns.
        if (TorchUtils.IS_TORCH_ON) {
            torchButton.setBackgroundResource(R.drawable.ic_buy_intelui_openlight);
        } else {
            torchButton.setBackgroundResource(R.drawable.ic_buy_intelui_closelight);
        }
    }
}
