package cn.belrovio.utils.crop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.TypedValue;
import android.view.View;

import cn.belrovio.R;

/**
 * Crop rectangle overlay. cropRect is in image coordinates, and screenRect is its projection into
 * view coordinates through imageMatrix.
 */
public class HighlightView {

    /**
     * The View displaying the image.
     */
    public View view;

    // Various states this crop rectangle can be in
    public enum ModifyMode {None, Move, Grow}

    /**
     * How to show handles:
     * <ul>
     * <li><b>Changing:</b> Show handles while the rectangle is being resized</li>
     * <li><b>Always:</b> Always show handles</li>
     * <li><b>Never:</b> Never show handles</li>
     * </ul>
     */
    public enum HandleMode {
        /**
         * Order matters: initStyle maps the showHandles attribute to these constants by ordinal (0
         * Changing, 1 Always, 2 Never).
         */
        Changing, Always, Never
    }

    public final Paint dimPaint = new Paint();
    public final Paint handlePaint = new Paint();
    public final Paint borderPaint = new Paint();

    // These members should be updated immediately after cropRect changes.
    public RectF cropRect;
    public Rect screenRect;

    // These members should be updated when image matrix changes.
    public Matrix imageMatrix;
    public float aspectRatio;

    // These members are constants after init.
    public RectF drawBounds;
    public float handleRadius;
    public float strokeWidth;
    public int highlightColor;

    // These members will change during crop
    public boolean focused;
    public boolean fixedAspectRatio;
    public boolean showThirds;
    public boolean showCircle;
    public HandleMode handleMode = HandleMode.Changing;
    public ModifyMode modifyMode = ModifyMode.None;

    /**
     * setup must run before draw or any touch handling, since cropRect, imageMatrix and drawBounds
     * are unset until then.
     */
    public HighlightView(View ctx) {
        view = ctx;
        initStyle(ctx.getContext());
    }

    // Crop rect scaled by the given factor
    public Rect getScaledRect(float scale) {
        // Each edge is truncated toward zero, e.g. left 10.7 at scale 2 gives 21.
        return new Rect((int) (cropRect.left * scale),
                (int) (cropRect.top * scale),
                (int) (cropRect.right * scale),
                (int) (cropRect.bottom * scale));
    }

    // Convert crop rect from image space coordinates to screen space
    public final Rect computeScreenRect() {
        // Copying first keeps mapRect from overwriting cropRect itself.
        RectF r = new RectF(cropRect.left,
                cropRect.top,
                cropRect.right,
                cropRect.bottom);
        imageMatrix.mapRect(r);
        return new Rect(Math.round(r.left),
                Math.round(r.top),
                Math.round(r.right),
                Math.round(r.bottom));
    }

    /**
     * Example: 2 dp at density 3.0 is 6 px.
     */
    public final float dpToPx(float dp) {
        return dp * view.getResources().getDisplayMetrics().density;
    }

    /**
     * Draws the highlight rectangle.
     * <ul>
     * <li>If not focused, draw only a black border.</li>
     * <li>If focused
     * <ul>
     * <li>Dim the area outside the crop rectangle and draw the border.</li>
     * <li>If {@link #showThirds} option was selected, draw a 3x3 grid in the highlight rectangle.</li>
     * <li>If {@link #showCircle} option was selected, draw an oval inside the highlight rectangle.</li>
     * <li>Draw the handles depending on the handle mode.</li>
     * </ul>
     * </li>
     * </ul>
     */
    public void draw(Canvas canvas) {
        canvas.save();
        Path path = new Path();

        borderPaint.setStrokeWidth(strokeWidth);

        if (!isFocused()) {
            // Not focused, draw only the border in black
            borderPaint.setColor(Color.BLACK);
            canvas.drawRect(screenRect, borderPaint);
        } else {
            Rect viewDrawingRect = new Rect();
            view.getDrawingRect(viewDrawingRect);

            path.addRect(new RectF(screenRect), Path.Direction.CW);
            borderPaint.setColor(highlightColor);

            if (supportsClipPath(canvas)) {
                // Dim everything outside the crop rectangle
                canvas.clipPath(path, Region.Op.DIFFERENCE);
                canvas.drawRect(viewDrawingRect, dimPaint);
            } else {
                drawDimOverlay(canvas);
            }

            // The clip has to be removed here. Otherwise the inner half of the border stroke, the
            // grid, the circle and the handles would all be clipped away.
            canvas.restore();
            canvas.drawPath(path, borderPaint);

            if (showThirds) {
                drawThirds(canvas);
            }

            if (showCircle) {
                drawCircleHighlight(canvas);
            }

            // Under Changing, handles appear only while the rectangle is being resized.
            if (handleMode == HandleMode.Always ||
                    (handleMode == HandleMode.Changing && modifyMode == ModifyMode.Grow)) {
                drawHandles(canvas);
            }
        }
    }

    public final void drawCircleHighlight(Canvas canvas) {
        // This overrides the width set at the start of draw. draw resets it on every pass.
        borderPaint.setStrokeWidth(1);
        RectF ovalRect = new RectF(screenRect);
        canvas.drawOval(ovalRect, borderPaint);
    }

    /**
     * Dim the area outside the crop rectangle if the canvas doesn't support clipPath.
     */
    public final void drawDimOverlay(Canvas canvas) {
        // Left and right strips span only between top and bottom, so corner areas are not dimmed
        // twice.
        canvas.drawRect(0, 0, canvas.getWidth(), screenRect.top, dimPaint); // top
        canvas.drawRect(0, screenRect.bottom, canvas.getWidth(), canvas.getHeight(), dimPaint); // bottom
        canvas.drawRect(0, screenRect.top, screenRect.left, screenRect.bottom, dimPaint); // left
        canvas.drawRect(screenRect.right, screenRect.top, canvas.getWidth(), screenRect.bottom, dimPaint); // right
    }

    // Draw the draggable side handles of highlight rectangle.
    public final void drawHandles(Canvas canvas) {
        int left = screenRect.left;
        int right = screenRect.right;
        int top = screenRect.top;
        int bottom = screenRect.bottom;

        // Integer midpoint, e.g. left 100 and right 301 give 200.
        int widthCenter = left + (right - left) / 2;
        int heightCenter = top + (bottom - top) / 2;

        canvas.drawCircle(left, heightCenter, handleRadius, handlePaint);
        canvas.drawCircle(widthCenter, screenRect.top, handleRadius, handlePaint);
        canvas.drawCircle(screenRect.right, heightCenter, handleRadius, handlePaint);
        canvas.drawCircle(widthCenter, screenRect.bottom, handleRadius, handlePaint);
    }

    // Draw 3x3 grid on highlight rectangle
    public final void drawThirds(Canvas canvas) {
        borderPaint.setStrokeWidth(1);

        // The division is done on ints before the value is widened to float. For example, a width
        // of 100 gives 33, so the lines fall at 33 and 66.
        float thirdX = (screenRect.right - screenRect.left) / 3;
        float thirdY = (screenRect.bottom - screenRect.top) / 3;

        canvas.drawLine(screenRect.left + thirdX, screenRect.top, screenRect.left + thirdX,
                screenRect.bottom, borderPaint);
        canvas.drawLine(screenRect.left + 2 * thirdX, screenRect.top, screenRect.left
                + 2 * thirdX, screenRect.bottom, borderPaint);
        canvas.drawLine(screenRect.left, screenRect.top + thirdY, screenRect.right,
                screenRect.top + thirdY, borderPaint);
        canvas.drawLine(screenRect.left, screenRect.top + 2 * thirdY, screenRect.right,
                screenRect.top + 2 * thirdY, borderPaint);
    }

    /**
     * Determines which edges are hit by touching at (x, y).
     *
     * @param x the X coordinate of the touch point
     * @param y the Y coordinate of the touch point
     * @return bit flags specifying which edges are hit, or 32 when inside without touching an edge
     */
    public int getHandleAt(float x, float y) {
        // Hit test in screen pixels with a 20 px tolerance. Flags: 2 left, 4 right, 8 top, 16
        // bottom, combined for corners, e.g. 1|2|8 = 11 for top-left. 1 alone means outside, and
        // 32 means inside, away from any edge.
        Rect r = computeScreenRect();

        final float delta = 20;

        // Touch tolerance
        boolean verticalCheck = (y >= r.top - delta) && (y < r.bottom + delta);
        boolean horizCheck = (x >= r.left - delta) && (x < r.right + delta);

        int result = 1;

        if (Math.abs(r.left - x) < delta && verticalCheck) {
            result |= 2;
        }

        if (Math.abs(r.right - x) < delta && verticalCheck) {
            result |= 4;
        }

        if (Math.abs(r.top - y) < delta && horizCheck) {
            result |= 8;
        }

        if (Math.abs(r.bottom - y) < delta && horizCheck) {
            result |= 0x10;
        }

        if (result == 1 && r.contains((int) x, (int) y)) {
            result = 32;
        }

        return result;
    }

    // Handles motion based on the specified edges from getHandleAt()
    public void handleMotion(int edge, float dx, float dy) {
        // Converts screen motion to image units, e.g. a crop 200 image px wide shown 100 px wide
        // turns dx 10 into 20.
        Rect r = computeScreenRect();
        if (edge == 32) {
            // No edges. Moving the view
            moveBy(dx * (cropRect.width() / r.width()),
                    dy * (cropRect.height() / r.height()));
        } else {
            // The axis with no grabbed edge is zeroed, so dragging a side edge resizes only one
            // dimension unless the aspect ratio is fixed.
            if (((2 | 4) & edge) == 0) {
                dx = 0;
            }

            if (((8 | 0x10) & edge) == 0) {
                dy = 0;
            }

            // Pop edges
            float xDelta = dx * (cropRect.width() / r.width());
            float yDelta = dy * (cropRect.height() / r.height());

            // change the sign of x and y if moving left or up
            int signModX = (edge & 2) != 0 ? -1 : 1;
            int signModY = (edge & 8) != 0 ? -1 : 1;

            growBy(signModX * xDelta, signModY * yDelta);
        }
    }

    /**
     * Scales rectangle.
     *
     * @param dx change in width
     * @param dy change in height
     */
    public void growBy(float dx, float dy) {
        // When both deltas are set, dx wins and dy is derived from it.
        if (fixedAspectRatio) {
            if (dx != 0) {
                // change width, height will be changed according to aspect ratio
                dy = (dx / aspectRatio);
            } else if (dy != 0) {
                // change height, width will be changed according to aspect ratio
                dx = (dy * aspectRatio);
            }
        }

        RectF r = new RectF(cropRect);

        float MIN_SIZE = 25;

        // if width changed & out of bounds
        if (dx > 0F && r.width() + 2 * dx > drawBounds.width()) {
            dx = (drawBounds.width() - r.width()) / 2F;
            if (fixedAspectRatio) {
                dy = dx / aspectRatio;
            }
        }

        // if height changed & out of bounds
        if (dy > 0F && r.height() + 2 * dy > drawBounds.height()) {
            dy = (drawBounds.height() - r.height()) / 2F;
            if (fixedAspectRatio) {
                dx = dy * aspectRatio;
            }
        }


        // example: dx = 20, dy = 0, r.left -= 20, r.right += 20
        // example: dx = 20, dy = 20, fixedAspect = true, r.left -= 20, r.right += 20 (same for y)
        r.inset(-dx, -dy);

        // calculate minimum allowed dimensions
        float widthCap = MIN_SIZE;
        if (r.width() < widthCap) {
            r.inset(-(widthCap - r.width()) / 2F, 0F);
        }

        // With a fixed ratio, the height minimum follows the ratio, e.g. ratio 2 gives 12.5.
        float heightCap = fixedAspectRatio ? (MIN_SIZE / aspectRatio) :
                MIN_SIZE;
        if (r.height() < heightCap) {
            r.inset(0F, -(heightCap - r.height()) / 2F);
        }

        // Put the cropRect in the drawBounds
        if (r.left < drawBounds.left) {
            r.offset(drawBounds.left - r.left, 0F);
        } else if (r.right > drawBounds.right) {
            r.offset(-(r.right - drawBounds.right), 0F);
        }
        if (r.top < drawBounds.top) {
            r.offset(0F, drawBounds.top - r.top);
        } else if (r.bottom > drawBounds.bottom) {
            r.offset(0F, -(r.bottom - drawBounds.bottom));
        }

        // Updated in place because setup keeps the caller's RectF rather than a copy.
        cropRect.set(r);

        screenRect = computeScreenRect();
        view.invalidate();
    }

    /**
     * Moves the highlightView with arrow keys or through touch screen.
     *
     * @param dX amount along x axis to move
     * @param dY amount along y axis to move
     */
    public void moveBy(float dX, float dY) {
        // The old and new areas are merged and widened by the handle radius, so handles drawn on
        // the edges are repainted at both places.
        Rect invalRect = new Rect(screenRect);

        cropRect.offset(dX, dY);
        // After moving, the rectangle is pushed back right or down past the left or top bound,
        // then left or up past the right or bottom bound.
        cropRect.offset(Math.max(0F, drawBounds.left - cropRect.left),
                Math.max(0F, drawBounds.top - cropRect.top));

        cropRect.offset(Math.min(0F, drawBounds.right - cropRect.right),
                Math.min(0F, drawBounds.bottom - cropRect.bottom));

        screenRect = computeScreenRect();
        invalRect.union(screenRect);
        invalRect.inset(-(int) handleRadius, -(int) handleRadius);

        view.invalidate(invalRect);
    }

    /**
     * Set highlightView mode (Move/Grow/None).
     *
     * @param mode the ModifyMode to set
     */
    public void setModifyMode(ModifyMode mode) {
        // Redraws only when the mode actually changes.
        if (mode != this.modifyMode) {
            this.modifyMode = mode;
            view.invalidate();
        }
    }

    /**
     * Sets the HighlightView to be focused.
     *
     * @param focus true if focused, false if not
     */
    public void setFocused(boolean focus) {
        // No redraw is triggered here, so the caller must invalidate.
        focused = focus;
    }

    /**
     * Setup the highlightView with the variables.
     *
     * @param m      image matrix
     * @param imageRect     image view size
     * @param cropRect      new crop rectangle coordinate inside image
     * @param aspectRatio whether the aspect ratio is fixed
     */
    public void setup(Matrix m, Rect imageRect, RectF cropRect, boolean aspectRatio) {
        // The matrix is copied, so later changes to m take effect only through another setup call.
        // cropRect is kept by reference.
        imageMatrix = new Matrix(m);

        this.cropRect = cropRect;
        this.drawBounds = new RectF(imageRect);
        this.fixedAspectRatio = aspectRatio;
        // The ratio is width over height of the initial crop rect, e.g. 400x200 gives 2.
        this.aspectRatio = this.cropRect.width() / this.cropRect.height();
        this.screenRect = computeScreenRect();

        // Initialize the paints
        dimPaint.setARGB(125, 50, 50, 50);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        strokeWidth = dpToPx(2.0F);

        handlePaint.setColor(highlightColor);
        handlePaint.setStyle(Paint.Style.FILL);
        handlePaint.setAntiAlias(true);
        handleRadius = dpToPx(12.0F);

        modifyMode = ModifyMode.None;
    }

    /**
     * True when this highlightView is focused.
     *
     * @return boolean
     */
    public boolean isFocused() {
        return focused;
    }

    public void updateScreenRect() {
        screenRect = computeScreenRect();
    }

    // Lets developer specify highlightView properties via their theme.
    public final void initStyle(Context context) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.cropImageStyle, outValue, true);
        TypedArray array = context.obtainStyledAttributes(outValue.resourceId,
                R.styleable.CropImageView);

        try {
            showThirds = array.getBoolean(R.styleable.CropImageView_showThirds, false);
            showCircle = array.getBoolean(R.styleable.CropImageView_showCircle, false);
            highlightColor = array.getColor(R.styleable.CropImageView_highlightColor,
                    0xFF33B5E5);
            handleMode = HandleMode.values()[array.getInt(
                    R.styleable.CropImageView_showHandles, HandleMode.Changing.ordinal())
            ];
        } finally {
            // Recycled in finally so the TypedArray is released even if a lookup throws.
            array.recycle();
        }
    }

    @SuppressLint("NewApi")
    public final boolean supportsClipPath(Canvas canvas) {
        return true;
    }
}
