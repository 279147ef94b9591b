/*
 * Shows a bubble level and two angle readouts computed from accelerometer and magnetometer
 * readings. onResume registers this activity for both sensors. Each event refreshes the stored
 * copy of one sensor's values and then recomputes a rotation matrix, and from it azimuth, pitch
 * and roll. updateLevel passes the negated roll and the pitch, in radians, to the LevelView and
 * writes whole-degree values into the two text views. Listeners are removed in onPause and again
 * in onStop.
 */
package com.caldatra.sensor.activity.tools;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import butterknife.ButterKnife;

import cn.belrovio.widget.color.ColorTextView;
import cn.belrovio.widget.tools.LevelView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

public class LevelSecondActivity extends BaseActivity implements SensorEventListener
{
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magnetometer;
    public LevelView levelView;

    public ColorTextView xAngleText;
    public ColorTextView yAngleText;

    /**
     * These start as zeros and are replaced by a copy of each event's values; cloning keeps them
     * independent of the event's own array.
     */
    public float[] gravity = new float[3];
    public float[] geomagnetic = new float[3];
    public float[] rotationMatrix = new float[9];
    public float[] orientation = new float[3];

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_level_second);
        ButterKnife.bind(this);
        setupTitle();
        setupBackButton();
        setupFavoriteButton();

        setupStatusBar();

        levelView = findViewById(R.id.levelSecondView);
        xAngleText = findViewById(R.id.xAngleText);
        yAngleText = findViewById(R.id.yAngleText);
        // 获取传感器管理器
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    public void onPause()
    {
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Both default sensors are looked up again on every resume, before this activity is
        // registered for them.
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onStop()
    {
        sensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
        int sensorType = event.sensor.getType();

        // Each event refreshes only one input; the calculation below pairs it with the most recent
        // reading from the other sensor.
        switch (sensorType)
        {
            case Sensor.TYPE_ACCELEROMETER:
                gravity = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                geomagnetic = event.values.clone();
                break;
        }

        // 计算方向
        SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic);
        // getOrientation turns the rotation matrix into azimuth, pitch and roll in radians, in
        // that order.
        SensorManager.getOrientation(rotationMatrix, orientation);

        // 获取方向角度（弧度）
        float azimuth = orientation[0]; // 方位角（朝向）
        float pitch = orientation[1];   // 俯仰角
        float roll = orientation[2];    // 倾斜角

        // 更新 LevelView
        updateLevel(-roll, pitch, azimuth);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
        // 可在此处理传感器精度变化（可选）
    }

    public final void updateLevel(final float roll, final float pitch, final float azimuth)
    {
        levelView.setAngle(roll, pitch);
        // The int cast truncates toward zero: 0.5 rad is about 28.6°, which shows as "28°", and
        // -0.5 rad shows as "-28°".
        xAngleText.setText(String.valueOf((int) Math.toDegrees(roll))+"°");
        yAngleText.setText(String.valueOf((int) Math.toDegrees(pitch))+"°");
    }

}
