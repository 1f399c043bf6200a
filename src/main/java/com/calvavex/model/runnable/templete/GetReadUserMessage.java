/*
 * Builds a GET template that reports one message as read, addressing it by message id and the
 * current user key.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.base.BaseMsg;
import com.calvavex.model.runnable.base.BaseRunnableTemple;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class GetReadUserMessage {
	
	public BaseRunnableTemple<BaseMsg   >   getTemplete(final Context con, String id
		 )
	{
		Class  c = BaseMsg.class;
		String url = CacheCenter.getAdress().getReadUserMessage(id, new UserUtil(con).getUserKey()); 
		 
		// The callback argument is null, so callers cannot attach one through this method; the
		// link-error and dialog flags are both set to false.
		BaseRunnableTemple<BaseMsg> temple = new BaseRunnableTemple<BaseMsg>(
				con , c, url  , new ArrayList<BasicNameValuePair>() , null
				, BaseRunnableTemple.MOTHED.GET);
		temple.setEnable_LinkError(false);
		temple.setEnable_dialog(false);
		return temple;
	}

}
