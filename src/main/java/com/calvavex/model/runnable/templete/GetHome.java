/*
 * Builds the GET template for home data keyed by the current user key. Separately, it takes a Home
 * object out of the application's shared message pool, where it is stored under the constant key
 * type.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.Home;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.shark.SharkApplocation;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.message.BasicNameValuePair;

public class GetHome {

	public BaseRunnableTemple<Home>  getTemplete(final Context con,  RunnableInteface<Home> inteface)
	{
		Class  c = Home.class;
		String url =CacheCenter.getAdress().getHome( new UserUtil(con).getUserKey()); 
		BaseRunnableTemple<Home> temple = new BaseRunnableTemple<Home>(
				con , c, url , new ArrayList<BasicNameValuePair>()  ,inteface
				, BaseRunnableTemple.MOTHED.GET);
		return temple;
	}
	
	  
	
	
	/** 获取Home
	 * @param context
	 * @return
	 */
	public    Home getHomeFromSystem(Context context )
	{
		// Stays null if the pool has no entry, the entry is not a Home, or any step throws; every
		// exception is swallowed.
		Home home= null;
		try {
			SharkApplocation app=(SharkApplocation) context.getApplicationContext();
			HashMap<String, Object> MessagePool=app.getMessagePool();
			
       home=  (Home) MessagePool.get(type); 
		
		// The entry is removed once read, so a second call returns null until something stores a
		// Home again.
		if(home!= null)
			{MessagePool.remove(type);}
	    } catch (Exception e) {
		}
		return home; 
		 
	}
	
	
	final public static String type="Home";
}
