/*
 * Builds a GET template for the three-product list: the address takes no arguments, no form pairs
 * are sent, no template flags are changed, and the parsed Products3 goes straight to the caller's
 * callback.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.product.Products3;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class GetProduct3List {
	
	public  BaseRunnableTemple<Products3> getTemplete(final Context con  ,  RunnableInteface<Products3> inteface)
	{
		 
		BaseRunnableTemple<Products3> temple = new BaseRunnableTemple<Products3>(
				con , Products3.class , 
				CacheCenter.getAdress().get3Products()  , new ArrayList<BasicNameValuePair>() ,inteface
				, BaseRunnableTemple.MOTHED.GET);
 
		 
		return temple;
	}
	
	 
}
