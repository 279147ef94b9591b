/*
 * Draws an endlessly spinning loading indicator: a faint white circle with a blue arc on it that
 * grows and shrinks once per second, capped with round dots at both ends. onMeasure fits the
 * circle into the view and sets the stroke width. onDraw derives the arc from the time elapsed
 * since initialize and requests another frame while the view is shown.
 */
package com.caldatra.sensor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class LiquidCircleView extends View {

  public Paint paint;
  public RectF arcRect = null;
  public long startTime = 0L;
  public float diameter;
  public float strokeWidth;
  public float width;
  public float height;

  public LiquidCircleView(Context context) {
    super(context);
    initialize(context);
  }


  public LiquidCircleView(Context context, AttributeSet attributeset, int i) {
    super(context, attributeset, i);
    paint = new Paint();
    initialize(context);
  }

  public LiquidCircleView(Context context, AttributeSet attributeset) {
    super(context, attributeset);
    initialize(context);
  }

  public final void initialize(Context context) {
    paint = new Paint();
    paint.setStyle(Style.STROKE);
    paint.setAntiAlias(true);
    arcRect = new RectF();
    // Reference time for the animation phase computed in onDraw.
    startTime = System.currentTimeMillis();
  }

  @Override public void onDraw(Canvas canvas) {
    long curTime = System.currentTimeMillis();
    paint.setColor(Color.WHITE);
    paint.setAlpha(240);
    paint.setStyle(Style.STROKE);
    paint.setStrokeWidth(strokeWidth);
    canvas.drawCircle(width / 2, height / 2, diameter / 2, paint);
    paint.setAlpha(255);
    paint.setColor(0xFF5187F4);
    // Phase angle running from 0 to 360 over each 1000 ms. The arc length is sweepAngle below 180
    // and 360 - sweepAngle above it, peaking at 180, and the start angle centres the arc on
    // sweepAngle - 90. Example at 250 ms: sweepAngle 90, length 90, start -45, so the arc spans
    // -45 to 45 degrees.
    float sweepAngle = (curTime - startTime) % 1000 * 1.0f / 1000 * 360;
    canvas.drawArc(arcRect, sweepAngle - 90.f - (sweepAngle < 180 ? sweepAngle : 360 - sweepAngle) / 2, sweepAngle < 180 ? sweepAngle : 360 - sweepAngle, false, paint);
    // 圆弧两端的小圆点，角度从12点方向顺时针计算
    double angle = (sweepAngle - 90.f - (sweepAngle < 180 ? sweepAngle : 360 - sweepAngle) / 2 + 90) * Math.PI / 180;
    float nodeOne_X = (float) (width / 2 + diameter / 2 * Math.sin(angle));
    float nodeOne_Y = (float) (height / 2 - diameter / 2 * Math.cos(angle));
    // The second dot sits at start plus length. The + 90 in both angles shifts from the canvas
    // origin at three o'clock to the origin the sin/cos formulas use.
    angle = (sweepAngle - 90.f + (sweepAngle < 180 ? sweepAngle : 360 - sweepAngle) / 2 + 90) * Math.PI / 180;
    float nodeTwo_X = (float) (width / 2 + diameter / 2 * Math.sin(angle));
    float nodeTwo_Y = (float) (height / 2 - diameter / 2 * Math.cos(angle));
    paint.setStyle(Style.FILL);
    canvas.drawCircle(nodeOne_X, nodeOne_Y, strokeWidth / 2, paint);
    canvas.drawCircle(nodeTwo_X, nodeTwo_Y, strokeWidth / 2, paint);
    // Calling invalidate from onDraw redraws every frame, and the loop stops once the view is no
    // longer shown.
    if (isShown()) {
      invalidate();
    }
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int mWidth = getMeasuredWidth();
    width = getMeasuredWidth();
    int mHeight = getMeasuredHeight();
    height = getMeasuredHeight();
    float viewSize = mWidth < mHeight ? mWidth : mHeight;
    // Example: a 300 by 500 view gives diameter 240, stroke 24, and arcRect from (30, 130) to
    // (270, 370).
    viewSize *= 4.0f / 5;
    diameter = viewSize;
    arcRect.left = (mWidth - viewSize) / 2.0f;
    arcRect.right = (mWidth + viewSize) / 2.0f;
    arcRect.top = (mHeight - viewSize) / 2.0f;
    arcRect.bottom = (mHeight + viewSize) / 2.0f;
    strokeWidth = viewSize / 10;
  }
}
