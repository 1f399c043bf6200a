/*
 * Builds a GET request template for a check code: the mobile number is turned into the address by
 * the cached address table, no form pairs are sent, and the caller's callback receives the parsed
 * CheckCode.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.CheckCode;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class GetCheckCode {
	
	public  BaseRunnableTemple<CheckCode>  getTemplete(final Context con, long mobile, RunnableInteface<CheckCode> inteface)
	{
		Class  c = CheckCode.class;
		String url =CacheCenter.getAdress().getCheckCode(mobile); 
		BaseRunnableTemple<CheckCode> temple = new BaseRunnableTemple<CheckCode>(
				con , c, url  , new ArrayList<BasicNameValuePair>() ,inteface
				, BaseRunnableTemple.MOTHED.GET);
		// Only the dialog flag is changed here; every other template setting keeps its default.
		temple.setEnable_dialog(true);
		return temple;
	}
	
}
