/*
 * Lets the user pick an image, display it fitted to the screen, and read the ARGB colour of the
 * pixel under a draggable selector. onTouchEvent routes each touch either to onPickTouch or to
 * onZoomTouch, depending on pickMode, and suo switches between those two modes. Both touch paths
 * share imageMatrix: zoom and pan gestures write it, while picking inverts it to map the
 * selector's screen position to bitmap pixels. updateColorInfo then reads the pixel, fills the
 * text views, places the info card beside the selector and recolours the card through
 * applyColorTheme. init must run after setContentView, and a bitmap must be loaded before any
 * touch does more than show a prompt.
 */
package com.caldatra.sensor.activity.picture;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.FileUtil;
import com.caldatra.sensor.utils.ImageUtils;
import com.caldatra.sensor.utils.MultiClick;
import com.caldatra.sensor.utils.Utils;
import com.caldatra.sensor.widget.SelectView;
import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import permission.PermissionRequestBuilder;

import snackbar.SnackbarBuilder;

public class PictureColorActivity extends BaseActivity {

    public View contentView;
    public ImageView imageView;
    public SelectView selectView;
    public MaterialCardView infoCard;
    public LinearLayout colorInfoLayout;
    public Button toggleButton;
    /**
     * lastPoint tracks the previous finger position while dragging the selector, downPoint is
     * where a pan started, and midPoint is the pivot between two fingers for zooming.
     */
    public PointF lastPoint, downPoint, midPoint;
    public float screenWidth, screenHeight;
    /**
     * Zero means no gesture is active; MODE_MOVE pans and MODE_ZOOM pinches.
     */
    public int touchMode = 0;
    private static final int MODE_MOVE = 1;
    private static final int MODE_ZOOM = 2;
    /**
     * imageMatrix is the live transform shown on the image, startMatrix is a snapshot taken when a
     * gesture begins, and baseMatrix is the view's matrix captured right after a bitmap is loaded,
     * which fitImage starts from.
     */
    public Matrix imageMatrix, startMatrix, baseMatrix;

    public int alpha;
    public int red;
    public int green;
    public int blue;
    public float statusBarHeight = 0;
    public float startDistance;
    public float scale;
    public float currentDistance;
    public Context context;
    public Bitmap bitmap;
    public final int pickRequestCode = 101;
    public Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);

    public TextView xText, yText, alphaText, redText, greenText, blueText, hexText;
    public PointF colorPoint;
    public String placeholderText = "无", emptyText = "无";

    public MultiClick multiClick;
    public boolean pickMode = true;

    /**
     * Moves the selector by the finger's movement since the last event rather than jumping it to
     * the finger, so the user can grab it anywhere on screen.
     */
    public void onPickTouch(MotionEvent event) {
        selectView.setVisibility(View.VISIBLE);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastPoint.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                selectView.moveBy(event.getX() - lastPoint.x, event.getY() - lastPoint.y);
                lastPoint.set(event.getX(), event.getY());
                break;
        }
        // Undoes the image matrix's translation and scale to turn the selector's screen position
        // into bitmap coordinates; e.g. MTRANS_X 100 and MSCALE_X 2 with the selector at x 300
        // gives bitmap x (300 - 100) / 2 = 100.
        float[] f = new float[9];
        imageMatrix.getValues(f);
        colorPoint.set((selectView.get_x() - f[Matrix.MTRANS_X]) / f[Matrix.MSCALE_X],
                (selectView.get_y() - f[Matrix.MTRANS_Y]) / f[Matrix.MSCALE_X]);
        updateColorInfo((int) selectView.get_x(), (int) selectView.get_y(), (int) colorPoint.x, (int) colorPoint.y);
    }

    /**
     * Builds the hex string from blue to alpha, prepending each component and left-padding with
     * zero to an even length, so every channel takes two digits; e.g. a 255, r 16, g 0, b 171
     * gives "ab", "00ab", "1000ab", then "ff1000ab".
     */
    public final String argbToHex(int a, int r, int g, int b) {
        String result = "";
        int[] argb = {b, g, r, a};
        for (int i = 0; i < argb.length; i++) {
            result = Integer.toHexString(argb[i]) + result;
            if (result.length() % 2 != 0) {
                result = "0" + result;
            }
        }
        return result;
    }

    /**
     * Reads the status bar height resource id through reflection on the platform's internal dimen
     * class; if any reflective step throws, the trace is printed and 0 is returned, so all the
     * status bar offsets used elsewhere become zero.
     */
    public float getStatusBarHeight(Activity activity) {
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = activity.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public void onZoomTouch(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A new pan snapshot is only taken when multiClick.onMultiClick() returns false.
                if (!multiClick.onMultiClick()) {
                    touchMode = MODE_MOVE;
                    startMatrix.set(imageView.getImageMatrix());
                    downPoint.set(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == MODE_MOVE) {
                    // Each move restarts from the snapshot taken at the gesture's start and
                    // applies the total offset from downPoint, so translations do not accumulate
                    // across events.
                    imageMatrix.set(startMatrix);
                    imageMatrix.postTranslate(event.getX() - downPoint.x, event.getY() - downPoint.y);
                } else if (touchMode == MODE_ZOOM) {
                    if (event.getPointerCount() == 2) {
                        currentDistance = getPointerDistance(event);
                        // Distances of 10 px or less are ignored, which keeps a near-zero distance
                        // out of the scale ratio.
                        if (currentDistance > 10f) {
                            scale = currentDistance / startDistance;
                            imageMatrix.set(startMatrix);
                            float[] f = new float[9];
                            imageMatrix.getValues(f);
                            // The limits test the scale at the start of the gesture: if it is
                            // already below 0.25 and the fingers are closing, or above 4 and they
                            // are spreading, the factor becomes 1; e.g. a starting scale of 4.5
                            // with a ratio of 1.2 leaves the image unchanged.
                            if ((f[Matrix.MSCALE_X] < 0.25f && scale < 1) || (f[Matrix.MSCALE_X] > 4f && scale > 1)) {
                                scale = 1;
                            }
                            // The pivot's y is shifted up by statusBarHeight, the same offset
                            // fitImage subtracts from the screen height.
                            imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y - statusBarHeight);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    if (getPointerDistance(event) > 10f) {
                        touchMode = MODE_ZOOM;
                        startMatrix.set(imageView.getImageMatrix());
                        startDistance = getPointerDistance(event);
                        midPoint.set((event.getX(1) + event.getX(0)) / 2, (event.getY(1) + event.getY(0)) / 2);
                    }
                }
                break;
            // Lifting either finger ends the gesture entirely, so the remaining finger does
            // nothing until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = 0;
                break;
            case MotionEvent.ACTION_UP:
                touchMode = 0;
                break;
        }
        // The matrix is applied after every event, including ones that left it unchanged.
        imageView.setImageMatrix(imageMatrix);
    }

    /**
     * bw holds the bitmap height and bh its width. Comparing the bitmap's width to height ratio
     * with the usable area's ratio picks the fill direction: e.g. a 1000 x 2000 bitmap on a 1080 x
     * 1920 screen with an 80 px status bar gives 0.5 < 1080/1840, so scale = 1840 / 2000 = 0.92
     * and the height fills the area.
     */
    public void fitImage() {
        float bw = bitmap.getHeight(), bh = bitmap.getWidth(), iw = screenWidth, ih = screenHeight;
        if (bh / bw < iw / (ih - statusBarHeight)) { // 高度铺满屏幕
            scale = (ih - statusBarHeight) / bw;
        } else {
            scale = iw / bh;
        }
        // Starting from baseMatrix discards earlier zoom and pan. The image is centred unscaled
        // first and then scaled about the area's centre, which keeps it centred; doing these in
        // the reverse order would shift it.
        imageMatrix.set(baseMatrix);
        imageMatrix.postTranslate((screenWidth - bh) / 2, (screenHeight - statusBarHeight - bw) / 2);
        imageMatrix.postScale(scale, scale, screenWidth / 2, (screenHeight - statusBarHeight) / 2);
        imageView.setImageMatrix(imageMatrix);
    }

    public void updateColorInfo(int infoX, int infoY, int colorX, int colorY) {
        // The card sits 16 dp right of and above the selector; past the horizontal middle it flips
        // to the selector's left, and in the upper half it drops below the selector, so it stays
        // on screen.
        int infoLeft = infoX + Utils.dp2px(this, 16);
        int infoTop = infoY - Utils.dp2px(this, 16);
        if (infoLeft > screenWidth / 2) {
            infoLeft = infoLeft - infoCard.getWidth() - Utils.dp2px(this, 32);
        }
        if (infoTop < (screenHeight - statusBarHeight) / 2) {
            infoTop = infoTop + infoCard.getHeight() + Utils.dp2px(this, 32);
        }
        // infoTop is used as the card's bottom edge.
        infoCard.layout(infoLeft, infoTop - infoCard.getHeight(), infoLeft + infoCard.getWidth(), infoTop);
        // Positions outside the bitmap blank the fields instead of calling getPixel, which throws
        // for out-of-range coordinates.
        if (colorX >= 0 && colorX < bitmap.getWidth() && colorY >= 0 && colorY < bitmap.getHeight()) {
            int color = bitmap.getPixel(colorX, colorY); // 获取颜色值
            alpha = Color.alpha(color);
            red = Color.red(color);
            green = Color.green(color);
            blue = Color.blue(color);
            // Coordinates are shown one-based.
            xText.setText("x=" + (colorX + 1));
            yText.setText("y=" + (colorY + 1));
            alphaText.setText("A=" + (alpha));
            redText.setText("R=" + red);
            greenText.setText("G=" + green);
            blueText.setText("B=" + blue);
            hexText.setText("#" + argbToHex(alpha, red, green, blue).toUpperCase());
            applyColorTheme(red, green, blue);
        } else {
            xText.setText("");
            yText.setText("");
            alphaText.setText("");
            hexText.setText("脱离图片范围");
            greenText.setText("");
            blueText.setText("");
            redText.setText("");
        }

    }

    public float getPointerDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public void choose(View view) {
        startActivityForResult(pickIntent, pickRequestCode);
    }

    /**
     * Copies the text hexText currently shows, which is the #AARRGGBB value after a pick inside
     * the image.
     */
    public void copy(View view) {
        ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("clipboard", hexText.getText().toString());
        manager.setPrimaryClip(data);
        SnackbarBuilder.create(this)
                .setTitle("复制成功")
                .setMessage("已将颜色值复制到剪切板")
                .setBackgroundColor(0xFF4CAF50)
                .show();
    }

    /**
     * Screen size and status bar height are read once here; fitImage, updateColorInfo and
     * onZoomTouch all rely on these values.
     */
    public void init() {
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        statusBarHeight = getStatusBarHeight(this);
        contentView = findViewById(R.id.action_bar_root);
        imageView = findViewById(R.id.picture_color_image);
        selectView = findViewById(R.id.picture_color_select);
        infoCard = findViewById(R.id.picture_color_card);
        colorInfoLayout = findViewById(R.id.picture_color_info_layout);
        xText = findViewById(R.id.text_x);
        yText = findViewById(R.id.text_y);
        alphaText = findViewById(R.id.text_a);
        hexText = findViewById(R.id.text_hex);
        redText = findViewById(R.id.text_r);
        greenText = findViewById(R.id.text_g);
        blueText = findViewById(R.id.text_b);
        toggleButton = findViewById(R.id.button_toggle);
        downPoint = new PointF();
        midPoint = new PointF();
        imageMatrix = new Matrix();
        startMatrix = new Matrix();
        baseMatrix = new Matrix();
        lastPoint = new PointF();
        colorPoint = new PointF();
        selectView.setVisibility(View.GONE);
        imageView.setImageBitmap(null);
        hexText.setText("取色器");
        // The MultiClick's onClick callback asks for storage read and write permissions and refits
        // the image only if they are granted.
        multiClick = new MultiClick() {
            @Override
            public void onClick() {
                new PermissionRequestBuilder(PictureColorActivity.this)
                        .request(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                fitImage();
                            } else {
                                ToastUitls.showShortToast(PictureColorActivity.this, "图片操作需要读写权限");
                            }
                        });
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK) {
            // Paths come from the clip data when several items were returned, otherwise from the
            // single data URI; only the first path is used.
            List<String> selectStrs = new ArrayList<>();
            if (data != null) {
                if (data.getClipData() != null) {
                    ClipData cd = data.getClipData();
                    for (int i = 0; i < cd.getItemCount(); i++) {
                        ClipData.Item item = cd.getItemAt(i);
                        selectStrs.add(FileUtil.convertUriToFilePath(getApplicationContext(), item.getUri()));
                    }
                } else {
                    selectStrs.add(FileUtil.convertUriToFilePath(getApplicationContext(), data.getData()));
                }
            }
            if (!TextUtils.isEmpty(selectStrs.get(0))) {
                int degree = ImageUtils.getBitmapDegree(selectStrs.get(0));
                // The image is decoded through FileUtil with 1024 by 1024 arguments, then rotated
                // by the degree ImageUtils reads from the file.
                bitmap = FileUtil.decodeSampleBitmapFromPath(selectStrs.get(0), 1024, 1024);
                bitmap = ImageUtils.rotateBitmapByDegree(bitmap, degree);
                imageView.setImageBitmap(bitmap);
                // baseMatrix is captured right after the bitmap is set and before fitting, so
                // later fitImage calls always start from the view's own matrix for this image.
                baseMatrix.set(imageView.getImageMatrix());
                fitImage();
                hexText.setText("请拖动取色器自动取色");
            } else {
                ToastUitls.showShortToast(context, "图片无效");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_color);
        setupStatusBar();
        this.context = this;
        setupTitle();
        setupBackButton();
        setupFavoriteButton();
        // The picker intent is configured here, before any choose call can send it.
        pickIntent.setType("image/*");
        pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        init();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            hexText.setText("请先点击下方按钮选择图片");
        } else if (pickMode) {
            onPickTouch(event);
        } else {
            onZoomTouch(event);
        }
        return true;
    }


    /**
     * Toggles between picking and zooming; the button label names the mode that the next press
     * switches to.
     */
    public void suo(View view) {
        if (pickMode) {
            pickMode = false;
            infoCard.setVisibility(View.GONE);
            selectView.setVisibility(View.GONE);
            toggleButton.setText("取色");
        } else {
            pickMode = true;
            infoCard.setVisibility(View.VISIBLE);
            selectView.setVisibility(View.VISIBLE);
            toggleButton.setText("缩放图片");
        }
    }

    public final void applyColorTheme(int red, int green, int blue) {
        // Uses the Rec. 601 luma weights; above 191 the text and stroke turn black, otherwise
        // white. For example, yellow (255, 255, 0) gives about 225.9 and black text, while grey
        // 128 gives 128 and white text.
        double luminance = 0.114 * blue + 0.587 * green + 0.299 * red;

        if (luminance > 191) {
            redText.setTextColor(Color.parseColor("#000000"));
            xText.setTextColor(Color.parseColor("#000000"));
            yText.setTextColor(Color.parseColor("#000000"));
            alphaText.setTextColor(Color.parseColor("#000000"));
            hexText.setTextColor(Color.parseColor("#000000"));
            greenText.setTextColor(Color.parseColor("#000000"));
            blueText.setTextColor(Color.parseColor("#000000"));
            infoCard.setStrokeColor(Color.parseColor("#000000"));
            infoCard.setCardBackgroundColor(Color.rgb(red, green, blue));
            selectView.setLineaColor(0, 0, 0);
        } else {
            redText.setTextColor(Color.parseColor("#FFFFFF"));
            xText.setTextColor(Color.parseColor("#FFFFFF"));
            yText.setTextColor(Color.parseColor("#FFFFFF"));
            alphaText.setTextColor(Color.parseColor("#FFFFFF"));
            hexText.setTextColor(Color.parseColor("#FFFFFF"));
            greenText.setTextColor(Color.parseColor("#FFFFFF"));
            blueText.setTextColor(Color.parseColor("#FFFFFF"));
            infoCard.setStrokeColor(Color.parseColor("#FFFFFF"));
            infoCard.setCardBackgroundColor(Color.rgb(red, green, blue));
            selectView.setLineaColor(255, 255, 255);
        }
    }
}
