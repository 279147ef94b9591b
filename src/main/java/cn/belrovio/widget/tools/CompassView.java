package cn.belrovio.widget.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * White compass dial: the dial turns against the heading so that its N points north, a fixed red
 * mark at the top shows where the phone points, and the heading in degrees sits in the middle.
 */
public class CompassView extends View {
    private static final String[] NAMES = {"北", "东", "南", "西"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float directionAngle = 0f;

    public CompassView(Context context) {
        this(context, null);
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDirectionAngle(float angle) {
        directionAngle = angle;
        invalidate();
    }

    public float getDirectionAngle() {
        return directionAngle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.85f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, r, paint);

        canvas.save();
        canvas.rotate(-directionAngle, cx, cy);
        paint.setColor(Color.DKGRAY);
        for (int deg = 0; deg < 360; deg += 5) {
            paint.setStrokeWidth(deg % 30 == 0 ? 4 : 2);
            float len = deg % 30 == 0 ? r * 0.12f : r * 0.06f;
            canvas.drawLine(cx, cy - r, cx, cy - r + len, paint);
            canvas.rotate(5, cx, cy);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r * 0.16f);
        for (int i = 0; i < 4; i++) {
            paint.setColor(i == 0 ? Color.RED : Color.BLACK);
            canvas.drawText(NAMES[i], cx, cy - r * 0.68f, paint);
            canvas.rotate(90, cx, cy);
        }
        canvas.restore();

        paint.setColor(Color.RED);
        canvas.drawCircle(cx, cy - r - r * 0.06f, r * 0.04f, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(r * 0.22f);
        canvas.drawText((int) directionAngle + "°", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
