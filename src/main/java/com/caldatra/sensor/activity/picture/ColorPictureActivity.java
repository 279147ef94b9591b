/*
 * Makes a solid-color PNG: a bitmap sized by two seek bars, filled with one chosen color, shown in
 * an ImageView and saved to the app's folder. onCreate binds the views, builds the first bitmap
 * from the seek bars' progress and wires the listeners. Each seek bar change and each confirmed
 * color pick replaces the shared bmp with a new bitmap, seekbar1 wide and seekbar2 high, filled
 * with the shared color. Tapping ys requests storage permission and opens the color picker only
 * once it is granted. The save button writes the ImageView's current bitmap on a background
 * thread, then starts a media scan and shows a snackbar.
 */
package com.caldatra.sensor.activity.picture;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.FileUtil;
import com.caldatra.sensor.utils.Utils;
import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.card.MaterialCardView;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import permission.PermissionRequestBuilder;

import snackbar.SnackbarBuilder;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ColorPictureActivity extends BaseActivity {
	
	@BindView(R.id.ys)
	public MaterialCardView ys;
	@BindView(R.id.ys1)
	public MaterialCardView ys1;
	@BindView(R.id.img)
	public ImageView img;
	@BindView(R.id.seekbar1)
	public DiscreteSeekBar seekbar1;
	@BindView(R.id.seekbar2)
	public DiscreteSeekBar seekbar2;
	
	/**
	 * Replaced by a fresh bitmap whenever the size or the color changes. It is never resized in
	 * place.
	 */
	public Bitmap bmp = null;
	/**
	 * Fill color shared by all the rebuild paths. It starts as opaque black and is changed only by
	 * applyPickedColor.
	 */
	public int color = Color.BLACK;
	public Context mContext;
	
	/**
	 * Static accessors that let the anonymous listeners read and write the activity's fields
	 * through an explicit instance.
	 */
	public static int getPenColor(ColorPictureActivity activity) {
		return activity.color;
	}
	public static Bitmap getBitmap2(ColorPictureActivity activity) {
		return activity.bmp;
	}
	public static Bitmap setBitmap(ColorPictureActivity activity, Bitmap bmp) {
		return activity.bmp = bmp;
	}

	public static Context getActivityContext(ColorPictureActivity activity) {
		return activity.mContext;
	}
	/**
	 * 加载页面
	 */
	@Override
	public void onCreate(Bundle _savedInstanceState){
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_color_picture);
		ButterKnife.bind(this);
		
		mContext = this;
		
		// 设置标题栏4件套
		setupStatusBar();
		setupTitle();
		setupBackButton();
		setupFavoriteButton();
		
		// Bitmap.createBitmap needs a width and height above zero. For example, progress 200 and
		// 100 gives a 200 by 100 pixel bitmap, which is then filled with black.
		bmp = Bitmap.createBitmap(seekbar1.getProgress(),seekbar2.getProgress(),Bitmap.Config.ARGB_8888);
		bmp.eraseColor(color);
		img.setImageBitmap(bmp);
		ColorPictureActivity activity = this;
		// The permission request is the only route to the color picker, so no color can be chosen
		// without storage permission.
		ys.setOnClickListener(p1 -> activity.requestStoragePermission(p1));
		seekbar1.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {

				@Override
			public void onProgressChanged(DiscreteSeekBar p1, int p2, boolean p3) {

					// Both bars are read on every change, not just p2, so moving one bar keeps the
					// other dimension as it is.
					bmp = Bitmap.createBitmap(seekbar1.getProgress(),seekbar2.getProgress(),Bitmap.Config.ARGB_8888);
					bmp.eraseColor(getPenColor(ColorPictureActivity.this));
					img.setImageBitmap(getBitmap2(ColorPictureActivity.this));
				
			}

			@Override
			public void onStopTrackingTouch(DiscreteSeekBar p1) {
			}

			@Override
			public void onStartTrackingTouch(DiscreteSeekBar p1) {
			}

			
		});
		seekbar2.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {

				@Override
				public void onProgressChanged(DiscreteSeekBar p1, int p2, boolean p3)
				{

					bmp = Bitmap.createBitmap(seekbar1.getProgress(),seekbar2.getProgress(),Bitmap.Config.ARGB_8888);
					bmp.eraseColor(getPenColor(ColorPictureActivity.this));
					img.setImageBitmap(getBitmap2(ColorPictureActivity.this));

				}

				@Override
				public void onStopTrackingTouch(DiscreteSeekBar p1)
				{
				}

				@Override
				public void onStartTrackingTouch(DiscreteSeekBar p1)
				{
				}


			
		});
		// Saves the drawable the ImageView holds, which is the most recent bmp set by a seek bar
		// or a color pick.
		this.findViewById(R.id.save).setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View p1) {
					try{
						// The loading dialog is shown on the UI thread before the work starts, and
						// each branch below dismisses it.
						showLoadingDialog(getActivityContext(ColorPictureActivity.this));
						new Thread(() -> {
							// Saves whatever bitmap the ImageView shows. The name holds the date
							// and time, for example Image-2024-01-31-14-05-09.png.
							String TargetPath = Utils.SaveImage(((BitmapDrawable)img.getDrawable()).getBitmap(), FileUtil.getDirName(getActivityContext(ColorPictureActivity.this)) + "/纯色图制作/", "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()) + ".png");
							// A null path means the image was not written, so the only thing left
							// to do is close the loading dialog.
							if(null!= TargetPath){
								MediaScannerConnection.scanFile(ColorPictureActivity.this, new String[]{TargetPath}, null, ((scannedPath, uri) -> {
									Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
									intent.setData(uri);
									sendBroadcast(intent);
									dismissLoading();
									SnackbarBuilder.create(ColorPictureActivity.this).setTitle("保存成功").setText("已保存到"+ TargetPath).setBackgroundColor(getResources().getColor(R.color.banner_success)).show();
									// The ysnn handler is set only after a successful save and is
									// replaced on each later save, so it always opens the folder
									// of the newest file.
									findViewById(R.id.ysnn).setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View p1) {
												FileUtil.openFolder(ColorPictureActivity.this, TargetPath);
											}

										});

								}));

							}else{
								dismissLoading();

							}
						}).start();

					}catch(Exception e) {
					}
				}
			});
	}
	
	/**
	 * 申请读写权限
	 */
	private void requestStoragePermission(View v) {
		// Asks for both read and write storage access in one request, and the single Boolean
		// result covers both.
		new PermissionRequestBuilder(this)
			.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
			.subscribe(aBoolean -> onStoragePermissionResult(aBoolean));
		
	}
	private void onStoragePermissionResult(Boolean aBoolean) throws Throwable {
		if (aBoolean) {
			// 申请成功
			//设置颜色
			showColorPicker();
		} else {
			// 申请失败，提示用户
			ToastUitls.showShortToast(this, "图片操作需要读写权限");
		}
	}
	
	/**
	 * 显示一个颜色选择的弹窗
	 */
	public final void showColorPicker() {
		// The picker starts at the current color and hides the alpha slider, so a picked color is
		// never made see-through from the slider.
		ColorPickerDialogBuilder
			.with(ColorPictureActivity.this)
			.setTitle("图片颜色")
			.initialColor(color)
			.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
			.density(12)
			.setOnColorSelectedListener(selectedColor -> ignoreColorChange(selectedColor))
			.setPositiveButton("确定", (dialog, selectedColor, allColors) -> applyPickedColor(dialog, selectedColor, allColors))
			.setNegativeButton("取消", (dialog, which) -> onColorPickerCancel(dialog, which))
			.showColorEdit(true)
			.showAlphaSlider(false)
			.setColorEditTextColor(ColorPictureActivity.this.getResources().getColor(R.color.color_edit_text))
			.build()
			.show();
	}
	
	/**
	 * Left empty so that moving around the wheel changes nothing. Only the positive button applies
	 * a color.
	 */
	public static void ignoreColorChange(int selectedColor) {
	}
	
	/**
	 * Cancelling keeps the previous color and bitmap.
	 */
	public static void onColorPickerCancel(DialogInterface dialog, int which) {
	}
	
	private void applyPickedColor(DialogInterface dialog, int selectedColor, Integer[]
		allColors) {
		// Updates the shared color, the ys1 preview card and the bitmap together, so later seek
		// bar rebuilds also use this color.
		color = selectedColor;
		ys1.setCardBackgroundColor(color);
		bmp = Bitmap.createBitmap(seekbar1.getProgress(),seekbar2.getProgress(),Bitmap.Config.ARGB_8888);
		bmp.eraseColor(selectedColor);
		img.setImageBitmap(bmp);
	}
}
