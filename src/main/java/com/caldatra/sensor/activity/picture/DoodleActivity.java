/*
 * Hosts a DoodleView drawing surface with six buttons: shape, color, stroke width, undo, reset and
 * save. onCreate sets a stroke of 3 and routes all six buttons to onClick, which picks an action
 * by view id. The three settings dialogs are built on first use and reused after that. Saving
 * first asks for write permission, then writes the view's bitmap as a PNG, sends a media scan
 * broadcast and reports the result in a toast.
 */
package com.caldatra.sensor.activity.picture;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;

import permission.PermissionRequestBuilder;

import ysn.com.view.doodle.DoodleView;

public class DoodleActivity extends BaseActivity implements View.OnClickListener {

	public DoodleView doodleView;
	public AlertDialog shapeDialog;
	public AlertDialog colorDialog;
	public AlertDialog strokeDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doodle);

		// 设置标题栏4件套
		setupStatusBar();
		setupTitle();
		setupBackButton();
		setupFavoriteButton();

		doodleView = findViewById(R.id.doodleView);
		// Matches the first stroke option, 细, which is also the item checked when the stroke
		// dialog opens.
		doodleView.setPaintStroke(3);

		bindClickListener(R.id.setting_shape);
		bindClickListener(R.id.setting_color);
		bindClickListener(R.id.setting_stroke);
		bindClickListener(R.id.setting_back);
		bindClickListener(R.id.setting_reset);
		bindClickListener(R.id.setting_save);
	}

	public final void bindClickListener(int res) {
		findViewById(res).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only Button views are handled, so a bound id whose view is not a Button is ignored.
		if (v instanceof Button) {
			switch (v.getId()) {
				case R.id.setting_shape:
					showShapeDialog();
					break;
				case R.id.setting_color:
					showColorDialog();
					break;
				case R.id.setting_stroke:
					showStrokeDialog();
					break;
				case R.id.setting_back:
					doodleView.back();
					break;
				case R.id.setting_reset:
					doodleView.reset();
					break;
				case R.id.setting_save:
					requestSavePermission();
					break;
			}
		}
	}

	@SuppressLint("CheckResult")
	public final void requestSavePermission() {
		new PermissionRequestBuilder(this)
				.request(
						Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.subscribe(aBoolean -> onStoragePermissionResult(aBoolean));
	}

	private void onStoragePermissionResult(Boolean aBoolean) throws Throwable {
		if (aBoolean) {
			if (saveBitmap(this, doodleView.getDoodleBitmap())) {
				showToast("保存成功");
			} else {
				showToast("保存失败");
			}
		} else {
			showToast("权限不足");
		}
	}

	public final void showShapeDialog() {
		// Built once and kept in a field, so later taps reopen the same dialog instead of creating
		// a new one.
		if (shapeDialog == null) {
			shapeDialog = new AlertDialog.Builder(this)
					.setTitle(R.string.doodle_shape_title)
					.setSingleChoiceItems(new String[]{"路径", "直线", "矩形", "圆形", "实心矩形", "实心圆"},
							0, (dialog, which) -> onShapeSelected(dialog, which))
					.create();
		}

		shapeDialog.show();
	}

	private void onShapeSelected(DialogInterface dialog, int which) {
		// The list position goes straight to setPaintType, so 0 is 路径 and 5 is 实心圆.
		doodleView.setPaintType(which);
		dialog.dismiss();
	}
	
	public final void showStrokeDialog() {
		if (strokeDialog == null) {
			strokeDialog = new AlertDialog.Builder(this)
					.setTitle(R.string.doodle_stroke_title)
					.setSingleChoiceItems(new String[]{"细", "中", "粗"},
							0, (dialog, which) -> onStrokeSelected(dialog, which))
					.create();
		}

		strokeDialog.show();
	}

	private void onStrokeSelected(DialogInterface dialog, int which) {
		// Positions 0, 1 and 2 give strokes 3, 6 and 9. Any other value leaves the stroke
		// unchanged but still closes the dialog.
		switch (which) {
			case 0:
				doodleView.setPaintStroke(3);
				break;
			case 1:
				doodleView.setPaintStroke(6);
				break;
			case 2:
				doodleView.setPaintStroke(9);
				break;
		}
		dialog.dismiss();
	}
	
	
	public final void showColorDialog() {
		if (colorDialog == null) {
			colorDialog = new AlertDialog.Builder(this)
					.setTitle(R.string.doodle_color_title)
					.setSingleChoiceItems(new String[]{"黑色", "红色", "橙色", "黄色",
							"绿色", "青色", "蓝色", "紫色"},
							0, (dialog, which) -> onColorSelected(dialog, which))
					.create();
		}

		colorDialog.show();
	}

	private void onColorSelected(DialogInterface dialog, int which) {
		// Maps each list position to a hex color string. For example, 2 (橙色) becomes #FF6100. Any
		// other position keeps the current color.
		switch (which) {
			case 0:
				doodleView.setPaintColor("#000000");
				break;
			case 1:
				doodleView.setPaintColor("#FF0000");
				break;
			case 2:
				doodleView.setPaintColor("#FF6100");
				break;
			case 3:
				doodleView.setPaintColor("#FFFF00");
				break;
			case 4:
				doodleView.setPaintColor("#00FF00");
				break;
			case 5:
				doodleView.setPaintColor("#00FFFF");
				break;
			case 6:
				doodleView.setPaintColor("#0000FF");
				break;
			case 7:
				doodleView.setPaintColor("#A020F0");
				break;
		}
		dialog.dismiss();
	}
	
	public static boolean saveBitmap(Context context, Bitmap bitmap) {
		// Each file is named by the current epoch milliseconds and placed in a doodleview folder
		// in the app's folder, like the other tools' pictures.
		String path = FileUtil.getDirName(context)
				+ "/doodleview/" + System.currentTimeMillis() + ".png";
		File file = new File(path);
		// Creates the parent folder only when the file is not there yet. A name made from the
		// current milliseconds is almost always new.
		if (!file.exists()) {
			File parentFile = file.getParentFile();
			parentFile.mkdirs();
		}

		try {
			FileOutputStream out = new FileOutputStream(path);
			// PNG is lossless, so the quality value of 100 does not change the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure while writing returns false before the scan, so a failed save is never
			// broadcast to the media scanner.
			return false;
		}
		// The scan is sent only after the stream is closed, so the scanner sees the finished file.
		scanMediaFile(context, new File(path));

		return true;
	}

	public static void scanMediaFile(Context context, File photo) {
		// Sends a file URI for the saved PNG so the media scanner adds it to the gallery.
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
											Uri.fromFile(photo));
		context.sendBroadcast(mediaScanIntent);
	}


	/**
	 * Short toasts on this activity report the save and permission results.
	 */
	public final void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
}
