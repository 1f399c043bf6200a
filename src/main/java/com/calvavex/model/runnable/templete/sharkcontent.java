/*
 * Builds a GET template for the shark data address taken from the cache center, with no form
 * fields and the dialog enabled.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.sharkData;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class sharkcontent {
	
	public BaseRunnableTemple<sharkData> getTemplete(Context con, RunnableInteface<sharkData> inteface){
		Class c = sharkData.class;
		
		String url = CacheCenter.getAdress().getSharkData();
		// An empty list is still passed because the template takes the pairs as a constructor
		// argument.
		BaseRunnableTemple<sharkData> temple = new BaseRunnableTemple<sharkData>(con, c, url, new ArrayList<BasicNameValuePair>(), inteface,BaseRunnableTemple.MOTHED.GET);
		temple.setEnable_dialog(true);
		return temple;
		
	}

}
