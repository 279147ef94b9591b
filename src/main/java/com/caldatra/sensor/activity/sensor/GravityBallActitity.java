/*
 * Moves a ball view inside a container according to accelerometer readings. The sizes of the
 * container and ball are read on the first window focus, once views are laid out. Until then the
 * initialized flag makes the listener ignore events. Each reading is scaled into a pixel step,
 * added to the stored position and clamped so the ball stays inside the container, then applied
 * through BallView.offsetFrame. The listener is registered in onResume and onRestart and removed
 * in onPause and onDestroy.
 */
package com.caldatra.sensor.activity.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.widget.BallView;

public class GravityBallActitity extends BaseActivity {
    public SensorManager sensorManager = null;
    public Sensor sensor = null;
    /**
     * Stays false until init has measured the views; events before that would be clamped against
     * zero sizes.
     */
    public boolean initialized = false;
    public BallView ballView = null;
    public int containerWidth = 0;
    public int containerHeight = 0;
    public int ballWidth = 0;
    public int ballHeight = 0;
    /**
     * Ball position in container pixels, kept as a float so fractional steps add up across events
     * before the int conversion.
     */
    public float ballX = 100;
    public float ballY = 100;
    public SensorEventListener accelerometerListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (!initialized) {
                return;
            }
            // 获取三个方向值
            float x = event.values[0] * 3;
            // Readings are tripled into pixel steps, and x is negated before moveBall. Example:
            // values 2 and -1 change ballX by -6 and ballY by -3 for that event.
            float y = event.values[1] * 3;
            float z = event.values[2];
            moveBall(-x, y);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public void unregisterAccelerometer() {
        sensorManager.unregisterListener(accelerometerListener);
    }

    /**
     * Adds the step, then clamps into the range from 0 to the container size minus the ball size.
     * Example: with a container 1080 wide and a ball 100 wide, ballX 970 plus a step of 20 gives
     * 990, which is clamped to 980.
     */
    public void moveBall(float stepX, float stepY) {
        ballX = ballX + stepX;
        ballY = ballY + stepY;
        // 控制小球范围不超出container
        if (ballX < 0) {
            ballX = 0;
        }
        if (ballY < 0) {
            ballY = 0;
        }
        // If the ball is larger than the container this bound is negative, and it overrides the
        // zero clamp above.
        if (ballX > (containerWidth - ballWidth)) {
            ballX = containerWidth - ballWidth;
        }
        if (ballY > (containerHeight - ballHeight)) {
            ballY = containerHeight - ballHeight;
        }
        // 重新设置小球位置
        ballView.offsetFrame((int) ballX, (int) ballY);

        // log
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("ball x=").append(ballX)
                .append(" ball y=").append(ballY);

    }

    public void registerAccelerometer() {
        sensorManager.registerListener(accelerometerListener
                , sensor
                , SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * Must run after layout, because getWidth and getHeight return 0 before the views are
     * measured. The zero step at the end places the ball at its starting position.
     */
    public void init() {
        View container = findViewById(R.id.container);
        containerWidth = container.getWidth();
        containerHeight = container.getHeight();
        // log
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("conatiner ")
                .append("x=").append(containerWidth)
                .append(" container ")
                .append("y=").append(containerHeight);
        ballView = findViewById(R.id.ballview);
        ballWidth = ballView.getWidth();
        ballHeight = ballView.getHeight();

        // move ball
        moveBall(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gravity_ball);
        setupTitle();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        setupBackButton();
        setupFavoriteButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterAccelerometer();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterAccelerometer();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        registerAccelerometer();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerAccelerometer();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs only once, the first time the window gains focus, when layout is complete.
        if (hasFocus && !initialized) {
            // onResume方法还取不到view的宽高之后执行
            init();
            initialized = true;
        }
    }
}
