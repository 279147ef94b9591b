/*
 * Draws a static level gauge from three images decoded once from drawable resources in the
 * constructor: a background, a ring and a bubble. The background and ring sit at the fixed offset
 * (65, 65), and the bubble is placed so its centre lies on the ring's centre.
 */
package com.caldatra.sensor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.caldatra.sensor.R;

public class LevelView extends View {

    public int offsetX = 65;
    public int offsetY = 65;
    public int bubbleX;
    public int bubbleY;

    public Paint paint = new Paint();

    public Bitmap backgroundBitmap;
    public Bitmap ringBitmap;
    public Bitmap bubbleBitmap;

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadBitmaps();
        // Must follow loadBitmaps, because the bubble position is computed from the decoded bitmap
        // sizes.
        calculateOffsets();
    }

    public final void loadBitmaps() {
        backgroundBitmap =
                BitmapFactory.decodeResource(getResources(),
                        R.drawable.device_access_brightness_mini);
        ringBitmap =
                BitmapFactory.decodeResource(getResources(),
                        R.drawable.brightness_empty);
        bubbleBitmap =
                BitmapFactory.decodeResource(getResources(),
                        R.drawable.presence_online);
    }

    public final void calculateOffsets() {
        // Calculate offsets to have the bubble centered over the ring
        bubbleX = offsetX + ringBitmap.getWidth() / 2 - bubbleBitmap.getWidth() / 2;
        // Example: a 100-pixel ring and a 20-pixel bubble give 65 + 50 - 10 = 105 on each axis.
        bubbleY = offsetY + ringBitmap.getHeight() / 2 - bubbleBitmap.getHeight() / 2;
    }

    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        // Drawn in the order background, ring, bubble, so each later image paints over the earlier
        // ones.
        canvas.drawBitmap(backgroundBitmap, offsetX, offsetY, paint);
        canvas.drawBitmap(ringBitmap, offsetX, offsetY, paint);
        canvas.drawBitmap(bubbleBitmap, bubbleX, bubbleY, paint);
        paint.setColor(Color.GRAY);
    }
}
