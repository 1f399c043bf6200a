/*
 * Builds a plain GET template for Info data: the address comes from the cached address table with
 * no user key or other input, no form pairs are added, and template flags stay at their defaults,
 * so the caller's callback receives the parsed Info.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.info.Info;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetInfo {

	public  BaseRunnableTemple<Info> getTemplete(final Context context , 
			 RunnableInteface<Info> inteface)
	{
		Class c = Info.class;
		List<BasicNameValuePair> arr = new ArrayList<BasicNameValuePair>();
		String url = CacheCenter.getAdress().getInfo(); 
		BaseRunnableTemple<Info> temple = 
				new BaseRunnableTemple<Info>(context , c, url, arr, inteface , 
						BaseRunnableTemple.MOTHED.GET);
		return temple;
	}
}
