/*
 * Sets a new password: the plain password is MD5-hashed and upper-cased, then sent by POST with
 * the verification code to an address built from the mobile number. The BaseMsg reply decides
 * between clearing the stored user and calling the subclass's Finish, or toasting the server's
 * error.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.controller.util.MD5Utils;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.Dao.Base64Single;
import com.calvavex.model.entity.base.BaseMsg;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.shark.SharkApplocation;
import com.calvavex.view.dialog.WToast;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Subclasses supply Finish, which runs only after a successful reply.
 */
public abstract class GetEditPass {
	public abstract void  Finish();
	
	public  BaseRunnableTemple<BaseMsg>  getTemplete(final Context con, String mobile, String code,
			String password,String isForget,String isAuthen,String idCard)
	{
		Class  c = BaseMsg.class;
		String  md5Pwd = MD5Utils.getMD5(password).toUpperCase() ;
		List<BasicNameValuePair> arr = Base64Single.postPairs("verif", code, "newpwd", md5Pwd);
		String url =CacheCenter.getAdress().getNewPwd(mobile) ; 
		BaseRunnableTemple<BaseMsg> temple = new BaseRunnableTemple<BaseMsg>(
				con , c, url  , arr ,new RunnableInteface<BaseMsg>() {
					@Override
					public void getData(BaseMsg baseMsg) {
						try {
							if(baseMsg.isSuccess())
							{
								((SharkApplocation)con.getApplicationContext()).clearUser(con);
								new WToast().makeText(con, "成功设置新密码", 1000).show();
								Finish();
							}else
							{
								// A failure shows the server message followed by a fixed suffix;
								// exceptions in either branch are only printed.
								new WToast().makeText(con, baseMsg.getErrorMsg()+  "，验证码错误" , 1000).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void error() {
					}
				}, BaseRunnableTemple.MOTHED.POST);
		temple.setEnable_dialog(true);
		return temple;
	}
}
