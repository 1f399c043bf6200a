package com.calvavex.controller.util;

import android.util.Log;

/**
 * Logs with the simple name of the calling class as tag.
 */
public class LogUtil {
	public static void e(Class<?> cla, String msg) {
		Log.e(cla.getSimpleName(), msg);
	}

	public static void i(Class<?> cla, String msg) {
		Log.i(cla.getSimpleName(), msg);
	}
}
