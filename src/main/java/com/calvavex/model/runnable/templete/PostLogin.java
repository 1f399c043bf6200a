/*
 * Builds, without running, a login POST whose reply is parsed into MsgObj. Base64Single.flag
 * chooses between two bodies: one where every value passes through postBase64 and two extra fields
 * are added, and a plain one. In both, the password is MD5-hashed and upper-cased before it is
 * sent.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.controller.util.MD5Utils;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.Dao.Base64Single;
import com.calvavex.model.entity.MsgObj;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * @Description:登录
 */
public class PostLogin {	
	public BaseRunnableTemple<MsgObj> getTemplete(Context con,String mobile,String password,RunnableInteface<MsgObj> inteface) {
		BaseRunnableTemple<MsgObj> temple = null;
		List<BasicNameValuePair> valuePairs = new ArrayList<BasicNameValuePair>();
		// With the flag set, the body has six fields. It adds "sec" from Base64Single.mode and
		// "tt", made of the pseudo-unique ID, a comma and the time. The plain branch sends only
		// four fields.
		if (Base64Single.flag) {
			//username
			valuePairs.add(new BasicNameValuePair("username",
					Base64Single.getInstance().postBase64(mobile)));
			//pwd
			password = MD5Utils.getMD5(password).toUpperCase();
			valuePairs.add(new BasicNameValuePair("pwd",
					Base64Single.getInstance().postBase64(password)));
			//appId
			valuePairs.add(new BasicNameValuePair("appId",
					Base64Single.getInstance().postBase64("drh")));
			
			//regtype
			valuePairs.add(new BasicNameValuePair("regtype",Base64Single
					.getInstance().postBase64("phone")));
			//sec
			valuePairs.add(new BasicNameValuePair("sec",
					Base64Single.getInstance().postBase64(Base64Single.mode)));
			
			//tt
			valuePairs.add(new BasicNameValuePair(
					"tt",
					Base64Single
							.getInstance()
							.postBase64(
									Base64Single.getUniquePsuedoID()
											+ ","+Base64Single.gettime())));
		} else {
			valuePairs.add(new BasicNameValuePair("username", mobile));
			// Same hashing as the encoded branch, so both branches send the upper-case MD5 text of
			// the password.
			password = MD5Utils.getMD5(password).toUpperCase();
			valuePairs.add(new BasicNameValuePair("pwd", password));
			valuePairs.add(new BasicNameValuePair("appId", "drh"));
			valuePairs.add(new BasicNameValuePair("regtype", "phone"));
		}
		temple = new BaseRunnableTemple<MsgObj>(con, MsgObj.class, CacheCenter.getAdress().getLogin(), valuePairs, inteface, BaseRunnableTemple.MOTHED.POST);
		temple.setEnable_dialog(true);
		return temple;
	}
}
