/*
 * Shows the ambient light level. A listener on the default light sensor is registered in onCreate
 * and removed in onDestroy, and it writes each reading as text and picks a matching icon.
 */
package com.caldatra.sensor.activity.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

import util.LightLevelUtils;

public class LightActivity extends BaseActivity {
    public SensorManager sensorManager;
    public Sensor lightSensor;
    public TextView lightText;
    public ImageView lightIcon;
    private LightListener lightListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_light);

        setupTitle();

        lightText = findViewById(R.id.lightText);
        lightIcon = findViewById(R.id.lightIcon);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);

        // The listener is kept in a field so that onDestroy can unregister the same instance.
        lightListener = new LightListener();
        sensorManager.registerListener(lightListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);

        setupBackButton();
        setupFavoriteButton();
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null && lightListener != null) {
            sensorManager.unregisterListener(lightListener);
        }
        super.onDestroy();
    }

    //光传感器监听
    public class LightListener implements SensorEventListener {

        /**
         * values[0] is the illuminance in lux. The icon lookup gets it cut to an int (123.7
         * becomes 123), while the text keeps the full float.
         */
        @Override
        public void onSensorChanged(SensorEvent event) {
            int accuracy = event.accuracy;
            float lux = event.values[0];

            lightIcon.setImageResource(LightLevelUtils.getLightIcon((int)lux));
            lightText.setText("光线强度： " + lux + " lux");



        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }
}
