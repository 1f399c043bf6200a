/*
 * Builds a GET template for the red envelope take list; the address has no arguments, and the user
 * key travels instead as a "userKey" name-value pair, with the parsed RedNvelopTake going to the
 * caller's callback.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.redenvelop.RedNvelopTake;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetRedEnvelopTakeList {
		   
		public BaseRunnableTemple<RedNvelopTake> getRunnable(Context con ,RunnableInteface<RedNvelopTake>  runnableInteface)
		{
			String url = CacheCenter.getAdress().getRedEnvelopTake();  
			String userkey = "";
			// A failed key lookup is ignored, leaving an empty value in the userKey pair rather
			// than stopping the request.
			try{
				userkey = new UserUtil(con).getUserKey();
			}catch(Exception e)
			{
				
			}
			List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
			list.add(new BasicNameValuePair("userKey" , userkey));
			BaseRunnableTemple<RedNvelopTake>t = new BaseRunnableTemple<RedNvelopTake>(con,
						RedNvelopTake.class,url,list ,runnableInteface , BaseRunnableTemple.MOTHED.GET);
			t.setEnable_dialog(true);
			return t; 
		}

}
