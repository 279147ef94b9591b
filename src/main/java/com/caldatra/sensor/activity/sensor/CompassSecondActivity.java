/*
 * Shows the heading on a custom compass view and as an eight-point direction label.
 * compassListener receives orientation-sensor readings, passes each angle to the view and maps it
 * to a label. initSensorManager registers it in onResume, and onPause unregisters it. A second
 * listener, on the game rotation vector, is registered in onCreate and removed in onDestroy. For
 * each reading it builds a rotation matrix, remaps the axes and derives orientation angles in
 * degrees.
 */
package com.caldatra.sensor.activity.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import cn.belrovio.widget.tools.CompassView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

public class CompassSecondActivity extends BaseActivity {
    public SensorManager sensorManager;
    public CompassView compassView;
    public TextView directionText;
    public SensorManager rotationSensorManager;
    public Vibrator vibrator;
    public SensorEventListener orientationListener;
    public String direction = "UNKNOWN";
    /**
     * Eight labels 45 degrees apart, starting at north with index 0 and going clockwise, as the
     * index formula in compassListener expects.
     */
    public final String[] directions = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass_simple);
        setupTitle();
        setupStatusBar();
        compassView = findViewById(R.id.compass_iv);
        directionText = findViewById(R.id.direction_tv);

        // 正方形布局，边长为屏幕宽度
        compassView.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().widthPixels));

        rotationSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        rotationSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        setupBackButton();
        setupFavoriteButton();
        orientationListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Sized 16 so getRotationMatrixFromVector fills a 4x4 matrix;
                // remapCoordinateSystem needs its output the same size as its input.
                float[] rotationMatrix = new float[16];
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);

                float[] remappedRotationMatrix = new float[16];
                // Mapping the Y axis to Z computes the angles as if the device were held upright
                // with the screen facing the user.
                SensorManager.remapCoordinateSystem(rotationMatrix,
                        SensorManager.AXIS_X, SensorManager.AXIS_Z,
                        remappedRotationMatrix);

                float[] orientations = new float[3];
                // Fills azimuth, pitch and roll in radians; the loop converts them to degrees in
                // place.
                SensorManager.getOrientation(remappedRotationMatrix, orientations);
                for (int i = 0; i < 3; i++) {
                    orientations[i] = (float) Math.toDegrees(orientations[i]);
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
        rotationSensorManager.registerListener(orientationListener,
                rotationSensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(compassListener);
    }

    @Override
    public void onDestroy() {
        rotationSensorManager.unregisterListener(orientationListener);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        initSensorManager();
    }

    /**
     * Runs on every onResume, so the manager is fetched again each time; the null check skips
     * registration when no sensor service is returned.
     */
    public final void initSensorManager() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (sensorManager != null) {
            Sensor s = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            sensorManager.registerListener(compassListener, s,
                    SensorManager.SENSOR_DELAY_FASTEST);//最快的传感器传输method
        }
    }

    /**
     * Initialised with the instance, before onCreate, so it exists when onResume first registers
     * it; it touches the views only when events arrive.
     */
    public final SensorEventListener compassListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            float direction = event.values[0];  // 方向传感器中的各个值代表的含义，values[0]为设备绕Z轴旋转时与北向的夹角，
            compassView.setDirectionAngle(direction);
            // Adding 22.5 centres each 45-degree sector on its label. Example: 350 gives 372.5,
            // truncated to 372; 372 % 360 is 12, and 12 / 45 is 0, north. A reading of 100 gives
            // 122, which gives index 2, east.
            CompassSecondActivity.this.direction = directions[(int) (direction + 22.5f) % 360 / 45];
            directionText.setText(CompassSecondActivity.this.direction);
        }

        // 方向传感器的精度准确度发生变化时对应的操作
        @Override
        public void onAccuracyChanged(Sensor arg0, int arg1) {

        }
    };
}
