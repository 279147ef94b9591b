/*
 * Shows short or long toast messages through one static Toast that is created on the first call
 * and then reused. Each later message rewrites that same toast's text and duration rather than
 * building a new one.
 */
package cn.belrovio.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUitls {
	public static Toast mToast = null;

	public static void showShortToast(Context context,String str){
		if (mToast == null){
			mToast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
		}else{
			// Only a reused toast is moved to the centre; the toast created on the first call
			// keeps the default position.
			mToast.setText(str);
			mToast.setGravity(Gravity.CENTER, 0, 0);
			mToast.setDuration(Toast.LENGTH_SHORT);
		}
		mToast.show();
	}

	public static void showLongToast(Context context,String str){
		if (mToast == null){
			mToast = Toast.makeText(context, str, Toast.LENGTH_LONG);
		}else{
			mToast.setText(str);
			mToast.setGravity(Gravity.CENTER, 0, 0);
			mToast.setDuration(Toast.LENGTH_LONG);
		}
		mToast.show();
	}

	/**
	 * Always uses the long duration, so this message replaces whatever toast is showing.
	 */
	public static void showNetError(Context context){
		showLongToast(context,"网络已断开，重新设置网络才能刷新页面哟～");
	}
}
