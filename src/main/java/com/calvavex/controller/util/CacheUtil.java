/*
 * Lazily opens and caches one private SharedPreferences file named "hejia". Only the Context of
 * the first getShards call is used.
 */
package com.calvavex.controller.util;

import android.content.Context;
import android.content.SharedPreferences;

public class CacheUtil {

	private static SharedPreferences shard = null;

	public static String key_session="keysession";
	
	public static SharedPreferences getShards(Context con) {
		if (shard == null) {
			init(con);
		}
		return shard;
	}

	private static void init(Context con) {
		shard = con.getSharedPreferences("hejia", Context.MODE_PRIVATE);

	}

}
