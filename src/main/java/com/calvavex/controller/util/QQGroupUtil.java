package com.calvavex.controller.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens QQ on the join page of a group.
 */
public class QQGroupUtil {
	/**
	 * key is the key QQ gives the group. False when QQ is not installed.
	 */
	public boolean joinQQGroup(Context con, String key) {
		Intent intent = new Intent();
		intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			con.startActivity(intent);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
