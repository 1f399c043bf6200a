package com.calvavex.controller.util;

import android.content.Context;

/**
 * Flags kept in the preferences of CacheUtil, such as "guide", set once the guide has been seen.
 */
public class PrefUtils {
	public static boolean getBoolean(Context con, String key, boolean defValue) {
		return CacheUtil.getShards(con).getBoolean(key, defValue);
	}

	public static void setBoolean(Context con, String key, boolean value) {
		CacheUtil.getShards(con).edit().putBoolean(key, value).commit();
	}
}
