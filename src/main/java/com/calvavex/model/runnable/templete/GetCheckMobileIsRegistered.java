/*
 * Builds a GET template that checks a phone number through the address returned by getForget,
 * parsing the reply as BaseMsg for the caller's callback.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.base.BaseMsg;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class GetCheckMobileIsRegistered {
	
	public  BaseRunnableTemple<BaseMsg> getTemplete(Context con, long phone , RunnableInteface<BaseMsg> inteface)
	{
		BaseRunnableTemple<BaseMsg>  temple =  new BaseRunnableTemple<BaseMsg>
		( con , BaseMsg.class, CacheCenter.getAdress().getForget(phone) , new ArrayList<BasicNameValuePair>(), 
				inteface ,BaseRunnableTemple.MOTHED.GET);
		// The dialog flag is switched on and the data-error flag off; the remaining settings keep
		// their template defaults.
		temple.setEnable_dialog(true);
		temple.setEnable_dataError(false);
		return temple;
		
	}
}
