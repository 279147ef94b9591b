/*
 * Shows live battery readings and the time since boot. A receiver registered in onCreate takes
 * each battery-changed broadcast, stores level and scale in fields, posts message 0 to barHandler
 * to resize the percentage bar, and writes the other readings into the text views bound by
 * bindViews. Separately, onResume starts a ClockTicker thread that posts message 1 to
 * uptimeHandler about once a second, and that handler rewrites the uptime text. onPause stops the
 * ticker by clearing the static running flag and clockThread. The handlers and the receiver reach
 * the fields through the static get/set helpers at the bottom.
 */
package com.caldatra.sensor.activity.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

/**
 * 电池信息界面
 * 显示电池状态、充电方式、电量百分比、电池数值、电池容量、电池电压、电池温度、电池科技、是否健康和开机时长
 */
public class BatteryActivity extends BaseActivity {
    /**
     * Static, so every instance of this screen shares it. ClockTicker keeps looping while it is
     * true and it is its screen's clockThread; startClock sets it to true before starting the
     * thread, and onPause clears both.
     */
    public static boolean running = false;

    /**
     * Each view is null until bindViews runs, and the receiver and uptimeHandler write into them
     * after that.
     */
    public TextView statusText;//电池状态
    public TextView plugText;//充电方式
    public TextView levelText;//电池数值
    public TextView scaleText;//电池容量
    public TextView voltageText;//电池电压
    public TextView temperatureText;//电池温度
    public TextView technologyText;//电池科技
    public TextView healthText;//电池是否健康
    public TextView uptimeText;//开机时长

    /**
     * This is the ticker currently allowed to loop. onPause nulls it, so the old thread's loop
     * check fails and a later onResume starts a fresh one.
     */
    public ClockTicker clockThread;

    /**
     * The receiver stores level and scale here before posting to barHandler, which reads them
     * back. For example, level 45 with scale 100 gives a percent of 45.
     */
    public int batteryLevel;
    public int batteryScale;
    /**
     * This is 87% of the background image width, measured again on every bar update. A 200 px
     * image gives 174.0.
     */
    public double barMaxWidth;
    public int percent;

    /**
     * The flag is static, so this tells whether tickers are meant to run at all, not whether this
     * instance's ticker is running.
     */
    public static boolean isRunning() {
        return running;
    }

    /**
     * Reacts only to ACTION_BATTERY_CHANGED. It is registered in onCreate and unregistered in
     * onDestroy.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {

                //电池电量，数字
                setBatteryLevel(BatteryActivity.this, intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0));
                //电池最大容量，数字
                setBatteryScale(BatteryActivity.this, intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100));

                // Level and scale are stored first because barHandler reads them back when it
                // handles message 0. The handler was created on the main thread, so the message
                // runs later from the main thread's queue.
                barHandler.sendEmptyMessage(0x00);//手机中间的电池进度条

                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
                int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                // Here a missing scale shows as 0, while the copy stored above for the bar
                // defaults to 100.
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
                int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
                // The value is in tenths of a degree, so a reading of 315 is shown below as 31.5℃.
                int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                String technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);

                getLevelText(BatteryActivity.this).setText(level + "");
                getScaleText(BatteryActivity.this).setText(scale + "");
                getVoltageText(BatteryActivity.this).setText(voltage + "mV");
                //温度单位为0.1℃
                getTemperatureText(BatteryActivity.this).setText(temperature / 10f + "℃");
                getTechnologyText(BatteryActivity.this).setText(technology + "");
                // elapsedRealtime() counts milliseconds since boot, including deep sleep.
                getUptimeText(BatteryActivity.this).setText(formatUptimeOf(BatteryActivity.this, SystemClock.elapsedRealtime()));

                //未知状态值不更新显示
                String statusString = null;
                switch (status) {
                    case BatteryManager.BATTERY_STATUS_UNKNOWN:
                        // BATTERY_STATUS_UNKNOWN is one of the listed codes, so it does get a
                        // string. The default of 0 for a missing extra matches no case, and the
                        // text keeps its old value.
                        statusString = getResources().getString(R.string.battery_status_unknown);
                        break;
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        statusString = getResources().getString(R.string.battery_status_charging);
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        statusString = getResources().getString(R.string.battery_status_discharging);
                        break;
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        statusString = getResources().getString(R.string.battery_status_not_charging);
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        statusString = getResources().getString(R.string.battery_status_full);
                        break;
                }
                if (statusString != null) {
                    getStatusText(BatteryActivity.this).setText(statusString);
                }

                //未知健康值不更新显示
                String healthString = null;
                switch (health) {
                    // As with status, a missing extra defaults to 0, which matches none of these
                    // codes.
                    case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                        healthString = getResources().getString(
                                R.string.battery_health_unknown);
                        break;
                    case BatteryManager.BATTERY_HEALTH_GOOD:
                        healthString = getResources().getString(R.string.battery_health_good);
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                        healthString = getResources().getString(R.string.battery_health_overheat);
                        break;
                    case BatteryManager.BATTERY_HEALTH_DEAD:
                        healthString = getResources().getString(R.string.battery_health_dead);
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                        healthString = getResources().getString(
                                R.string.battery_health_voltage);
                        break;
                    case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                        healthString = getResources().getString(
                                R.string.battery_health_unspecified_failure);
                        break;
                }
                if (healthString != null) {
                    getHealthText(BatteryActivity.this).setText(healthString);
                }

                String acString;
                // Only AC and USB get a label. Any other value, such as 0 when unplugged, clears
                // the text instead of keeping the old one.
                switch (plugged) {
                    case BatteryManager.BATTERY_PLUGGED_AC:
                        acString = getResources().getString(R.string.battery_plugged_ac);
                        getPlugText(BatteryActivity.this).setText(acString);
                        break;
                    case BatteryManager.BATTERY_PLUGGED_USB:
                        acString = getResources().getString(R.string.battery_plugged_usb);
                        getPlugText(BatteryActivity.this).setText(acString);
                        break;
                    default:
                        getPlugText(BatteryActivity.this).setText("");
                        break;
                }
            }
        }
    };

    /**
     * 中间电池具体百分比显示
     */
    public Handler barHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x00) {
                ImageView barImageView = (ImageView) findViewById(R.id.imageViewBackground);
                // getWidth is 0 until the image has been laid out. An update that arrives earlier
                // therefore sets barMaxWidth, and with it the bar width, to 0.
                double maxWidth = barImageView.getWidth();
                setBarMaxWidth(BatteryActivity.this, maxWidth * 0.87);

                TextView percentTextView = (TextView) findViewById(R.id.textViewPercent);
                ImageView barStatusImageView = (ImageView) findViewById(R.id.imageViewStatus);
                // Integer division truncates: level 37 of scale 100 gives 37, and level 1 of scale
                // 3 gives 33.
                setPercent(BatteryActivity.this, getBatteryLevel(BatteryActivity.this) * 100 / getBatteryScale(BatteryActivity.this));
                percentTextView.setText(getPercent(BatteryActivity.this) + "%");


                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) barStatusImageView.getLayoutParams();
                // The bar width in pixels scales with level. With a 200 px background the max
                // width is 174.0, and level 50 of 100 gives 87.
                layoutParams.width = (int) (getBatteryLevel(BatteryActivity.this) * getBarMaxWidth(BatteryActivity.this) / getBatteryScale(BatteryActivity.this));
                barStatusImageView.setLayoutParams(layoutParams);
            }
        }
    };

    /**
     * Splits milliseconds into hours, minutes and seconds by integer division and zero-pads each
     * part to two digits. Hours do not wrap at 24, so 90061000 ms becomes 90061 s, which is 25 h,
     * 1 min and 1 s, and prints as 25:01:01.
     */
    public final String formatUptime(long millisFromBoot) {
        int totalSeconds = (int) (millisFromBoot / 1000);
        int hours = totalSeconds / 3600;
        int remainder = totalSeconds % 3600;
        int minutes = remainder / 60;
        int seconds = remainder % 60;

        String secondsString = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
        String minutesString = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        String hoursString = hours < 10 ? "0" + hours : String.valueOf(hours);

        return hoursString + ":" + minutesString + ":" + secondsString;
    }

    /**
     * Starts a thread only when the passed reference is null. The new thread becomes clockThread.
     */
    public final void startClock(Thread thread) {
        if (thread == null) {
            running = true;
            // clockThread is assigned before start, so the new thread's loop check sees itself as
            // current on its first pass.
            thread = clockThread = new ClockTicker();
            thread.start();
        }
    }

    /**
     * The condition is checked only before each sleep. A thread that is sleeping when onPause runs
     * still posts one more tick before it exits.
     */
    public class ClockTicker extends Thread {
        @Override
        public void run() {
            while (running && clockThread == this) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The tick goes through uptimeHandler because that handler runs on the main
                // thread, where the text view may be changed.
                Message msg = new Message();
                msg.what = 1;
                uptimeHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Each tick reads elapsedRealtime again instead of counting ticks, so the shown time stays
     * correct even when ticks are late or interrupted.
     */
    public Handler uptimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                getUptimeText(BatteryActivity.this).setText(formatUptimeOf(BatteryActivity.this, SystemClock.elapsedRealtime()));
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery);

        //注册广播接收电池变化
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // The receiver is registered just above, but the battery broadcast reaches onReceive
        // through the main thread after onCreate returns, so the views are bound before it writes
        // to them.
        bindViews();
        setupBackButton();
        setupTitle();
        setupFavoriteButton();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back event is handled, and auto-repeat events from a held key are
        // ignored. It finishes the screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        // Passing clockThread means a ticker is created only when none is current, that is, on the
        // first resume or after a pause.
        startClock(clockThread);
        super.onResume();
    }

    @Override
    public void onPause() {
        // Both are cleared so the old thread's loop check fails. The flag is static, so pausing
        // any instance stops every ticker at its next check.
        running = false;
        clockThread = null;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // This pairs with the registration in onCreate. The receiver stays registered while the
        // screen is paused, so battery updates keep arriving until it is destroyed.
        unregisterReceiver(batteryReceiver);
        super.onDestroy();
    }

    /**
     * Must run before the receiver or uptimeHandler touches the text views.
     */
    public final void bindViews() {
        statusText = findViewById(R.id.textViewStatus);
        plugText = findViewById(R.id.textViewPlug);
        levelText = findViewById(R.id.textViewLevel);
        scaleText = findViewById(R.id.textViewScale);
        voltageText = findViewById(R.id.textViewVoltage);
        temperatureText = findViewById(R.id.textViewTemperature);
        technologyText = findViewById(R.id.textViewTechnology);
        healthText = findViewById(R.id.textViewHealth);
        uptimeText = findViewById(R.id.textViewUpTime1);
    }

    public static String formatUptimeOf(BatteryActivity activity, long millisFromBoot) {
        return activity.formatUptime(millisFromBoot);
    }

    /**
     * Each static accessor reads or writes one field of the given activity. Each setter returns
     * the value it stored.
     */
    public static TextView getHealthText(BatteryActivity activity) {
        return activity.healthText;
    }

    public static int getBatteryLevel(BatteryActivity activity) {
        return activity.batteryLevel;
    }

    public static int setBatteryLevel(BatteryActivity activity, int batteryLevel) {
        activity.batteryLevel = batteryLevel;
        return batteryLevel;
    }

    public static int getBatteryScale(BatteryActivity activity) {
        return activity.batteryScale;
    }

    public static int setBatteryScale(BatteryActivity activity, int batteryScale) {
        activity.batteryScale = batteryScale;
        return batteryScale;
    }

    public static TextView getPlugText(BatteryActivity activity) {
        return activity.plugText;
    }

    public static double setBarMaxWidth(BatteryActivity activity, double maxWidth) {
        activity.barMaxWidth = maxWidth;
        return maxWidth;
    }

    public static double getBarMaxWidth(BatteryActivity activity) {
        return activity.barMaxWidth;
    }

    public static int getPercent(BatteryActivity activity) {
        return activity.percent;
    }

    public static int setPercent(BatteryActivity activity, int percent) {
        activity.percent = percent;
        return percent;
    }

    public static TextView getTemperatureText(BatteryActivity activity) {
        return activity.temperatureText;
    }

    public static TextView getScaleText(BatteryActivity activity) {
        return activity.scaleText;
    }

    public static TextView getLevelText(BatteryActivity activity) {
        return activity.levelText;
    }

    public static TextView getVoltageText(BatteryActivity activity) {
        return activity.voltageText;
    }

    public static TextView getTechnologyText(BatteryActivity activity) {
        return activity.technologyText;
    }

    public static TextView getUptimeText(BatteryActivity activity) {
        return activity.uptimeText;
    }

    public static TextView getStatusText(BatteryActivity activity) {
        return activity.statusText;
    }

}
