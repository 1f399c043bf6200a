/*
 * Builds, without running, a GET request to the logout endpoint, with the reply parsed into MsgObj
 * and handed to the caller's callback while the progress dialog shows.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.MsgObj;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 用户退出
 */
public class GetUserExit {
	/**
	 * 返回用户退出的请求
	 */
	public BaseRunnableTemple<MsgObj> getTemplete(Context con, RunnableInteface<MsgObj> inteface) {
		BaseRunnableTemple<MsgObj> temple = null;
		Class<MsgObj> c = MsgObj.class;
		// The address takes no arguments and no parameters are sent, so nothing user-specific is
		// added here.
		String url = CacheCenter.getAdress().getUserExit();
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		temple = new BaseRunnableTemple<MsgObj>(con, c, url, list, inteface, BaseRunnableTemple.MOTHED.GET);
		temple.setEnable_dialog(true);
		return temple;
	}
	
	
}
