/*
 * Builds a GET template for one product's details, with the product id placed in the address by
 * the cached address table and the parsed Productdetels handed to the caller's callback.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.product.detels.Productdetels;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class GetProduct {
	
	public  BaseRunnableTemple<Productdetels> getTemplete( final Context con ,
			String id, RunnableInteface<Productdetels> inteface)
	{
		Class  c = Productdetels.class;
		String url = CacheCenter.getAdress().getProduct(id); 
		BaseRunnableTemple<Productdetels> temple = new BaseRunnableTemple<Productdetels>(
				con , c, url  , new ArrayList<BasicNameValuePair>() ,inteface
				, BaseRunnableTemple.MOTHED.GET);
		temple.setEnable_dialog(true);
		// The dialog flag is on and the link-error flag off; other settings keep their defaults.
		temple.setEnable_LinkError(false);
		return temple;
	}
	
	

}
