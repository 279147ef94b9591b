package cn.belrovio.widget.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

/**
 * On-screen ruler along the left edge in real units from the display's density (ydpi). A touch
 * moves a marker line and shows its distance from the top edge. Unit type 0 = inch, 1 = centimetre.
 */
public class RulerView extends View {
    public static final int UNIT_INCH = 0;
    public static final int UNIT_CM = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int unitType = UNIT_CM;
    public float markerY = -1;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
        invalidate();
    }

    public int getUnitType() {
        return unitType;
    }

    /** Screen pixels in one unit (1 cm or 1 inch). */
    public float getPixelsPerUnit() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return unitType == UNIT_CM ? dm.ydpi / 2.54f : dm.ydpi;
    }

    /** Distance of a pixel row from the top edge, in units. */
    public float toUnits(float y) {
        return y / getPixelsPerUnit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        markerY = event.getY();
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float unit = getPixelsPerUnit();
        int steps = unitType == UNIT_CM ? 10 : 16;
        float step = unit / steps;
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(2);
        paint.setTextSize(unit / 4);
        for (int i = 0; i * step <= getHeight(); i++) {
            float y = i * step;
            float len = i % steps == 0 ? unit * 0.5f : (i % (steps / 2) == 0 ? unit * 0.35f : unit * 0.2f);
            canvas.drawLine(0, y, len, y, paint);
            if (i % steps == 0 && i > 0) {
                canvas.drawText(String.valueOf(i / steps), len + 8, y + paint.getTextSize() / 3, paint);
            }
        }
        if (markerY >= 0) {
            paint.setColor(Color.RED);
            canvas.drawLine(0, markerY, getWidth(), markerY, paint);
            String text = String.format("%.2f %s", toUnits(markerY), unitType == UNIT_CM ? "cm" : "in");
            canvas.drawText(text, getWidth() / 2f, markerY - 8, paint);
        }
    }
}
