package com.caldatra.sensor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The colour picker's cross-hair: a ring with a cross, moved by the finger. get_x/get_y give its
 * centre in this view's coordinates; it starts in the middle of the view.
 */
public class SelectView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float centerX = -1, centerY = -1;
    public float radius;

    public SelectView(Context context) {
        this(context, null);
    }

    public SelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 16 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (centerX < 0 || centerY < 0) {
            centerX = w / 2f;
            centerY = h / 2f;
        }
    }

    /** Moves the cross-hair by (dx, dy), kept inside the view. */
    public void moveBy(float dx, float dy) {
        centerX = Math.max(0, Math.min(getWidth(), centerX + dx));
        centerY = Math.max(0, Math.min(getHeight(), centerY + dy));
        invalidate();
    }

    public float get_x() {
        return centerX;
    }

    public float get_y() {
        return centerY;
    }

    /** The colour of the ring and cross, chosen to stand out on the picked colour. */
    public void setLineaColor(int red, int green, int blue) {
        paint.setColor(Color.rgb(red, green, blue));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, radius, paint);
        canvas.drawLine(centerX - radius * 1.5f, centerY, centerX - radius / 3, centerY, paint);
        canvas.drawLine(centerX + radius / 3, centerY, centerX + radius * 1.5f, centerY, paint);
        canvas.drawLine(centerX, centerY - radius * 1.5f, centerX, centerY - radius / 3, paint);
        canvas.drawLine(centerX, centerY + radius / 3, centerX, centerY + radius * 1.5f, paint);
    }
}
