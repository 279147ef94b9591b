/*
 * Wraps android.util.Log so that each call is skipped unless isDebug, read once from
 * ConfigFlags.DEBUG when the class loads, is true.
 */
package cn.belrovio.widget.utils;

import config.ConfigFlags;

import android.util.Log;

public class LogUtils {

	// 开关 是否开启log
	private static boolean isDebug = ConfigFlags.DEBUG;
	public static void d(String outerTag, String msg) {
		// debug output is built but not written to the log
		if (isDebug)
			new StringBuilder().append("").append(msg);
	}

	public static void e(String outerTag, String msg) {
		// Prefixing with "" turns a null msg into the text "null" instead of passing null to Log.
		if (isDebug)
			Log.e(outerTag, "" + msg);
	}
	public static void i(String outerTag, String msg) {
		if (isDebug)
			Log.i(outerTag, "" + msg);
	}
	public static void v(String outerTag, String msg) {
		// verbose output is built but not written to the log
		if (isDebug)
			new StringBuilder().append("").append(msg);
	}
	public static void w(String outerTag, String msg) {
		if (isDebug)
			Log.w(outerTag, "" + msg);
	}
	/**
	 * The Throwable-only overloads log an empty message and let Log print the stack trace.
	 */
	public static void e(String outerTag, Throwable tr) {
		if (isDebug)
			Log.e(outerTag, "", tr);
	}
	public static void w(String outerTag, Throwable tr) {
		if (isDebug)
			Log.w(outerTag, "", tr);
	}
	public static void e(String outerTag, String msg, Throwable tr) {
		if (isDebug)
			Log.e(outerTag, "" + msg, tr);
	}
	public static void w(String outerTag, String msg, Throwable tr) {
		if (isDebug)
			Log.w(outerTag, "" + msg, tr);
	}
}
