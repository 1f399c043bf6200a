/*
 * Builds a POST login template whose form carries the stored phone number, the given password and
 * a fixed login type, with the reply parsed as BaseMsg for the caller's callback.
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

public class GetCheckLoginPassWord {

	 
	 public BaseRunnableTemple<BaseMsg> getTemple(Context context , String pass , RunnableInteface<BaseMsg> inteface){
		 String url  = CacheCenter.getAdress().getLogin();
		 List<BasicNameValuePair> arr = new ArrayList<BasicNameValuePair>();
		 UserUtil util = new UserUtil(context);  
		 // The phone number comes from UserUtil, not from the caller, so the login uses whatever
		 // number UserUtil reports for this context.
		 arr.add(new BasicNameValuePair("mobile",util.getRelaPhoneNumber()));
		 arr.add(new BasicNameValuePair("password",pass));
		 arr.add(new BasicNameValuePair("loginType","Android"));
		 BaseRunnableTemple<BaseMsg> temple = new BaseRunnableTemple<BaseMsg>(context ,BaseMsg.class ,
				 url , arr , inteface , BaseRunnableTemple.MOTHED.POST);
		 return temple;
	 }
}
