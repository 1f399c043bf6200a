/*
 * Builds, without running, a POST request asking whether a bank card may be unbound. The reply is
 * parsed into CanUnBindCard and passed to the caller's callback, with the progress dialog on.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.CanUnBindCard;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * @Description:返回某张卡能不能解绑
 */

public class PostBankCardCanUnBind{
	
	public BaseRunnableTemple<CanUnBindCard> getTemplete(Context con,String card_id,RunnableInteface<CanUnBindCard> inteface) {
		BaseRunnableTemple<CanUnBindCard> temple = null;
		Class<CanUnBindCard> c = CanUnBindCard.class;
		String url = CacheCenter.getAdress().getBankCardCanUnBind();
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		// The card id goes into the body as "bankId" and the stored user key as "userKey"; the URL
		// has no arguments.
		list.add(new BasicNameValuePair("bankId", card_id));
		list.add(new BasicNameValuePair("userKey",new UserUtil(con).getUserKey()));
		temple = new BaseRunnableTemple<CanUnBindCard>(con, c, url, list, inteface, BaseRunnableTemple.MOTHED.POST);
		temple.setEnable_dialog(true);
		return temple;
	}
	
}
