package com.calvavex.model.Dao;

import android.os.Build;

import com.calvavex.controller.util.Base64Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.http.message.BasicNameValuePair;

/**
 * The one Base64Utils of the app, with the state of the "sec" handshake: flag stays false until
 * the answer of getsec carries a mode, and mode is then the value the server gave.
 */
public class Base64Single extends Base64Utils {
	public static boolean flag = false;
	public static String mode = "";
	private static Base64Single instance = null;

	private Base64Single() {
	}

	public static synchronized Base64Single getInstance() {
		if (instance == null) {
			instance = new Base64Single();
		}
		return instance;
	}

	/**
	 * An id of the device made from its build fields, so it needs no permission.
	 */
	public static String getUniquePsuedoID() {
		String dev = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
		return new UUID(dev.hashCode(), ("" + Build.FINGERPRINT).hashCode()).toString();
	}

	public static String gettime() {
		return "" + System.currentTimeMillis();
	}

	/**
	 * The pairs of a POST body, given as name, value, name, value...: with flag set each value goes
	 * through postBase64 and "sec" and "tt" follow, as PostLogin sends them.
	 */
	public static List<BasicNameValuePair> postPairs(String... namesAndValues) {
		List<BasicNameValuePair> arr = new ArrayList<BasicNameValuePair>();
		for (int i = 0; i < namesAndValues.length; i += 2) {
			String value = namesAndValues[i + 1];
			arr.add(new BasicNameValuePair(namesAndValues[i], flag ? getInstance().postBase64(value) : value));
		}
		if (flag) {
			arr.add(new BasicNameValuePair("sec", getInstance().postBase64(mode)));
			arr.add(new BasicNameValuePair("tt", getInstance().postBase64(getUniquePsuedoID() + "," + gettime())));
		}
		return arr;
	}
}
