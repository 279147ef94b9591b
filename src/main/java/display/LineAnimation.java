/*
 * Fades the alpha of one straight line's paint while an Animation runs. The constructor records
 * the midpoint and stores both endpoints relative to it, so draw paints the line centred on the
 * canvas origin. startFade sets the alpha endpoints and starts the animation, and on each frame
 * applyTransformation writes the interpolated alpha into the same paint that draw uses.
 */
package display;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Random;

public class LineAnimation extends Animation {

    public final Paint paint = new Paint();
    public float randomOffset;
    public float fromAlpha = 1.0f;
    public float toAlpha = 0.4f;
    public int duration;

    public PointF startPoint;
    public PointF endPoint;
    //原点的坐标
    public PointF center;

    public LineAnimation(int duration, PointF startPoint, PointF endPoint, int color, int strokeWidth) {
        this.duration = duration;
        // Store the end points relative to the midpoint
        this.center = new PointF(
                (startPoint.x + endPoint.x) / 2,
                (startPoint.y + endPoint.y) / 2
        );
        // For start (0,0) and end (10,4) the center is (5,2), which gives the relative points
        // (-5,-2) and (5,2).
        this.startPoint = new PointF(
                startPoint.x - center.x,
                startPoint.y - center.y
        );
        this.endPoint = new PointF(
                endPoint.x - center.x,
                endPoint.y - center.y
        );
        setColor(color);
        setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setStrokeWidth(int width) {
        paint.setStrokeWidth((float) width);
    }

    public void draw(Canvas canvas) {
        canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
    }
    public void setRandomOffset(int range) {
        // 取值范围 (0, range]
        this.randomOffset = -new Random().nextInt(range) + range;
    }
    public void setAlpha(float alphaIn) {
        int alpha = (int) (alphaIn * 255);
        this.paint.setAlpha(alpha);
    }

    public void setColor(int color) {
        this.paint.setColor(color);
    }

    public void startFade(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
        super.start();
    }


    @Override
    public void applyTransformation(float interpolatedTime, Transformation transform) {
        // With the defaults 1.0 and 0.4, halfway gives 0.7, which setAlpha truncates to 178 of
        // 255.
        setAlpha(fromAlpha + (toAlpha - fromAlpha) * interpolatedTime);
    }

}
