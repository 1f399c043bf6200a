/*
 * Builds a POST that sends an id and the user key to the address from getQGF, parsing the reply as
 * BaseMsg for the given interface. The context is stored when the object is constructed, so one
 * instance can build several requests for that context.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.base.BaseMsg;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetBackQGF {
	Context context;
	public GetBackQGF(Context context){
		this.context=context;
	}
	
	public BaseRunnableTemple<BaseMsg> getRunnable(String id,RunnableInteface<BaseMsg> inteface){
		String url=CacheCenter.getAdress().getQGF();
		List<BasicNameValuePair> list=new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("id",id));
		// The key is read again on each getRunnable call, so each request carries the user key
		// current at that moment.
		list.add(new BasicNameValuePair("userKey",new UserUtil(context).getUserKey()));
		BaseRunnableTemple<BaseMsg> baseRunnableTemple=new BaseRunnableTemple<BaseMsg>(context, BaseMsg.class, url, list, inteface, BaseRunnableTemple.MOTHED.POST);
		return baseRunnableTemple;
	}
}
