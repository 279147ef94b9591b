/*
 * Connects the drawing activity's views to DrawViewer. It registers the viewer's tap and clear
 * callbacks, places a floating note editor at the tapped point corrected for the view's rotation,
 * and stores finished text as NoteText entries in HighLightManager.noteMap. Rotation, flips, scale
 * and draw mode live in the static DcmViewState and DisplayConfig: the rotate and reset methods
 * change them, and the tap callback reads them. The constructor must run after the activity's
 * layout is set, and drawTextListener must be called before taps can create notes.
 */
package com.caldatra.sensor.utils;

import com.caldatra.sensor.R;
import focus.FocusChangeListener;

import display.DisplayConfig;

import listener.DrawCleanListener;
import listener.EditDialogListener;
import listener.DrawBeginListener;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.photolib.gusture.entity.NoteText;

import com.caldatra.sensor.activity.picture.DrawActivity;
import com.caldatra.sensor.widget.DrawViewer;
import com.caldatra.sensor.widget.EditNoteText;

import java.util.ArrayList;

import helper.ScreenUtil2;
import draw.AppLog;

import state.DcmViewState;
import draw.HighLightManager;

/**
 绘图，绘制功能相关工具类
 */
public class DcmViewUtils {

    private static String TAG = DcmViewUtils.class.getSimpleName();

    private DrawViewer dcmViewer;

    private ImageView deleteBtn;

    private EditNoteText curentEditText;

    private RelativeLayout imageLayout;

    private Context mContext;

    private DrawActivity mActivity;

    private AttributeSet attributeSet;

    private int color = Color.BLACK;

    /**
     * findViewById returns null when an id is absent, so the activity must already show a layout
     * holding image_layout, deleteBtn and editNoteText; otherwise the initView call fails on a
     * null reference.
     */
    public DcmViewUtils(DrawActivity activity, DrawViewer dcmViewer) {
        this.dcmViewer = dcmViewer;
        mActivity = activity;
        mContext = activity;

        attributeSet = AttributeSetUtils.getCurrentAttributeSet(activity, R.layout.activity_draw);

        imageLayout = activity.findViewById(R.id.image_layout);
        deleteBtn = activity.findViewById(R.id.deleteBtn);
        curentEditText= activity.findViewById(R.id.editNoteText);
        curentEditText.initView();

    }

    /**
     * 修改画笔
     */
    public void changeLinePaint(int mPathType) {
        dcmViewer.onToolSelected(mPathType);
    }

    /**
     * 清空文字输入
     */
    public void clearEditCache() {
        // Unlike initEditText, this also discards typed text; the reset methods call it so no
        // half-typed note survives a reset.
        if (curentEditText != null) {
            curentEditText.setText("");
            curentEditText.clearFocus();
        }

    }

    /**
     * 初始化参数
     */
    public void initEditText() {
        if(curentEditText != null){
            curentEditText.clearFocus();
        }
    }

    /**
     * 重置状态
     */
    public void resetHighLight() {
        HighLightManager.clearHighLight();
        HighLightManager.resetSelection();
    }

    /**
     * 用户图片是否变化
     *
     * @param isChange 是否发生变化变化
     */
    public void isChange(Boolean isChange) {
        // The flag goes to the viewer before the editor loses focus; a null viewer skips only the
        // matrix step.
        if (dcmViewer != null) {
            dcmViewer.setResetMatrix(isChange);
        }
        initEditText();
    }

    /**
     * 画笔状态
     */
    public void resetDrawState() {
        // Clears only the shared flags; unlike photo_reset it leaves rotation, scale and the note
        // editor as they are.
        DisplayConfig.highLightSelected = false;
        DisplayConfig.drawMode = DisplayConfig.defaultMode;
    }

    /**
     * 文本选择监听
     */
    public void drawTextListener() {
        // Each tap arrives as screen x/y plus formatX/formatY, and formatX/formatY are only logged
        // here.
        dcmViewer.setOnDrawBeginListener(new DrawBeginListener() {
            @Override
            public void callback(float x, float y, final float formatX, final float formatY) {
                //屏幕中心点，这里假设屏幕尺寸不变
                final float clickX;
                final float clickY;
                float va1 = ScreenUtil2.getScreenWidth(mContext) / 2.0f;
                float va2 = ScreenUtil2.getScreenHeight(mContext) / 2.0f;


                // Takes offsets from the screen centre and turns them by the view angle, so the
                // editor lands under the finger after the view rotates. Example on a 1080x1920
                // screen with centre (540, 960): a tap at (640, 960) at rotation 90 gives tempX
                // 100 and tempY 0, so clickX is 540 and clickY is 1060.
                float tempX = x - va1;
                float tempY = y - va2;
                // Folds the angle into 0..359, so -90 from rightRotate is treated as 270; any
                // angle other than 90, 180 or 270 keeps the raw tap point.
                float tempDegree = ((DcmViewState.rotation % 360.0F) + 360.0F) % 360.0F;
                if (tempDegree == 90.0F) {
                    clickX = va1 - tempY;
                    clickY = va2 + tempX;
                } else if (tempDegree == 180.0F) {
                    clickX = va1 - tempX;
                    clickY = va2 - tempY;
                } else if (tempDegree == 270.0F) {
                    clickX = va1 + tempY;
                    clickY = va2 - tempX;
                } else {
                    clickX = x;
                    clickY = y;
                }

                // Only text mode creates notes. A visible editor means a note is still being
                // typed, so further taps are ignored until it hides.
                if (DisplayConfig.drawMode == DisplayConfig.textMode) {
                    if (curentEditText.getVisibility() == View.INVISIBLE) {
                        DisplayConfig.startTextNote();
                        AppLog.d(TAG, "drawTextListener clickX " + clickX + "  clickY " + clickY + " formatX=" + formatX + "  formatY=" + formatY);
                        curentEditText.setVisibility(View.VISIBLE);

                        curentEditText.setX(clickX);
                        curentEditText.setY(clickY);
                        // The start point is what later becomes the NoteText position; its y sits
                        // the editor's current height above the tap.
                        curentEditText.setStartX(clickX);
                        curentEditText.setStartY(clickY - curentEditText.getHeight());

                        // The editor turns with the view so text is typed at the image's angle.
                        curentEditText.setRotation(DcmViewState.rotation);

                        curentEditText.requestFocus();
                        ScreenUtil2.showSoftInput(mActivity, mContext);
                        // Any focus change, gained or lost, finishes the note; hasFocus is only
                        // logged.
                        curentEditText.setmOnFocusChangeListener(new FocusChangeListener() {
                            @Override
                            public void onFocusChange(Boolean hasFocus) {

                                AppLog.d(TAG, "onFocusChange robin onTextChanged onFocusChange" + hasFocus);
                                //点击状态
                                if (HighLightManager.containsPoint(curentEditText.getStartX(), curentEditText.getStartY())) {
                                    // Both branches of the containsPoint test append the same
                                    // NoteText when the trimmed text is non-empty, first creating
                                    // the list under HighLightManager.currentKey if none exists;
                                    // blank text stores nothing.
                                    if (!curentEditText.getText().toString().trim().isEmpty()) {
                                        if (HighLightManager.noteMap.get(HighLightManager.currentKey) == null) {
                                            HighLightManager.noteMap.put(HighLightManager.currentKey, new ArrayList<NoteText>());
                                        }
                                        HighLightManager.noteMap.get(HighLightManager.currentKey)
                                                .add(new NoteText(
                                                        curentEditText.getStartX(),
                                                        curentEditText.getStartY(),
                                                        curentEditText.getText().toString(), 0
                                                ));
                                    }

                                } else {
                                    //文字状态
                                    if (curentEditText.getText().toString().trim().length() > 0) {

                                        if (HighLightManager.noteMap.get(HighLightManager.currentKey) != null) {
                                            HighLightManager.noteMap.get(HighLightManager.currentKey)
                                                    .add(new NoteText(
                                                            curentEditText.getStartX(),
                                                            curentEditText.getStartY(),

                                                            curentEditText.getText().toString(),0
                                                    ));

                                        } else {

                                            if (HighLightManager.noteMap.get(HighLightManager.currentKey) == null) {
                                                HighLightManager.noteMap.put(HighLightManager.currentKey, new ArrayList<NoteText>());
                                            }
                                            HighLightManager.noteMap.get(HighLightManager.currentKey)
                                                    .add(new NoteText(
                                                            curentEditText.getStartX(),
                                                            curentEditText.getStartY(),

                                                            curentEditText.getText().toString(),0
                                                    ));
                                        }
                                    }
                                }

                                //reset OnFocusChangeListener
                                curentEditText.setmOnFocusChangeListener(null);
                                // The listener is detached just above, so each opening of the
                                // editor saves at most one note. Hiding the editor lets the next
                                // text-mode tap open it again.
                                curentEditText.setVisibility(View.INVISIBLE);

                                dcmViewer.invalidate();

                            }
                        });

                        // Repaints the viewer and layout so the newly placed editor shows.
                        dcmViewer.invalidate();
                        curentEditText.setVisibility(View.VISIBLE);
                        imageLayout.invalidate();
                    }
                }
            }

            @Override
            public void callback() {
                dcmViewer.invalidate();
            }
        });

        // Registered in the same call as the tap listener, so one drawTextListener call wires
        // both.
        dcmViewer.setOnDrawCleanListener(new DrawCleanListener() {
            @Override
            public void clearInvalid() {
                initEditText();
                // The delete button stays visible while a highlight is still selected.
                if (!DisplayConfig.highLightSelected) {
                    deleteBtn.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void selectHighLight(final int index) {
                deleteBtn.setVisibility(View.VISIBLE);
                dcmViewer.setHighLight(Boolean.TRUE, index);
                dcmViewer.invalidate();
                // Each selection replaces the button's click listener, so a click removes the note
                // at the most recently selected index and then hides the button.
                deleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HighLightManager.removeNote(index);
                        deleteBtn.setVisibility(View.INVISIBLE);
                        dcmViewer.invalidate();
                    }
                });
            }
        });
    }


    public void showEditDialog() {
        // The registered callback only logs.
        dcmViewer.setOnShowEditDialogListener(new EditDialogListener() {
            @Override
            public void showOnEditDialog() {
                AppLog.d(TAG, "showEditDialog dcmViewer  " + dcmViewer);
            }
        });
    }

    /**
     * 页面回正
     */
    public void initdefault(Activity activity) {
        // The viewer is turned only when the angle was non-zero.
        if (DcmViewState.rotation != 0.0F) {
            DcmViewState.rotation = 0 ;
            dcmViewer.setRotation(DcmViewState.rotation);
        }

        DisplayConfig.drawMode = DisplayConfig.defaultMode;
        DisplayConfig.scale = 1.0f;
        DcmViewState.currentIndex = 0;
        // The base width is the window width converted by ScreenUtil2.pxToDp.
        DcmViewState.baseWidth = ScreenUtil2.pxToDp(ScreenUtil2.getWindowWidth(activity));
        DcmViewState.scale = DcmViewState.defaultScale;
        DcmViewState.horizontalFlip = false;
        DcmViewState.verticalFlip = false;
        DcmViewState.rotation = 0.0F;
        clearEditCache();
        // Clearing all highlights leaves nothing selectable to delete, so the delete button is
        // hidden with them.
        HighLightManager.clearAll();
        deleteBtn.setVisibility(View.INVISIBLE);
    }

    /**
     * 顺时针旋转
     */
    public void leftRotate() {

        // Steps +90 up to 270 and then wraps to 0. Mixed with rightRotate, the value stays between
        // -270 and 270.
        if (DcmViewState.rotation == 270) {
            DcmViewState.rotation = 0;
        } else {
            DcmViewState.rotation += 90.00f;
        }

        AppLog.d(TAG, "leftRotate" + DcmViewState.rotation);
        dcmViewer.setRotation(DcmViewState.rotation);
        dcmViewer.invalidate();
    }

    /**
     * 逆时针旋转
     */
    public void rightRotate() {
        // Mirror of leftRotate: steps -90 down to -270 and then wraps to 0.
        if (DcmViewState.rotation == -270) {
            DcmViewState.rotation = 0;
        } else {
            DcmViewState.rotation -= 90.00f;
        }
        dcmViewer.setRotation(DcmViewState.rotation);
        dcmViewer.invalidate();
    }


    /**
     * Same reset as initdefault, except it leaves DisplayConfig.scale, currentIndex and baseWidth
     * unchanged.
     */
    public void photo_reset() {

        if (DcmViewState.rotation != 0.0F) {
            DcmViewState.rotation = 0.0F;
            dcmViewer.setRotation(DcmViewState.rotation);
        }

        DcmViewState.scale = DcmViewState.defaultScale;
        DcmViewState.horizontalFlip = false;
        DcmViewState.verticalFlip  =false;

        DisplayConfig.drawMode = DisplayConfig.defaultMode;
        clearEditCache();
        HighLightManager.clearAll();
        deleteBtn.setVisibility(View.INVISIBLE);
    }

    public int getColor() {
        return color;
    }

    /**
     * The colour is kept here for getColor and also forwarded to the note editor.
     */
    public void setColor(int color) {
        this.color = color;
        if (curentEditText != null) {
            curentEditText.setColor(color);
        }
    }

    public void initListener() {

    }
}
