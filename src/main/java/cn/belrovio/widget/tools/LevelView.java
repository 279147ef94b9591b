package cn.belrovio.widget.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round bubble level. The bubble moves away from the low side: its offset from the centre is
 * proportional to the tilt (roll across, pitch down), a tilt of MAX_ANGLE reaching the rim.
 */
public class LevelView extends View {
    public static final double MAX_ANGLE = Math.PI / 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Bubble offset from the centre, in pixels. */
    public float bubbleX;
    public float bubbleY;
    public float roll;
    public float pitch;

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Angles in radians. */
    public void setAngle(float roll, float pitch) {
        this.roll = roll;
        this.pitch = pitch;
        float limit = maxOffset();
        float x = (float) (roll / MAX_ANGLE * limit);
        float y = (float) (pitch / MAX_ANGLE * limit);
        double d = Math.hypot(x, y);
        if (d > limit && d > 0) {
            x = (float) (x * limit / d);
            y = (float) (y * limit / d);
        }
        bubbleX = x;
        bubbleY = y;
        invalidate();
    }

    private float outerRadius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.9f;
    }

    private float bubbleRadius() {
        return outerRadius() / 6f;
    }

    private float maxOffset() {
        return outerRadius() - bubbleRadius();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = outerRadius();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#C8E6C9"));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.parseColor("#2E7D32"));
        canvas.drawCircle(cx, cy, r, paint);
        canvas.drawCircle(cx, cy, bubbleRadius() * 1.3f, paint);
        canvas.drawLine(cx - r, cy, cx + r, cy, paint);
        canvas.drawLine(cx, cy - r, cx, cy + r, paint);
        paint.setStyle(Paint.Style.FILL);
        boolean level = Math.hypot(bubbleX, bubbleY) < bubbleRadius() * 0.3f;
        paint.setColor(level ? Color.parseColor("#43A047") : Color.parseColor("#FB8C00"));
        canvas.drawCircle(cx + bubbleX, cy + bubbleY, bubbleRadius(), paint);
    }
}
