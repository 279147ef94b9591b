/*
 * Zoomable image view that shows a bitmap mirrored according to shared flip state, then lets a
 * DrawHelper paint over it in image coordinates. setBitmap keeps the unflipped bitmap in the
 * static sourceBitmap and displays a flipped copy chosen by DcmViewState.currentMode. When a flip
 * button is pressed, refreshBitmap rebuilds the displayed bitmap from that same source.
 * updateRotation derives DcmViewState.rotation from the image matrix, and refreshBitmap uses that
 * angle to decide which flip flag a button toggles. Each onDraw publishes the current horizontal
 * scale to DisplayConfig.scale and to the scale listener, and several settings live in static
 * config classes shared by every instance.
 */
package com.caldatra.sensor.widget;

import display.DisplayConfig;

import decode.OnDecodeListener;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import cn.photolib.photoview.PhotoView;

import com.caldatra.sensor.R;

import draw.AppLog;
import draw.OnScaleRatioChangeListener;
import draw.BitmapTransform;
import draw.DrawHelper;

import state.DcmViewState;

import matrix.MatrixConfig;

/**
 * <p>Description: 在{@link PhotoView}的基础上增加绘制及翻转相关处理
 * <p>
 */
public class DrawViewer extends PhotoView {
    public static final String TAG = DrawViewer.class.getSimpleName();
    /**
     * Static, so one unflipped original is shared by all instances; setBitmap writes it and
     * refreshBitmap flips from it.
     */
    public static Bitmap sourceBitmap;
    /**
     * Set only by refreshBitmap; setBitmap does not update it.
     */
    public Bitmap displayBitmap;
    public OnDecodeListener onDecodeListener;
    public OnScaleRatioChangeListener onScaleRatioChangeListener;
    /**
     * Used in onDraw to turn on antialiasing and bitmap filtering for the overlay drawing; the
     * first argument clears no flags.
     */
    public DrawFilter drawFilter = new PaintFlagsDrawFilter(0,
            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public DrawHelper drawHelper;

    public DrawViewer(Context context) {
        super(context);
        // The cast requires the view to be created with an Activity context; any other context
        // throws ClassCastException here, and the same holds in every constructor.
        drawHelper = new DrawHelper((Activity) getContext());
        AppLog.log(TAG, "DcmViewer");
    }

    public DrawViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawHelper = new DrawHelper((Activity) getContext());
        AppLog.log(TAG, "setData DcmViewer 2");
    }

    public DrawViewer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        drawHelper = new DrawHelper((Activity) getContext());
        AppLog.log(TAG, "DcmViewer defStyle");
    }


    public void setBitmap(Bitmap bitmap) {
        AppLog.log(TAG, "refresh PhotmetrConfig PhotmetrConfig"
                + DcmViewState.currentMode);
        // The bitmap is stored before flipping, so later flips in refreshBitmap start from the
        // original instead of stacking on a mirrored copy.
        sourceBitmap = bitmap;
        // Any mode other than the three flip modes shows the bitmap unchanged.
        if (DcmViewState.currentMode == DcmViewState.HORIZONTAL) {
            bitmap = BitmapTransform.flipHorizontal(bitmap);//水平镜像翻转
        } else if (DcmViewState.currentMode == DcmViewState.VERTICAL) {
            bitmap = BitmapTransform.flipVertical(bitmap);//垂直镜像翻转
        } else if (DcmViewState.currentMode == DcmViewState.BOTH) {
            bitmap = BitmapTransform.flipBoth(bitmap);//水平垂直镜像翻转
        }
        setImageBitmap(bitmap);
        // The decode listener fires only after setImageBitmap has been called with the new bitmap.
        if (null != onDecodeListener) {
            onDecodeListener.onDecode();
        }
        AppLog.log(TAG, "DcmViewer UpdateHandler handleMessage");
    }

    private void setBitmapBackground(Bitmap bitmap) {
        setBackground(new BitmapDrawable(bitmap));
    }


    public OnScaleRatioChangeListener getOnScaleRatioChangeListener() {
        return onScaleRatioChangeListener;
    }

    public void setOnScaleRatioChangeListener(
            OnScaleRatioChangeListener onScaleRatioChangeListener) {
        this.onScaleRatioChangeListener = onScaleRatioChangeListener;
    }

    public OnDecodeListener getOnDecodeListener() {
        return onDecodeListener;
    }

    public void setOnDecodeListener(OnDecodeListener onDecodeListener) {
        this.onDecodeListener = onDecodeListener;
    }

    public void setHighLight(Boolean highLightEnabled, int highLightColor) {
        // These write static config fields, so the change applies to every reader of
        // DisplayConfig, not just this view.
        DisplayConfig.highLightEnabled = highLightEnabled;
        DisplayConfig.highLightColor = highLightColor;
    }

    public void setResetMatrix(boolean resetMatrix) {
        // Static as well, so it is shared with every other reader of MatrixConfig.
        MatrixConfig.resetMatrix = resetMatrix;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The image itself is drawn first; everything after this paints the overlay.
        super.onDraw(canvas);
        AppLog.log(TAG, "DcmViewer onDraw onDraw DcmViewer onDraw onDraw");
        float[] values = new float[9];
        // The support matrix holds the current zoom and pan, and its MSCALE_X entry is taken as
        // the scale.
        getSupportMatrix().getValues(values);
        // Written on every frame; EditNoteText reads this value to size its text.
        DisplayConfig.scale = values[Matrix.MSCALE_X];
        // Concatenating the matrix lets the helper draw in image coordinates, so annotations pan
        // and zoom with the picture.
        canvas.concat(getSupportMatrix());
        canvas.setDrawFilter(drawFilter);
        if (null != onScaleRatioChangeListener) {
            // Called on every draw, not only when the scale actually changes.
            onScaleRatioChangeListener.onScaleRatioChanged(values[Matrix.MSCALE_X], values[Matrix.MSCALE_X]);
        }
        drawHelper.draw(canvas);
    }

    public void onToolSelected(int id) {
        drawHelper.select(id);
    }

    /**
     * 将源文件Bitmap对象回收并重置为null，等待gc进行回收处理
     */
    public void destroyImage() {
        // Clears the displayed image through setBitmap, which also notifies the decode listener.
        setBitmap(null);
        if (null != sourceBitmap && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        System.gc();
        AppLog.log(TAG, "destoryImage");
    }

    /**
     * 根据图片矩阵计算当前旋转角度
     */
    public void updateRotation() {
        Matrix matrix = getImageMatrix();
        float[] values = new float[9];
        matrix.getValues(values);
        // x方向的为一条边
        double y = values[Matrix.MSKEW_X];
        double x = values[Matrix.MSCALE_X];
        // For a matrix rotated by θ with scale s, MSCALE_X is s·cosθ and MSKEW_X is −s·sinθ, so
        // atan2 yields −θ; for example, a 90 degree rotation gives MSKEW_X −1 and MSCALE_X 0, so
        // atan2 gives −90 and the stored rotation is 90.
        int roate = (int) Math.round(Math.atan2(y, x) * (180 / Math.PI));
        // Maps the rounded angle from the range −180 to 180 onto 0 to 359: 30 becomes 330, and
        // both −180 and 180 become 180.
        if (roate <= 0) {
            DcmViewState.rotation = -roate;
        } else {
            DcmViewState.rotation = 360 - roate;
        }
        invalidate();
    }

    /**
     * 根据翻转按钮刷新图片并更新翻转状态
     */
    public void refreshBitmap(int id) {
        float displayRotate = DcmViewState.rotation;
        // A negative angle is brought into range by one addition, so −90 becomes 270.
        if (displayRotate < 0) {
            displayRotate += 360;
        }

        AppLog.log(TAG, "refreshBitmap CurDcmConfig.rotate" + displayRotate);
        // Only exact right angles toggle a flag; any other angle leaves the flags and the mode
        // unchanged but still rebuilds the bitmap below.
        if (displayRotate == 0 || displayRotate == 180) {
            // At 0 or 180 degrees the vertical-flip button toggles flipHorizontal and the
            // horizontal-flip button toggles flipVertical; at 90 or 270 the pairing is swapped,
            // because the shown image's axes are exchanged.
            if (id == R.id.btn_vertical_flipped) {
                DcmViewState.flipHorizontal = !DcmViewState.flipHorizontal;
            } else if (id == R.id.btn_horizontal_flipped) {
                DcmViewState.flipVertical = !DcmViewState.flipVertical;
            }
        } else if (displayRotate == 90 || displayRotate == 270) {
            if (id == R.id.btn_vertical_flipped) {
                DcmViewState.flipVertical = !DcmViewState.flipVertical;
            } else if (id == R.id.btn_horizontal_flipped) {
                DcmViewState.flipHorizontal = !DcmViewState.flipHorizontal;
            }
        }

        // The displayed copy is always rebuilt from the unflipped source, so the two flags alone
        // decide the result; with both false the source itself is shown.
        if (DcmViewState.flipHorizontal && !DcmViewState.flipVertical) {
            displayBitmap = BitmapTransform.flipHorizontal(sourceBitmap);//水平镜像翻转
        } else if (!DcmViewState.flipHorizontal && DcmViewState.flipVertical) {
            displayBitmap = BitmapTransform.flipVertical(sourceBitmap);//垂直镜像翻转
        } else if (DcmViewState.flipHorizontal && DcmViewState.flipVertical) {
            displayBitmap = BitmapTransform.flipBoth(sourceBitmap);//水平垂直镜像翻转
        } else {
            displayBitmap = sourceBitmap;
        }

        setImageBitmap(displayBitmap);
        // currentMode is updated to match the flag just toggled, so a later setBitmap mirrors a
        // new image the same way: at 0 or 180 the vertical-flip button toggles the horizontal part
        // of the mode (ORIGINAL to HORIZONTAL, VERTICAL to BOTH, and back), and the
        // horizontal-flip button toggles the vertical part.
        if (displayRotate == 0 || displayRotate == 180) {
            if (id == R.id.btn_vertical_flipped) {
                if (DcmViewState.currentMode == DcmViewState.VERTICAL) {
                    DcmViewState.currentMode = DcmViewState.BOTH;
                } else if (DcmViewState.currentMode == DcmViewState.ORIGINAL) {
                    DcmViewState.currentMode = DcmViewState.HORIZONTAL;
                } else if (DcmViewState.currentMode == DcmViewState.HORIZONTAL) {
                    DcmViewState.currentMode = DcmViewState.ORIGINAL;
                } else if (DcmViewState.currentMode == DcmViewState.BOTH) {
                    DcmViewState.currentMode = DcmViewState.VERTICAL;
                }
            } else if (id == R.id.btn_horizontal_flipped) {
                if (DcmViewState.currentMode == DcmViewState.VERTICAL) {
                    DcmViewState.currentMode = DcmViewState.ORIGINAL;
                } else if (DcmViewState.currentMode == DcmViewState.ORIGINAL) {
                    DcmViewState.currentMode = DcmViewState.VERTICAL;
                } else if (DcmViewState.currentMode == DcmViewState.HORIZONTAL) {
                    DcmViewState.currentMode = DcmViewState.BOTH;
                } else if (DcmViewState.currentMode == DcmViewState.BOTH) {
                    DcmViewState.currentMode = DcmViewState.HORIZONTAL;
                }
            }
        } else if (displayRotate == 90 || displayRotate == 270) {
            // Here the horizontal-flip button toggles the horizontal part of the mode and the
            // vertical-flip button the vertical part, matching the flag pairing swapped above.
            if (id == R.id.btn_horizontal_flipped) {
                if (DcmViewState.currentMode == DcmViewState.VERTICAL) {
                    DcmViewState.currentMode = DcmViewState.BOTH;
                } else if (DcmViewState.currentMode == DcmViewState.ORIGINAL) {
                    DcmViewState.currentMode = DcmViewState.HORIZONTAL;
                } else if (DcmViewState.currentMode == DcmViewState.HORIZONTAL) {
                    DcmViewState.currentMode = DcmViewState.ORIGINAL;
                } else if (DcmViewState.currentMode == DcmViewState.BOTH) {
                    DcmViewState.currentMode = DcmViewState.VERTICAL;
                }
            } else if (id == R.id.btn_vertical_flipped) {
                if (DcmViewState.currentMode == DcmViewState.VERTICAL) {
                    DcmViewState.currentMode = DcmViewState.ORIGINAL;
                } else if (DcmViewState.currentMode == DcmViewState.ORIGINAL) {
                    DcmViewState.currentMode = DcmViewState.VERTICAL;
                } else if (DcmViewState.currentMode == DcmViewState.HORIZONTAL) {
                    DcmViewState.currentMode = DcmViewState.BOTH;
                } else if (DcmViewState.currentMode == DcmViewState.BOTH) {
                    DcmViewState.currentMode = DcmViewState.HORIZONTAL;
                }
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
