// Stand-in for the yangsanning DoodleView (ysn.com.view.doodle), which is not on Maven Central: a finger-drawing view with the calls the app uses.
package ysn.com.view.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws with the finger on a white page. Paint types: 0 free path, 1 line, 2 rectangle,
 * 3 circle, 4 filled rectangle, 5 filled circle. back() removes the last shape, reset() all.
 */
public class DoodleView extends View {

    public static class Shape {
        public final int type;
        public final Paint paint;
        public final Path path = new Path();
        public float startX, startY, endX, endY;

        Shape(int type, Paint paint) {
            this.type = type;
            this.paint = paint;
        }

        void draw(Canvas canvas) {
            switch (type) {
                case 1:
                    canvas.drawLine(startX, startY, endX, endY, paint);
                    break;
                case 2:
                case 4:
                    canvas.drawRect(Math.min(startX, endX), Math.min(startY, endY),
                            Math.max(startX, endX), Math.max(startY, endY), paint);
                    break;
                case 3:
                case 5:
                    float dx = endX - startX, dy = endY - startY;
                    canvas.drawCircle(startX, startY, (float) Math.sqrt(dx * dx + dy * dy), paint);
                    break;
                default:
                    canvas.drawPath(path, paint);
            }
        }
    }

    public final List<Shape> shapes = new ArrayList<>();
    public Shape current;
    public int paintType = 0;
    public int paintColor = Color.BLACK;
    public float paintStroke = 3;

    public DoodleView(Context context) {
        super(context);
    }

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoodleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Stroke width in dp. */
    public void setPaintStroke(int stroke) {
        this.paintStroke = stroke;
    }

    public void setPaintType(int type) {
        this.paintType = type;
    }

    /** A colour such as "#FF0000". */
    public void setPaintColor(String color) {
        this.paintColor = Color.parseColor(color);
    }

    public void back() {
        if (!shapes.isEmpty()) {
            shapes.remove(shapes.size() - 1);
            invalidate();
        }
    }

    public void reset() {
        shapes.clear();
        current = null;
        invalidate();
    }

    /** What the page shows now, white background included. */
    public Bitmap getDoodleBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawPage(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPage(canvas);
    }

    public void drawPage(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        for (Shape shape : shapes) {
            shape.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(paintColor);
                paint.setStrokeWidth(paintStroke * getResources().getDisplayMetrics().density);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStyle(paintType == 4 || paintType == 5 ? Paint.Style.FILL : Paint.Style.STROKE);
                current = new Shape(paintType, paint);
                current.startX = current.endX = x;
                current.startY = current.endY = y;
                current.path.moveTo(x, y);
                shapes.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.endX = x;
                    current.endY = y;
                    current.path.lineTo(x, y);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    current = null;
                }
                break;
            default:
                return super.onTouchEvent(event);
        }
        invalidate();
        return true;
    }
}
