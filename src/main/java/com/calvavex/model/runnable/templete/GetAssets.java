/*
 * Builds a GET for the current user's assets and hands the reply, parsed as Assets, to inteface.
 * The user key is placed in the address rather than in the form pairs. The context must be a
 * MainActivity.
 */
package com.calvavex.model.runnable.templete;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.Assets;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.shark.activity.MainActivity;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class GetAssets {
	public GetAssets(){}
	
	public BaseRunnableTemple<Assets> getTemelete(final MainActivity con,RunnableInteface<Assets> inteface) {
		BaseRunnableTemple<Assets> temple=new BaseRunnableTemple<Assets>(con, Assets.class, CacheCenter.getAdress().getAssets(new UserUtil(con).getUserKey()), new ArrayList<BasicNameValuePair>(), inteface, BaseRunnableTemple.MOTHED.GET);
		return temple;
		
	}
	
}
