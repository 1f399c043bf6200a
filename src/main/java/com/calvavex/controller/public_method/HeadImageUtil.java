/*
 * Picks the avatar drawable for the stored user. isRenZen reports whether a user is stored with a
 * non-empty id card, and setHeadImage shows the unverified default unless that holds.
 */
package com.calvavex.controller.public_method;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.entity.user;
import com.calvavex.shark.R;

public class HeadImageUtil {

	public static boolean isRenZen(Context con){
		boolean isRenZen = false;
		try {
			user user = new UserUtil(con).getUser();
			if (user!=null && !TextUtils.isEmpty(user.getIdCard())) {
				isRenZen = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isRenZen;
	}
	public static void setHeadImage(Context con , ImageView img ){
		UserUtil userUtil = new UserUtil(con);
		int SEX = 0;
		try {
			// If reading the user fails, SEX stays 0, which maps to image_denglu_zhong when
			// verified.
			SEX = userUtil.getUser().getSex();
		} catch (Exception e) {
		}
		if (!isRenZen(con)) {
			img.setImageResource(R.drawable.image_weirenzheng_default);
		}else {
			if (SEX==1) {
				img.setImageResource(R.drawable.image_denglu_man);
			}else if (SEX==2) {
				img.setImageResource(R.drawable.image_denglu_woman);
			}else {
				img.setImageResource(R.drawable.image_denglu_zhong);
			}
		}
	}
}
