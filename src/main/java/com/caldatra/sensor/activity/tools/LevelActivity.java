/*
 * Drives a bubble-level view from the legacy orientation sensor. Each reading's roll and pitch are
 * mapped to a bubble position inside the view's ring bitmap, stored in the view's bubbleX and
 * bubbleY fields, and a redraw is posted. The listener is registered in onResume and removed in
 * onPause, so readings arrive only while the screen is in the foreground.
 */
package com.caldatra.sensor.activity.tools;

import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.widget.LevelView;

public class LevelActivity extends BaseActivity
{

    public SensorManager sensorManager;

    public LevelView levelView;

    /**
     * 水准泡允许偏移的最大夹角
     */
    public int maxTilt = 45;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_level);
        setupTitle();
        levelView = findViewById(R.id.levelView);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        setupBackButton();
        setupFavoriteButton();
    }

	public final SensorListener sensorListener = new SensorListener() {

		@Override
		public void onSensorChanged(int sensor, float[] values) {
			switch (sensor) {
				case SensorManager.SENSOR_ORIENTATION:
				// For this sensor, values[1] is pitch and values[2] is roll, both in degrees.
				double pitchY = values[1];
				double rollZ = values[2];
				int x = 0, y = 0;
				// Within range, x moves linearly about the centre. With a 200-pixel ring and a
				// 40-pixel bubble, maxDelta is 80: roll 0 gives offsetX+80 (centred), roll 45
				// gives offsetX, and roll -45 gives offsetX+160. Rolls past ±45 pin the bubble to
				// the matching edge.
				if (Math.abs(rollZ) <= maxTilt) {
					double maxDelta = (levelView.ringBitmap.getWidth() - levelView.bubbleBitmap.getWidth()) / 2.0;
					x = levelView.offsetX + (int) (maxDelta - (maxDelta * rollZ / maxTilt));
				} else if (rollZ < -maxTilt) {
					x = levelView.offsetX + levelView.ringBitmap.getWidth() - levelView.bubbleBitmap.getWidth();
				} else {
					x = levelView.offsetX;
				}

				// Pitch maps with the opposite sign to roll: with the same sizes, pitch 45 gives
				// offsetY+160 (bottom) and pitch -45 gives offsetY (top).
				if (Math.abs(pitchY) <= maxTilt) {
					double maxDelta = (levelView.ringBitmap.getHeight() - levelView.bubbleBitmap.getHeight()) / 2.0;
					y = levelView.offsetY + (int) (maxDelta + (maxDelta * pitchY / maxTilt));
				} else if (pitchY > maxTilt) {
					y = levelView.offsetY + levelView.ringBitmap.getHeight() - levelView.bubbleBitmap.getHeight();
				} else {
					y = levelView.offsetY;
				}

				// Positions near the square's corners lie outside the round ring. They are
				// dropped, and the bubble keeps its last accepted position, though the view is
				// still asked to redraw.
				if(isBubbleInside(x, y)){
					levelView.bubbleX = x;
					levelView.bubbleY = y;
				}
				levelView.postInvalidate();
				break;
			}
		}

		// Compares the distance between the bubble and ring centres with the ring half-width minus
		// the bubble half-width. With a 200-pixel ring and a 40-pixel bubble the limit is 80, so a
		// corner offset of dx=dy=80 (distance about 113) is rejected. Only widths set the limit.
		public boolean isBubbleInside(int x, int y) {
			int bubbleCX = (int) (x + levelView.bubbleBitmap.getWidth()/2.0);
			int bubbleCY = (int) (y + levelView.bubbleBitmap.getHeight()/2.0);
			int ringCX = (int) (levelView.offsetX + levelView.ringBitmap.getWidth()/2.0);
			int ringCY = (int) (levelView.offsetY + levelView.ringBitmap.getHeight()/2.0);
			int dx = bubbleCX - ringCX;
			int dy = bubbleCY - ringCY;
			return Math.sqrt(dx*dx+dy*dy)<=(levelView.ringBitmap.getWidth()/2.0 - levelView.bubbleBitmap.getWidth()/2.0);
		}

		@Override
		public void onAccuracyChanged(int sensor, int accuracy) {
			
		}
    	
    };
    
	@Override
	public void onPause() {
		sensorManager.unregisterListener(sensorListener);
		super.onPause();
	}

	@Override
	public void onResume() {
		sensorManager.registerListener(sensorListener, SensorManager.SENSOR_ORIENTATION);
		super.onResume();
	}

}
