/*
 * Creates marks from touch points and draws every mark in HighLightManager.marks onto a canvas.
 * newMark starts a mark at the touch point using the current EditMode.photoStatus and pen colour;
 * extend moves its second end and grows the free path; draw paints the whole list in order. Stroke
 * widths and dot sizes are divided by DisplayConfig.scale, so they keep a constant size on screen
 * at any zoom.
 */
package draw;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import display.DisplayConfig;

import drawing.EditMode;

/**
 * Draws the marks of HighLightManager (in image coordinates) and makes new ones in the shape that
 * EditMode.photoStatus names and the pen colour chosen last: a line, a line with its end points,
 * a rectangle or an oval on the drag's diagonal, a point, or a free stroke.
 */
public class DrawHelper {
    /**
     * Static, so every DrawHelper and newMark share one colour; it is copied into a mark when the
     * mark starts, so a later change leaves existing marks as they are.
     */
    public static int penColor = Color.RED;
    public final Activity activity;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawHelper(Activity activity) {
        this.activity = activity;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /** Picks the pen colour for the marks drawn from now on. */
    public void select(int color) {
        penColor = color;
    }

    public static boolean isPointType() {
        return EditMode.photoStatus == EditMode.DRAW_POINT;
    }

    public static HighLightManager.Mark newMark(float x, float y) {
        HighLightManager.Mark mark = new HighLightManager.Mark();
        // The type is fixed when the mark starts, so switching the mode in the middle of a drag
        // does not change this mark.
        mark.type = EditMode.photoStatus;
        mark.color = penColor;
        // Both ends start at the touch point, so a mark that is never extended has zero size.
        mark.x1 = mark.x2 = x;
        mark.y1 = mark.y2 = y;
        if (mark.type == EditMode.DRAW_FREE) {
            // Only free marks get a path; draw tests the path first, so for these marks the path
            // alone decides the shape.
            mark.path = new Path();
            mark.path.moveTo(x, y);
        }
        return mark;
    }

    public static void extend(HighLightManager.Mark mark, float x, float y) {
        mark.x2 = x;
        mark.y2 = y;
        // Only free marks carry a path; every other shape uses just the moved second end.
        if (mark.path != null) {
            mark.path.lineTo(x, y);
        }
    }

    public void draw(Canvas canvas) {
        // A scale of zero or less falls back to 1 to avoid division by zero. At scale 2, a normal
        // stroke is 4/2 = 2 image units wide and a selected one 8/2 = 4.
        float scale = DisplayConfig.scale > 0 ? DisplayConfig.scale : 1f;
        for (int i = 0; i < HighLightManager.marks.size(); i++) {
            HighLightManager.Mark mark = HighLightManager.marks.get(i);
            // highLightColor holds a mark index here and is compared with i; the enabled flag must
            // also be set for a mark to count as selected.
            boolean selected = DisplayConfig.highLightEnabled && i == DisplayConfig.highLightColor;
            paint.setColor(mark.color);
            paint.setStrokeWidth((selected ? 8f : 4f) / scale);
            // The style is reset for every mark, because the point branches switch to FILL and the
            // selection box needs STROKE.
            paint.setStyle(Paint.Style.STROKE);
            if (mark.path != null) {
                canvas.drawPath(mark.path, paint);
            } else if (mark.type == EditMode.DRAW_DIAGONAL) {
                canvas.drawRect(mark.bounds(), paint);
            } else if (mark.type == EditMode.DRAW_DIAGONAL_2) {
                canvas.drawOval(mark.bounds(), paint);
            } else if (mark.type == EditMode.DRAW_POINT) {
                paint.setStyle(Paint.Style.FILL);
                // A point is drawn at the second end, the last place the drag reached.
                canvas.drawCircle(mark.x2, mark.y2, 8f / scale, paint);
            } else {
                // DRAW_LINE, and any other type that has no path, is drawn as a straight line
                // between the ends.
                canvas.drawLine(mark.x1, mark.y1, mark.x2, mark.y2, paint);
                if (mark.type == EditMode.DRAW_LINE_POINT) {
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(mark.x1, mark.y1, 8f / scale, paint);
                    canvas.drawCircle(mark.x2, mark.y2, 8f / scale, paint);
                }
            }
            if (selected) {
                RectF r = mark.bounds();
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2f / scale);
                paint.setColor(Color.CYAN);
                // A negative inset grows the box by 12/scale on every side: at scale 1, a 100×50
                // mark gets a 124×74 outline.
                r.inset(-12f / scale, -12f / scale);
                canvas.drawRect(r, paint);
            }
        }
    }
}
