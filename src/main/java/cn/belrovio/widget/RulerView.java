package cn.belrovio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * An on-screen ruler in real units: millimetre marks down the left edge (numbered every
 * centimetre), sixteenth-inch marks down the right edge (numbered every inch). One millimetre is
 * TypedValue.COMPLEX_UNIT_MM of the display's metrics.
 */
public class RulerView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Screen pixels in one centimetre. */
    public float getPixelsPerCentimeter() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 10, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float mm = getPixelsPerCentimeter() / 10;
        float unit = mm * 2;
        for (int i = 0; i * mm <= getHeight(); i++) {
            float y = i * mm;
            float len = i % 10 == 0 ? unit * 3 : (i % 5 == 0 ? unit * 2 : unit);
            canvas.drawLine(0, y, len, y, linePaint);
            if (i % 10 == 0 && i > 0) {
                canvas.drawText(String.valueOf(i / 10), len + 4, y + textPaint.getTextSize() / 3, textPaint);
            }
        }
        float inch = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_IN, 1, getResources().getDisplayMetrics()) / 16;
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i * inch <= getHeight(); i++) {
            float y = i * inch;
            float len = i % 16 == 0 ? unit * 3 : (i % 8 == 0 ? unit * 2.2f : (i % 4 == 0 ? unit * 1.6f : unit));
            canvas.drawLine(getWidth() - len, y, getWidth(), y, linePaint);
            if (i % 16 == 0 && i > 0) {
                canvas.drawText(String.valueOf(i / 16), getWidth() - len - 4, y + textPaint.getTextSize() / 3, textPaint);
            }
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
    }
}
