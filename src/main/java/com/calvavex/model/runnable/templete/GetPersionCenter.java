/*
 * Builds a GET template for the user's account data keyed by the current user key. It also offers
 * DefaultInterface, a ready callback that writes the returned AccountObj back through UserUtil.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.AccountObj;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class GetPersionCenter {
	
	public  BaseRunnableTemple<AccountObj> getTemplete( final Context context , RunnableInteface<AccountObj> inteface)
	{
		Class c = AccountObj.class;
		// Unlike several sibling templates, this key lookup is not wrapped in a try, so an
		// exception from UserUtil reaches the caller.
		String key = new UserUtil(context).getUserKey();
		BaseRunnableTemple<AccountObj> temple =
				new BaseRunnableTemple<AccountObj>(context , c , CacheCenter.getAdress().getAccount(key),
                          new ArrayList<BasicNameValuePair>(),inteface,
						BaseRunnableTemple.MOTHED.GET);
		return temple;
	}
	
 	/**
 	 * Holds the context given at construction and uses it on each reply; any exception from saving
 	 * is swallowed, and error() does nothing.
 	 */
 	public static class DefaultInterface extends RunnableInteface<AccountObj>
	{
		Context con;
		public DefaultInterface(Context con)
		{
				this.con = con;
		}
		
		@Override    
		public void getData(AccountObj obj) {
			 try {
				new UserUtil(con).saveUserInfo(obj);
			} catch (Exception e) {
				 
			}
		}

		@Override
		public void error() {
			
		}
	}
}
