/*
 * Builds a GET template for a page of products of a given type, passing the parsed Products to the
 * caller's callback without changing any template flags.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.product.Products;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class GetProductList {

	public  BaseRunnableTemple<Products> getTemplete(final Context con 
			,    int page , int type,  RunnableInteface<Products> inteface )
	{
		Class c = Products.class;
 		// Arguments go in the order size, page, type, with the size fixed at 10 items per page.
 		String url = CacheCenter.getAdress().getProducts( 10,  page ,   type);
		 
		BaseRunnableTemple<Products> temple = new BaseRunnableTemple<Products>(
				con , c, ( url) , new ArrayList<BasicNameValuePair>() ,inteface
				, BaseRunnableTemple.MOTHED.GET);
		return temple;
	}
}
