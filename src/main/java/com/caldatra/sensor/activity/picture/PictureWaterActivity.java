/*
 * Lets the user pick a picture, overlay a tiled text watermark on it, and save what is shown as a
 * PNG. The source picture is kept unchanged in pictureBitmap. Every edit to the text, mode toggle,
 * three seek bars or colour rebuilds a WatermarkConfig from the current control values and renders
 * a new image from that source into img. Saving reads the bitmap currently shown in img and writes
 * it on a background thread. It then has the media scanner index the file and shows a snackbar
 * whose action opens the folder. Picking a picture needs storage permission first: the permission
 * result starts the system picker, and onActivityResult decodes, rotates and renders the first
 * returned picture.
 */
package com.caldatra.sensor.activity.picture;

import android.Manifest;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.FileUtil;
import com.caldatra.sensor.utils.ImageUtils;
import com.caldatra.sensor.utils.Utils;
import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import permission.PermissionRequestBuilder;

import snackbar.SnackbarBuilder;

import watermark.WatermarkLoader;

import watermarktext.WatermarkConfig;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureWaterActivity extends BaseActivity {

    /**
     * Request code passed to startActivityForResult when the picker is launched; onActivityResult
     * only handles results whose code equals 101 and whose result is RESULT_OK.
     */
    public final int REQUEST_PICK_IMAGE = 101;
    public Intent pickImageIntent;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.xztp)
    public MaterialButton xztp;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    /**
     * Unwatermarked source bitmap, replaced only in onActivityResult. Every render starts from it
     * rather than from what img shows, so changing a slider replaces the old watermark instead of
     * drawing a second one on top. It stays null until a picture has been picked.
     */
    public Bitmap pictureBitmap = null;
    /**
     * Set to this in onCreate; saveImageToFile reads it on the background thread to get the base
     * directory from FileUtil.getDirName.
     */
    public Context context;
    @BindView(R.id.toggle)
    public MaterialButtonToggleGroup toggle;
    @BindView(R.id.ys)
    public MaterialCardView ys;
    /**
     * Last text handed to WatermarkConfig, including any newlines added for the selected mode; if
     * no toggle button is checked it keeps its previous value, starting as "".
     */
    public String watermarkText = "";
    /**
     * Most recently built config; it is rebuilt from scratch on every render and is not read
     * anywhere else here.
     */
    public WatermarkConfig watermark;
    @BindView(R.id.ys1)
    public MaterialCardView ys1;
    @BindView(R.id.seekbar1)
    public DiscreteSeekBar seekbar1;
    @BindView(R.id.seekbar2)
    public DiscreteSeekBar seekbar2;
    @BindView(R.id.seekbar3)
    public DiscreteSeekBar seekbar3;
    /**
     * Text colour used by every render; starts as white, and only the positive button of the
     * colour picker changes it.
     */
    public int watermarkColor = Color.WHITE;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_water);
        // Must run after setContentView and before any listener is attached below, because the
        // @BindView fields stay null until they are bound.
        ButterKnife.bind(this);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();


        // Stored for saveImageToFile, which runs on another thread and passes it to
        // FileUtil.getDirName.
        context = this;

        pickImageIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickImageIntent.setType("image/*");
        // With multiple selection allowed, results can arrive as ClipData instead of a single data
        // Uri, and onActivityResult handles both forms.
        pickImageIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        // 点击选择图片按钮
        xztp.setOnClickListener(v -> requestStoragePermission(v));

        // 当选中功能切换时，显示在图片上
        toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> onTextModeChecked(group, checkedId, isChecked));

        /// 输入框文字改变监听
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clears the error before each edit; onTextChanged sets it again if the field ends
                // up empty, so the error only shows while there is no text.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // With no text, the error is shown and img falls back to the plain source picture,
                // which removes any earlier watermark.
                if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
                    textInputLayout.setError("请输入水印内容");
                    textInputLayout.setErrorEnabled(true);
                    img.setImageBitmap(pictureBitmap);
                } else {
                    // Mode sets the spacing between tiled rows: for the text "AB", button1 gives
                    // "AB", button2 gives "AB\n" and button3 gives "AB\n\n". With none of the
                    // three checked, the previous watermarkText is reused.
                    if (toggle.getCheckedButtonId() == R.id.button1) {
                        watermarkText = textInputEditText.getText().toString(); //单个
                    } else if (toggle.getCheckedButtonId() == R.id.button2) {
                        watermarkText = textInputEditText.getText().toString() + "\n"; // 上下一行
                    } else if (toggle.getCheckedButtonId() == R.id.button3) {
                        watermarkText = textInputEditText.getText().toString() + "\n\n";// 上下两行
                    }


                    // Each render reads all controls afresh: seekbar1 gives the X position,
                    // seekbar2 the Y position, seekbar3 the text size, plus the current
                    // watermarkColor.
                    watermark = new WatermarkConfig(watermarkText)
                            .setTextColor(watermarkColor)
                            .setTextSize(seekbar3.getProgress())
                            .setPositionY(seekbar2.getProgress())
                            .setPositionX(seekbar1.getProgress());
                    // Renders from the untouched pictureBitmap with tile mode always on and puts
                    // the result straight into img, which is what saving later reads.
                    WatermarkLoader.create(PictureWaterActivity.this, pictureBitmap).setTileMode(true).loadWatermarkText(watermark).getWatermark().setToImageView(img);





                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // 弹出水印颜色选择器
        ys.setOnClickListener(v -> showColorPicker(v));

        // 监听x轴监听的变化
        seekbar1.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar DiscreteSeekBar, int value, boolean b) {
                // Same empty check and rebuild as the text watcher. It runs on every progress
                // change whether or not the user made it, because the fromUser flag is not
                // checked.
                if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
                    textInputLayout.setError("请输入水印内容");
                    textInputLayout.setErrorEnabled(true);
                    img.setImageBitmap(pictureBitmap);
                } else {
                    if (toggle.getCheckedButtonId() == R.id.button1) {
                        watermarkText = textInputEditText.getText().toString(); //单个
                    } else if (toggle.getCheckedButtonId() == R.id.button2) {
                        watermarkText = textInputEditText.getText().toString() + "\n"; // 上下一行
                    } else if (toggle.getCheckedButtonId() == R.id.button3) {
                        watermarkText = textInputEditText.getText().toString() + "\n\n";// 上下两行
                    }

                    watermark = new WatermarkConfig(watermarkText)
                            .setTextColor(watermarkColor)
                            .setTextSize(seekbar3.getProgress())
                            .setPositionY(seekbar2.getProgress())
                            .setPositionX(seekbar1.getProgress());
                    WatermarkLoader.create(PictureWaterActivity.this, pictureBitmap).setTileMode(true).loadWatermarkText(watermark).getWatermark().setToImageView(img);

                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar DiscreteSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar DiscreteSeekBar) {

            }
        });


        // 监听y轴监听的变化
        seekbar2.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar DiscreteSeekBar, int value, boolean b) {
                // The Y slider follows the same path; its own new value is read back through
                // seekbar2.getProgress() when the config is built.
                if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
                    textInputLayout.setError("请输入水印内容");
                    textInputLayout.setErrorEnabled(true);
                    img.setImageBitmap(pictureBitmap);
                } else {
                    if (toggle.getCheckedButtonId() == R.id.button1) {
                        watermarkText = textInputEditText.getText().toString(); //单个
                    } else if (toggle.getCheckedButtonId() == R.id.button2) {
                        watermarkText = textInputEditText.getText().toString() + "\n"; // 上下一行
                    } else if (toggle.getCheckedButtonId() == R.id.button3) {
                        watermarkText = textInputEditText.getText().toString() + "\n\n";// 上下两行
                    }

                    watermark = new WatermarkConfig(watermarkText)
                            .setTextColor(watermarkColor)
                            .setTextSize(seekbar3.getProgress())
                            .setPositionY(seekbar2.getProgress())
                            .setPositionX(seekbar1.getProgress());
                    WatermarkLoader.create(PictureWaterActivity.this, pictureBitmap).setTileMode(true).loadWatermarkText(watermark).getWatermark().setToImageView(img);

                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar DiscreteSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar DiscreteSeekBar) {

            }
        });

        // 监听文字大小的变化
        seekbar3.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar DiscreteSeekBar, int value, boolean b) {
                // The size slider's progress is passed unchanged as the text size; the other two
                // sliders are read in the same call, so all three always take effect together.
                if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
                    textInputLayout.setError("请输入水印内容");
                    textInputLayout.setErrorEnabled(true);
                    img.setImageBitmap(pictureBitmap);
                } else {
                    if (toggle.getCheckedButtonId() == R.id.button1) {
                        watermarkText = textInputEditText.getText().toString(); //单个
                    } else if (toggle.getCheckedButtonId() == R.id.button2) {
                        watermarkText = textInputEditText.getText().toString() + "\n"; // 上下一行
                    } else if (toggle.getCheckedButtonId() == R.id.button3) {
                        watermarkText = textInputEditText.getText().toString() + "\n\n";// 上下两行
                    }

                    watermark = new WatermarkConfig(watermarkText)
                            .setTextColor(watermarkColor)
                            .setTextSize(seekbar3.getProgress())
                            .setPositionY(seekbar2.getProgress())
                            .setPositionX(seekbar1.getProgress());
                    WatermarkLoader.create(PictureWaterActivity.this, pictureBitmap).setTileMode(true).loadWatermarkText(watermark).getWatermark().setToImageView(img);

                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar DiscreteSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar DiscreteSeekBar) {

            }
        });


        // 保存按钮点击
        findViewById(R.id.bc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving does not re-render; it writes whatever img currently displays.
                saveWatermarkedImage();
            }
        });


    }

    /**
     * 保存按钮点击调用的方法
     */
    public final void saveWatermarkedImage() {
        // Nothing has been shown in img yet, so a toast is shown and no loading dialog is opened.
        if (img.getDrawable() == null) {
            ToastUitls.showShortToast(PictureWaterActivity.this, "请先选择图片");
            return;
        }

        // Assumes img holds a BitmapDrawable; a drawable with no bitmap gets the same toast as an
        // empty img.
        if (((BitmapDrawable) img.getDrawable()).getBitmap() == null) {
            ToastUitls.showShortToast(PictureWaterActivity.this, "请先选择图片");
            return;
        }

        // The loading dialog is opened here and closed inside saveImageToFile, either when the
        // save returns null or when the scan callback runs.
        showLoadingDialog(PictureWaterActivity.this);
        // The catch covers only creating and starting the thread; anything thrown inside
        // saveImageToFile happens on the new thread and is not caught here.
        try {
            new Thread(() -> {
                saveImageToFile();
            }).start();
        } catch (Exception ignored) {
        }

    }

    /**
     * 保存图片到文件夹
     */
    private void saveImageToFile() {

        // The saved bitmap is whatever img shows now: the watermarked result, or the plain picture
        // if the text is empty. The name carries the date and time, e.g. 14:05:09 on
        // 2024-01-31 gives Image-2024-01-31-14-05-09.png in the 图片水印 folder.
        String savepath = Utils.SaveImage(((BitmapDrawable) img.getDrawable()).getBitmap(), FileUtil.getDirName(context) + "/图片水印/", "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()) + ".png");

        // A null path from Utils.SaveImage ends the save with only the loading dialog closed; no
        // message is shown.
        if (savepath == null) {
            dismissLoading();
            return;
        }
        // The scan callback receives the content Uri for the new file, and the rest of the save
        // completes only after the scanner has reported back.
        MediaScannerConnection.scanFile(PictureWaterActivity.this, new String[]{savepath}, null, (path, uri) -> {
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(uri);

            // Closed before the snackbar is shown, so the success message is not covered by the
            // loading dialog.
            dismissLoading();

            sendBroadcast(scanIntent);

            SnackbarBuilder.with(PictureWaterActivity.this).setTitle("保存成功").setText("已保存到" + savepath).setBackgroundColor(getResources().getColor(R.color.snackbar_success_background)).show();
            // The listener is attached after show(), looking up R.id.action_button in the
            // activity; it captures savepath so the action opens the location of this save.
            findViewById(R.id.action_button).setOnClickListener(v -> openSavedFolder(savepath, v));


        });
    }

    /**
     * 保存成功Snackbar的点击事件
     */
    private void openSavedFolder(String path, View v) {
        // Hands the full saved file path, not a directory, to FileUtil.openFolder.
        FileUtil.openFolder(PictureWaterActivity.this, path);
    }

    /**
     * 弹出颜色选择器
     */
    private void showColorPicker(View view) {


        // Opens on the current watermarkColor. The on-selected listener does nothing, so moving
        // through colours changes nothing; only the positive button applies a colour, and cancel
        // leaves everything as it was.
        ColorPickerDialogBuilder
                .with(view.getContext())
                .setTitle("水印颜色")
                .initialColor(watermarkColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(selectedColor -> {
                })
                .setPositiveButton("确定", (dialog, selectedColor, allColors) -> {
                    // Stored before re-rendering so the WatermarkConfig built below uses the new
                    // colour.
                    watermarkColor = selectedColor;

                    // ys1 is updated even when the text is empty, so it shows the chosen colour
                    // whether or not a watermark is drawn.
                    ys1.setCardBackgroundColor(selectedColor);

                    // Same empty check and rebuild as the slider listeners, run once with the
                    // colour just chosen.
                    if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
                        textInputLayout.setError("请输入水印内容");
                        textInputLayout.setErrorEnabled(true);
                        img.setImageBitmap(pictureBitmap);
                    } else {
                        if (toggle.getCheckedButtonId() == R.id.button1) {
                            watermarkText = textInputEditText.getText().toString(); //单个
                        } else if (toggle.getCheckedButtonId() == R.id.button2) {
                            watermarkText = textInputEditText.getText().toString() + "\n"; // 上下一行
                        } else if (toggle.getCheckedButtonId() == R.id.button3) {
                            watermarkText = textInputEditText.getText().toString() + "\n\n";// 上下两行
                        }

                        watermark = new WatermarkConfig(watermarkText)
                                .setTextColor(watermarkColor)
                                .setTextSize(seekbar3.getProgress())
                                .setPositionY(seekbar2.getProgress())
                                .setPositionX(seekbar1.getProgress());
                        WatermarkLoader.create(PictureWaterActivity.this, pictureBitmap).setTileMode(true).loadWatermarkText(watermark).getWatermark().setToImageView(img);

                    }

                })
                .setNegativeButton("取消", (dialog, which) -> {
                })
                .showColorEdit(true)
                .showAlphaSlider(false)
                .setColorEditTextColor(getResources().getColor(R.color.md_blue_900))
                .build()
                .show();
    }

    /**
     * 切换选中按钮后重新生成水印
     */
    private void onTextModeChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Runs for every check change in the group, including unchecks. It ignores checkedId and
        // isChecked and reads toggle.getCheckedButtonId() instead, so the render always matches
        // whatever button is checked at that moment.
        if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
            textInputLayout.setError("请输入水印内容");
            textInputLayout.setErrorEnabled(true);
            img.setImageBitmap(pictureBitmap);
        } else {
            // Mode chosen from the group's current state; with no button checked, none of these
            // branches assigns and the last watermarkText is drawn again.
            if (toggle.getCheckedButtonId() == R.id.button1) {
                watermarkText = textInputEditText.getText().toString(); //单个
            } else if (toggle.getCheckedButtonId() == R.id.button2) {
                watermarkText = textInputEditText.getText().toString() + "\n"; // 上下一行
            } else if (toggle.getCheckedButtonId() == R.id.button3) {
                watermarkText = textInputEditText.getText().toString() + "\n\n";// 上下两行
            }

            watermark = new WatermarkConfig(watermarkText)
                    .setTextColor(watermarkColor)
                    .setTextSize(seekbar3.getProgress())
                    .setPositionY(seekbar2.getProgress())
                    .setPositionX(seekbar1.getProgress());
            WatermarkLoader.create(this, pictureBitmap).setTileMode(true).loadWatermarkText(watermark).getWatermark().setToImageView(img);

        }


    }

    /**
     * 权限申请
     */
    private void requestStoragePermission(View v) {
        // Both read and write are requested together, and the result is delivered as a single
        // Boolean to onStoragePermissionResult.
        new PermissionRequestBuilder(PictureWaterActivity.this)
                .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe(this::onStoragePermissionResult);
    }

    private void onStoragePermissionResult(Boolean isGranted) throws Throwable {
        if (isGranted) {
            // Only a grant opens the picker, using the intent built in onCreate with
            // REQUEST_PICK_IMAGE so onActivityResult can recognise the reply.
            startActivityForResult(pickImageIntent, REQUEST_PICK_IMAGE);
        } else {
            ToastUitls.showShortToast(PictureWaterActivity.this, "图片操作需要读写权限");
        }
    }

    /**
     * 调用系统图片选择器的返回内容
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Called first so the base class sees every result, including ones this method ignores.
        super.onActivityResult(requestCode, resultCode, data);
        // 判断请求码是否为REQUEST_PICK_IMAGE且结果码为RESULT_OK
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            // 创建一个列表用于存储所选图片的路径
            ArrayList<String> mSelectPath = new ArrayList<>();
            // 检查数据是否不为空
            if (data != null) {
                // 判断是否选择了多张图片
                if (data.getClipData() != null) {
                    // 遍历所选的图片并将其路径添加到列表中
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        // Each item carries its own Uri; all of them are converted to paths,
                        // although only the first path is used below.
                        ClipData.Item item = data.getClipData().getItemAt(i);
                        // The converted path is added as returned, so a Uri that FileUtil cannot
                        // convert still adds an entry to the list.
                        mSelectPath.add(FileUtil.convertUriToFilePath(getApplicationContext(), item.getUri()));
                    }
                } else {
                    // 如果只选择了一张图片，将其路径添加到列表中
                    mSelectPath.add(FileUtil.convertUriToFilePath(getApplicationContext(), data.getData()));
                }
                // The button changes to its re-pick state as soon as data arrives, before the list
                // is checked for entries.
                xztp.setText("重选图片");
                xztp.setBackgroundResource(R.color.start_button_background);
                // 如果没有选择图片，直接返回
                if (mSelectPath.size() == 0) {
                    // An empty list stops here, so img visibility, pictureBitmap and the current
                    // render stay as they were.
                    return;
                }
                // Made visible before the first render so the result is seen.
                img.setVisibility(View.VISIBLE);

                // The rotation is read from the first path, then the bitmap is decoded from that
                // path with 1024 for both size arguments. The decoded bitmap and this degree go to
                // rotateBitmapByDegree, and its result becomes the new pictureBitmap.
                int degree = ImageUtils.getBitmapDegree(mSelectPath.get(0));

                // 获取原始Bitmap对象
                pictureBitmap = FileUtil.decodeSampleBitmapFromPath(mSelectPath.get(0), 1024, 1024);
                // 根据旋转角度旋转Bitmap对象
                pictureBitmap = ImageUtils.rotateBitmapByDegree(pictureBitmap, degree);

                // A newly picked picture is rendered at once with the current controls: plain if
                // the text is empty, watermarked otherwise.
                if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
                    textInputLayout.setError("请输入水印内容");
                    textInputLayout.setErrorEnabled(true);
                    img.setImageBitmap(pictureBitmap);
                } else {
                    if (toggle.getCheckedButtonId() == R.id.button1) {
                        watermarkText = textInputEditText.getText().toString(); //单个
                    } else if (toggle.getCheckedButtonId() == R.id.button2) {
                        watermarkText = textInputEditText.getText().toString() + "\n"; // 上下一行
                    } else if (toggle.getCheckedButtonId() == R.id.button3) {
                        watermarkText = textInputEditText.getText().toString() + "\n\n";// 上下两行
                    }


                    // Same config as the live edits, so a newly picked picture gets the text,
                    // mode, colour, position and size already on screen.
                    watermark = new WatermarkConfig(watermarkText)
                            .setTextColor(watermarkColor)
                            .setTextSize(seekbar3.getProgress())
                            .setPositionY(seekbar2.getProgress())
                            .setPositionX(seekbar1.getProgress());
                    // Renders from the new pictureBitmap with tile mode on and shows the result in
                    // img; saving writes that bitmap.
                    WatermarkLoader.create(this, pictureBitmap).setTileMode(true).loadWatermarkText(watermark).getWatermark().setToImageView(img);
                }
            }
        }
    }
}
