/*
 * Builds a paged GET template for the user's messages, with the address formed from the page, a
 * fixed size of 20 and the user key; the parsed Message_s reaches the caller's callback.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.Message_s;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class GetMessageList {
	
	public  BaseRunnableTemple<Message_s> getTemplete(final Context context,
			RunnableInteface<Message_s> runnableInteface 
			,int page)
	{
		String userkey = "";
		// A failed key lookup is ignored and the request goes out with an empty user key instead
		// of failing.
		try{
			userkey = new UserUtil(context).getUserKey();
		}catch(Exception e)
		{
			 
		}
		BaseRunnableTemple<Message_s> temple = new BaseRunnableTemple<Message_s>(context, Message_s.class,
				CacheCenter.getAdress().getMessage(page, 20 ,userkey) , 
				 new ArrayList<BasicNameValuePair>() , runnableInteface
				, BaseRunnableTemple.MOTHED.GET);
		temple.setEnable_dialog(true);
		return temple;
	}

}
