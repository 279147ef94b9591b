/*
 * Offers an app update and, if the user accepts, downloads and installs it. The constructor stores
 * the version, notes, download address and force flag, and onCreate fills in the title and notes
 * and sets cancellability from the flag. The confirm button starts a download to
 * FileUtils.UPDATEPATH whose callbacks drive the progress bar. On completion the same path goes to
 * Instanll; an install failure or a download error opens a web page with a VIEW intent instead,
 * and the dialog is then dismissed.
 */
package cn.belrovio.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.belrovio.R;
import cn.belrovio.utils.TextUtil;
import cn.belrovio.utils.ToastUitls;
import cn.belrovio.utils.crop.FileUtils;
import cn.belrovio.widget.listener.OnCommonDialogListener;
import cn.belrovio.widget.utils.LogUtils;

import com.blankj.utilcode.util.OooO00o;
import com.blankj.utilcode.util.OooOO0O_2;

import java.io.File;

import o000Oo0o.o00000O_2;
import o000Oo0o.o00O0O_2;
import o000Oo0o.o0OO00O_2;

public class PgyerUpdateDialog extends Dialog {
	private String TAG = PgyerUpdateDialog.class.getSimpleName();
	private Context context;
	private ImageView cancelBtn;
	private TextView sureBtn;
	private TextView dialogContent;
	private TextView titleTv;
	private String buildVersion, buildUpdateDescription, downloadUrl;
	private boolean needForceUpdate;// 是否需要强更
	private ProgressBar progressBar;
	private String filePath; //APK保存路径
	private OnCommonDialogListener commonDialogListener;

	public PgyerUpdateDialog(Context context) {
		super(context);
		this.context = context;
	}

	public OnCommonDialogListener getCommonDialogListener() {
		return commonDialogListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pgyer_update_dialog_layout);
		this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		this.getWindow().setLayout(-1, -2);
		titleTv = (TextView) findViewById(R.id.title_tv);
		dialogContent = (TextView) findViewById(R.id.content_tv);
		sureBtn = findViewById(R.id.submit);
		cancelBtn = findViewById(R.id.cancel);
		progressBar = findViewById(R.id.pbDownload);
		// A forced update hides the close icon and blocks back and outside-touch cancel, so the
		// download is the only way on; otherwise all three are allowed.
		if (needForceUpdate) {
			cancelBtn.setVisibility(View.GONE);
			setCanceledOnTouchOutside(false);
			setCancelable(false);
		} else {
			cancelBtn.setVisibility(View.VISIBLE);
			setCanceledOnTouchOutside(true);
			setCancelable(true);
		}

		titleTv.setText("最新版本 v" + buildVersion);

		// A description that TextUtil.isEmpty reports as empty is replaced by fixed generic notes.
		if (!TextUtil.isEmpty(buildUpdateDescription)) {
			dialogContent.setText(buildUpdateDescription);
		} else {
			dialogContent.setText("更新以下功能：\n" +
					"1.优化性能,减少卡顿问题 \n" +
					"2.处理兼容问题，解决部分机型报错\n" +
					"3.提升用户体验");
		}

		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (commonDialogListener != null) {
					commonDialogListener.selectCancel();
				}
				dismiss();
			}
		});
		// The dialog stays open after confirm so the progress bar can show; the download starts
		// only when a listener has been set.
		sureBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (commonDialogListener != null) {
					commonDialogListener.selectSure();
					downloadApk();
				}
			}
		});

	}

	//下载APK
	private void downloadApk() {
		// filePath is kept in a field because completed() installs from the same path the download
		// writes to.
		filePath = FileUtils.UPDATEPATH ;
		o00000O_2.OooO0oo(getContext());

		o00000O_2.OooO0Oo()//初始化下载器
				.OooO0OO(downloadUrl)//下载连接
				.OooO0oo(filePath)//下载保存目录
				.OooO0o(true)
				.OooO0o0(downloadListener)//下载中回调
				.start();
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	/**
	 * Left empty, unlike the other dialogs here, so this one stays up when focus moves away.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}

	public void setCommonDialogListener(OnCommonDialogListener commonDialogListener) {
		this.commonDialogListener = commonDialogListener;
	}

	public PgyerUpdateDialog(Context context, String buildVersion, String buildUpdateDescription,
			String downloadUrl, boolean needForceUpdate) {
		super(context, R.style.ScheduleExitDialog);
		this.context = context;
		this.buildVersion = buildVersion;
		this.buildUpdateDescription = buildUpdateDescription;
		this.downloadUrl = downloadUrl;
		this.needForceUpdate = needForceUpdate;
	}

	private o0OO00O_2 downloadListener = new o0OO00O_2() {


		@Override
		public void pending(o00O0O_2 task, int soFarBytes, int totalBytes) {

		}

		@Override
		public void progress(o00O0O_2 task, int soFarBytes, int totalBytes) {
			// Float math avoids integer division: 512 of 1024 bytes gives 0.5 × 100 = 50.
			int progressStatus = (int) (soFarBytes * 1.0f / totalBytes * 100.0f);
			if (progressBar != null) {
				progressBar.setVisibility(View.VISIBLE);
				progressBar.setProgress(progressStatus);
			}

			// The bar is hidden once progress reaches 99; for example, 1014 of 1024 bytes gives
			// 99.
			if (progressStatus >= 99) {
				progressBar.setVisibility(View.INVISIBLE);
			}

		}

		@Override
		public void completed(o00O0O_2 task) {

			// Instanll rethrows start failures as RuntimeException, which lands here and switches
			// to opening the web page instead.
			try {
				if (!TextUtils.isEmpty(filePath)) {
					Instanll(new File(filePath), getContext());
				}
			} catch (Exception e) {
				Uri uri = Uri.parse("https://www.pgyer.com/YOUR_APP_KEY");
				OooO00o.OooO0o0(new Intent(Intent.ACTION_VIEW, uri));
				LogUtils.d(TAG, "Instanll completed " + OooOO0O_2.OooO0o0(e));
			} finally {
				// Runs after both the install and the fallback, so the dialog closes either way if
				// it is still showing.
				if (PgyerUpdateDialog.this.isShowing()) {
					PgyerUpdateDialog.this.dismiss();
				}
			}

		}

		@Override
		public void paused(o00O0O_2 task, int soFarBytes, int totalBytes) {

		}

		// A failed download shows a short toast, opens the same web page and closes the dialog.
		@Override
		public void error(o00O0O_2 task, Throwable e) {
			ToastUitls.showShortToast(context, "下载失败");
			Uri uri = Uri.parse("https://www.pgyer.com/YOUR_APP_KEY");
			OooO00o.OooO0o0(new Intent(Intent.ACTION_VIEW, uri));
			if (PgyerUpdateDialog.this.isShowing()) {
				PgyerUpdateDialog.this.dismiss();
			}
		}

		@Override
		public void warn(o00O0O_2 task) {

		}

		@Override
		public void connected(o00O0O_2 task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

		}

		@Override
		public void retry(o00O0O_2 task, Throwable er, int retryingTimes, int soFarBytes) {

		}

		@Override
		public void blockComplete(o00O0O_2 task) {
		}
	};


	/**
	 * Starts the system package installer for the downloaded file; exceptions from getUriForFile
	 * and from startActivity both propagate to the caller.
	 */
	private  void Instanll(File file, Context context) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addFlags(268435456);
		if(Build.VERSION.SDK_INT>=24){
			intent.setAction(Intent.ACTION_INSTALL_PACKAGE);

			Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".file-provider", file);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
		} else {
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		}
		LogUtils.d(TAG,"Instanll exxx"+file.getAbsolutePath()+" "+file.getPath()+" ");
		try {
			intent.addCategory("android.intent.category.DEFAULT");
			context.startActivity(intent);
		} catch (Exception e) {
			LogUtils.d(TAG,"Instanll e"+e.getMessage());
			e.printStackTrace();
			// Wrapped so completed() can catch it and fall back.
			throw new RuntimeException(e);
		}
	}
}
