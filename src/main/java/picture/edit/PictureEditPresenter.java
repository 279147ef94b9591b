/*
 * Connects a DrawViewer on a picture rotation screen to the static RotationState and DrawMode
 * values, so every presenter instance reads and writes the same rotation and mode. The constructor
 * keeps the activity and viewer and looks up the image layout. setDrawListeners installs touch and
 * clean callbacks that read the current angle. rotateLeft and rotateRight step the shared angle by
 * 90 degrees and apply it to the viewer. resetRotation and resetForActivity return the shared
 * state to its defaults.
 */
package picture.edit;

import draw.DrawMode;

import listener.DrawBeginListener;
import listener.DrawCleanListener;

import drawstate.DrawCacheHelper;
import drawstate.RotationState;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.caldatra.base.widget.utils.LogUtils;
import com.caldatra.spirit.R;
import com.caldatra.spirit.picture.RotateActivity;
import com.caldatra.spirit.widget.DrawViewer;

import util.AppInfo;

public class PictureEditPresenter {

    public Context context;
    public RelativeLayout imageLayout;
    public DrawViewer drawViewer;
    /**
     * Log tag for the touch listener and rotateLeft debug output.
     */
    public static String tag = "o0OoOo0";

    public PictureEditPresenter(RotateActivity context, DrawViewer drawViewer) {
        this.drawViewer = drawViewer;
        this.context = context;
        // findViewById returns null until the activity's content view is inflated, so construct
        // this after setContentView.
        this.imageLayout = context.findViewById(R.id.image_layout);
    }

    /**
     * Only this method checks drawViewer for null; refreshDraw still runs when it is null.
     */
    public void resetMatrix(Boolean resetFixedMatrix) {
        if(drawViewer!=null)
            drawViewer.setResetMatrix(resetFixedMatrix);
        refreshDraw();
    }

    public void refreshDraw()
    {}

    public void setDrawListeners() {

        drawViewer.setOnDrawBeginListener(new DrawBeginListener() {
            @Override
            public void onDraw(float clickX, float clickY, float formatX, float formatY) {
                // Offsets are the screen centre. Example: on a 1080x1920 screen the centre is
                // (540, 960), so a tap at (600, 1000) gives touchX1 = 60 and touchY1 = 40.
                float offsetX = AppInfo.getScreenWidth(context) / 2f;
                float offsetY = AppInfo.getScreenHeight(context) / 2f;
                float touchX1 = clickX - offsetX;
                float touchY1 = clickY - offsetY;
                // map the touch point around the screen centre according to the current rotation
                float angle = RotationState.angle;
                // At 90 the example tap maps to (540 - 40, 960 + 60) = (500, 1020). An angle other
                // than 90, 180 or 270, including 0 and the negative values from rotateRight,
                // leaves the tap unchanged.
                if (angle == 90f) {
                    clickX = offsetX - touchY1;
                    clickY = offsetY + touchX1;
                } else if (angle == 180f) {
                    clickX = offsetX - touchX1;
                    clickY = offsetY - touchY1;
                } else if (angle == 270f) {
                    clickX = offsetX + touchY1;
                    clickY = offsetY - touchX1;
                }
                // In text mode a tap ends the mode: DrawMode is reset, then both the viewer and
                // its layout are redrawn.
                if (DrawMode.currentMode==DrawMode.TEXT_MODE) {
                    DrawMode.reset();
                    LogUtils.d(tag, "drawTextListener clickX " + clickX + "  clickY " + clickY+" formatX="+formatX+"  formatY="+formatY);
                    drawViewer.invalidate();
                    imageLayout.invalidate();
                }
            }

            @Override
            public void callback() {
                drawViewer.invalidate();
            }

        });
        drawViewer.setOnDrawCleanListener(new DrawCleanListener() {
            @Override
            public void onClean(int index) {
                // Highlights the item at the given index while cleaning and redraws.
                drawViewer.setHighLight(true, index);
                drawViewer.invalidate();
            }

            @Override
            public void onCleanDone() {
                refreshDraw();
                if(DrawMode.pending){

                }
            }
        });
    }

    /**
     * Unlike resetRotation, this also resets scale and render scroll percentage. It recomputes the
     * display size from the given activity.
     */
    public void resetForActivity(Activity context) {
        if (RotationState.angle != 0) {
            RotationState.angle = 0f;
            drawViewer.setRotation(0);
        }
        DrawMode.currentMode = DrawMode.DEFAULT_MODE;
        DrawMode.currentScale = 1f;
        RotationState.maxRenderScrollPercentage = 0;
        RotationState.displaySize = AppInfo.getDisplaySize(AppInfo.getDisplay(context));
        RotationState.mode = RotationState.initialMode;
        RotationState.flip = false;
        RotationState.rotateLocked = false;
        RotationState.angle = 0f;
        clearDrawState();
        DrawCacheHelper.clear();
    }

    public void clearDrawState()
    {

    }

    /**
     * Steps counter-clockwise through 0, 90, 180, 270 and back to 0.
     */
    public void rotateLeft()
    {
        if (RotationState.angle == 270f) {
            RotationState.angle = 0f;
        } else {
            RotationState.angle = RotationState.angle + 90f;
        }
        LogUtils.d(tag, "leftRotate" + RotationState.angle);
        drawViewer.setRotation(RotationState.angle);
        drawViewer.invalidate();
    }

    /**
     * Keeps the scale, scroll percentage and display size.
     */
    public void resetRotation()
    {
        if (RotationState.angle != 0) {
            RotationState.angle = 0f;
            drawViewer.setRotation(0);
        }
        RotationState.mode = RotationState.initialMode;
        RotationState.flip = false;
        RotationState.rotateLocked = false;
        DrawMode.currentMode = DrawMode.DEFAULT_MODE;
        clearDrawState();
        DrawCacheHelper.clear();
    }

    /**
     * Steps through 0, -90, -180, -270 and back to 0. A positive angle such as 90 goes down to 0.
     */
    public void rotateRight()
    {
        if (RotationState.angle == -270f) {
            RotationState.angle = 0f;
        } else {
            RotationState.angle = RotationState.angle - 90f;
        }
        drawViewer.setRotation(RotationState.angle);
        drawViewer.invalidate();
    }
}
