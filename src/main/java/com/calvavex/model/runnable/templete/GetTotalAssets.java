/*
 * Builds, without running, a GET request for one page of the signed-in user's total-assets
 * records, parsed into TotalAssets and passed to the caller's callback with the progress dialog
 * on.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.TotalAssets;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取用户总资产的实体类
 */
public class GetTotalAssets {
	/**
	 * 返回总资产的对象
	 */
	public BaseRunnableTemple<TotalAssets> getTemplete(Context con, int page,RunnableInteface<TotalAssets> inteface) {
		BaseRunnableTemple<TotalAssets> temple = null;
		Class<TotalAssets> c = TotalAssets.class;
		// The page number, a fixed page size of 20 and the stored user key all go into the URL, so
		// the parameter list stays empty.
		String url = CacheCenter.getAdress().getTotalAssets(page, 20, new UserUtil(con).getUserKey());
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		temple = new BaseRunnableTemple<TotalAssets>(con, c, url, list, inteface, BaseRunnableTemple.MOTHED.GET);
		temple.setEnable_dialog(true);
		return temple;
	}
}
