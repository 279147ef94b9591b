/*
 * Shows the magnetic field on its three axes, its total strength, and a bar whose width follows
 * that strength. The accelerometer and the magnetic sensor are both registered to this activity at
 * the fastest rate. onSensorChanged handles only magnetic readings, so accelerometer events pass
 * through the switch untouched.
 */
package com.caldatra.sensor.activity.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

public class MagneticActivity extends BaseActivity implements SensorEventListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magnetic);
        setupTitle();

        SensorManager sm = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor msensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sm.registerListener(this, msensor, SensorManager.SENSOR_DELAY_FASTEST);

        Sensor msensor1 = sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sm.registerListener(this, msensor1, SensorManager.SENSOR_DELAY_FASTEST);

        setupBackButton();
        setupFavoriteButton();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_MAGNETIC_FIELD:
                float[] values = event.values.clone();
                float x = values[0];
                float y = values[1];
                float z = values[2];
                // Field strength in μT is the length of the x, y, z vector.
                float Faxes = (float) Math.sqrt((x * x + y * y + z * z));
                ImageView image = findViewById(R.id.bar_farm);
                RelativeLayout bar_farm_container = findViewById(R.id.container);
                final int total_width = bar_farm_container.getWidth();

                TextView x_axes = findViewById(R.id.x_axes);
                TextView y_axes = findViewById(R.id.y_axes);
                TextView z_axes = findViewById(R.id.z_axes);

                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) image.getLayoutParams(); //取控件当前的布局参数
                // The bar fills the container in proportion to strength on a 200 μT scale. For
                // example, 50 μT in a 1000-pixel container gives 250 pixels, and strengths above
                // 200 make the bar wider than its container.
                linearParams.width = (int) (Faxes / 200 * total_width);
                image.setLayoutParams(linearParams);

                // Math.round of a float gives an int, which Float.toString shows with a trailing
                // ".0", so 12.4 appears as "x= 12.0".
                x_axes.setText("x= " + Float.toString(Math.round(values[0])));
                y_axes.setText("y= " + Float.toString(Math.round(values[1])));
                z_axes.setText("z= " + Float.toString(Math.round(values[2])));

                TextView Fvalues = findViewById(R.id.axes_values);
                // For this label the strength is truncated, not rounded.
                Fvalues.setText("磁力强度:" + Integer.toString((int) Faxes) + "(μT)");

                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * One unregister call removes both sensor registrations, because they share this listener.
     */
    @Override
    public void onDestroy() {
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this);
        super.onDestroy();
    }

}
