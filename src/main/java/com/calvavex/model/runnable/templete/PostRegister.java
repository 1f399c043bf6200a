/*
 * Builds a POST registration request from a mobile number, password and verification code, and
 * wires a callback that saves the returned user and then calls the subclass's registersuccess
 * hook. Base64Single.flag chooses the form. When it is set, every field is passed through
 * postBase64 and two extra fields, sec and tt, are added. When it is not set, the values are sent
 * as they are. In both cases the password is sent as an upper-case MD5 string.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.calvavex.controller.util.MD5Utils;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.Dao.Base64Single;
import com.calvavex.model.entity.MsgObj;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.view.dialog.WToast;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public abstract class PostRegister {

	/**
	 * Called only after a successful response has been saved and the toast shown.
	 */
	public abstract void registersuccess();


	public BaseRunnableTemple<MsgObj> getTemplete(final Context con,
			String mobile, String pass, String securtcode) {

		getUmengType(con);

		ArrayList<BasicNameValuePair> arr = new ArrayList<BasicNameValuePair>();

		// In this branch every value, including the fixed appId and regtype, is run through
		// postBase64.
		if (Base64Single.flag) {// 需要加密

			String name = Base64Single.getInstance().postBase64(mobile);
			arr.add(new BasicNameValuePair("username", name));

			// 使用MD5加密密码
			String pwddata = MD5Utils.getMD5(pass).toUpperCase();
			// The hash is upper-cased before it is encoded, so it matches the form used in the
			// plain branch.
			String pwd = Base64Single.getInstance().postBase64(pwddata);
			arr.add(new BasicNameValuePair("pwd", pwd));

			String verif = Base64Single.getInstance().postBase64(securtcode);
			arr.add(new BasicNameValuePair("verif", verif));

			String appId = Base64Single.getInstance().postBase64("drh");
			arr.add(new BasicNameValuePair("appId", appId));

			String regtype = Base64Single.getInstance().postBase64("phone");
			arr.add(new BasicNameValuePair("regtype", regtype));

			String sec = Base64Single.getInstance()
					.postBase64(Base64Single.mode);
			arr.add(new BasicNameValuePair("sec", sec));

			// tt carries the pseudo ID and the time joined by a comma, encoded as one value.
			String tt = Base64Single.getInstance().postBase64(
					Base64Single.getUniquePsuedoID() + ","
							+ Base64Single.gettime());
			arr.add(new BasicNameValuePair("tt", tt));

		} else {
			arr.add(new BasicNameValuePair("username", mobile));
			// 使用MD5加密密码
			String pwd = MD5Utils.getMD5(pass).toUpperCase();
			arr.add(new BasicNameValuePair("pwd", pwd));
			arr.add(new BasicNameValuePair("verif", securtcode));
			arr.add(new BasicNameValuePair("appId", "drh"));
			arr.add(new BasicNameValuePair("regtype", "phone"));

		}
		// 获得地址
		String url = CacheCenter.getAdress().getRegister();
		Log.e("tga", url);
		// 获得class
		Class c = MsgObj.class;
		RunnableInteface<MsgObj> runni = new RunnableInteface<MsgObj>() {

			@Override
			public void getData(MsgObj data) {
				try {
					// A null response throws here and ends up in the catch below, as does any
					// failure while saving the user.
					if (data.isSuccess()) {
						UserUtil util = new UserUtil(con);
						// 储存登录信息
						util.saveUser(data.getUser());
						new WToast().makeText(con, "注册成功", 3000)
								.show();

						registersuccess();

					} else {
						// Appending an empty string turns a null message into the text "null"
						// instead of throwing.
						new WToast().makeText(con, data.getErrorMsg() + "",
								1000).show();
					}
				} catch (Exception e) {
					error();
				}

			}

			@Override
			public void error() {
			}

		};

		// Sent as a POST with the template's dialog enabled.
		BaseRunnableTemple<MsgObj> temple = new BaseRunnableTemple<MsgObj>(con,
				c, url, arr, runni, BaseRunnableTemple.MOTHED.POST);
		temple.setEnable_dialog(true);
		return temple;

	}

	/**
	 * Reads UMENG_CHANNEL from the manifest meta-data. Any failure, such as metaData being null,
	 * leaves the empty string as the result.
	 */
	private String getUmengType(Context con) {
		String s = "";
		try {
			PackageManager pm = con.getPackageManager();
			ApplicationInfo appInfo = pm.getApplicationInfo(con.getPackageName(),
					PackageManager.GET_META_DATA);
			s = appInfo.metaData.getString("UMENG_CHANNEL");
		} catch (Exception e) {

		}

		return s;

	}

}
