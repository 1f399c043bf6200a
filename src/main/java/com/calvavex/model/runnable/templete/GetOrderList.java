/*
 * Builds a GET template for one page of the user's orders; the address is formed from the stored
 * user's key and the page number given as a string, and the parsed tradesObj goes to the caller's
 * callback.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.tradesObj;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class GetOrderList {
	public  BaseRunnableTemple<tradesObj> getTemplete(final Context con ,  String page_no,  RunnableInteface<tradesObj> inteface) 
	{
		String userkey = null;
		// If the user or key lookup throws, the trace is printed and a null key is passed on to
		// getOrders.
		try{
			userkey = new UserUtil(con).getUser().getUserKey();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	 	Class c = tradesObj.class;
		String url = CacheCenter.getAdress().getOrders(userkey, page_no);
		 
		BaseRunnableTemple<tradesObj> temple = new BaseRunnableTemple<tradesObj>(
				con , c, url , new ArrayList<BasicNameValuePair>() ,inteface
				, BaseRunnableTemple.MOTHED.GET);
		temple.setEnable_dialog(true);
		return temple;
	}
	
}
