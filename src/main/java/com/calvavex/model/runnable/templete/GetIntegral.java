/*
 * Builds a GET template for the user's integral data, using the user key from the stored user
 * object to form the address and passing the parsed IntegralObj to the caller's callback.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.integral.IntegralObj;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class GetIntegral {
	
	public  BaseRunnableTemple<IntegralObj> getTemplete(final Context con ,   
			RunnableInteface<IntegralObj> inteface) 
	{
		String url = null; 
		// If reading the user or its key throws, the trace is printed and url stays null, which is
		// still passed to the template.
		try{
			url =CacheCenter.getAdress().getIntegral(  new UserUtil(con).getUser().getUserKey()) ;
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	 
		BaseRunnableTemple<IntegralObj> temple = new BaseRunnableTemple<IntegralObj>(
				con , IntegralObj.class , url  , new ArrayList<BasicNameValuePair>() ,inteface
				,  BaseRunnableTemple.MOTHED.GET);
		return temple;
	}
}
