/*
 * Builds one page of integral records as a GET template, with the address formed from the page
 * number, a fixed page size and the current user key; the parsed NewIntegralData goes to the
 * caller's callback.
 */
package com.calvavex.model.runnable.templete;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.controller.view_controller.adapter.IntegralAdapter;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.integral.NewIntegralData;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.shark.activity.IntegralActivity;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class GetIntegralAdapter  {
	
	public  BaseRunnableTemple<NewIntegralData>  getTemplete(final IntegralActivity con,
			IntegralAdapter  total, 
			int page, final RunnableInteface<NewIntegralData> inteface)
	{
		Class  c = NewIntegralData.class;
		// The page size is fixed at 20; only the page number varies between calls, so successive
		// pages step through the records 20 at a time.
		String url =CacheCenter.getAdress().getIntegralAdapter(page, 20, new UserUtil(con).getUserKey());
		BaseRunnableTemple<NewIntegralData> temple = new BaseRunnableTemple<NewIntegralData>(
				con , c, url , new ArrayList<BasicNameValuePair>() ,inteface
				, BaseRunnableTemple.MOTHED.GET);
		temple.setEnable_dialog(true);
		return temple;
	}
	

}
