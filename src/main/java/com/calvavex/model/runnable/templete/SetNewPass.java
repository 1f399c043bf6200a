/*
 * Builds a POST template that changes the password, sending the stored user key together with the
 * old and new passwords hashed the same way.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.controller.util.MD5Utils;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.Dao.Base64Single;
import com.calvavex.model.entity.base.BaseMsg;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class SetNewPass {

	public BaseRunnableTemple<BaseMsg> getTemplete(Context con, String old_pass,
			String new_pass, RunnableInteface<BaseMsg> inteface) {
		Class c = BaseMsg.class;

		// 使用MD5加密密码

		String old_pwd = MD5Utils.getMD5(old_pass).toUpperCase();
		// Both passwords become upper-case MD5 strings, the same form that registration uses.
		String new_pwd = MD5Utils.getMD5(new_pass).toUpperCase();
		String url = CacheCenter.getAdress().setNewPass();
		// The arguments alternate name and value, giving the pairs u, pwd and newpwd. The user key
		// is read from the Context at this point.
		List<BasicNameValuePair> arr = Base64Single.postPairs("u", new UserUtil(con).getUserKey(), "pwd", old_pwd, "newpwd", new_pwd);
		BaseRunnableTemple<BaseMsg> temple = new BaseRunnableTemple<BaseMsg>(
				con, c, url, arr, inteface, BaseRunnableTemple.MOTHED.POST);
		return temple;

	}

}
