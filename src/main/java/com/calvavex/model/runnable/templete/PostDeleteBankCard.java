/*
 * Builds, without running, a POST request that deletes a bank card. It sends the card's id and the
 * stored user key and parses the reply into MsgObj, with the progress dialog on.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.MsgObj;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 删除银行卡
 */
public class PostDeleteBankCard {
	public BaseRunnableTemple<MsgObj> getTemplete(Context con, String bank_id, RunnableInteface<MsgObj> inteface) {
		BaseRunnableTemple<MsgObj> temple = null;
		Class<MsgObj> c = MsgObj.class;
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		// The body keys are "bankId" and "userKey"; the delete address itself takes no arguments.
		list.add(new BasicNameValuePair("bankId", bank_id));
		list.add(new BasicNameValuePair("userKey",new UserUtil(con).getUserKey()));
		String url = CacheCenter.getAdress().postDeleteBankCard();
		temple = new BaseRunnableTemple<MsgObj>(con, c, url, list, inteface, BaseRunnableTemple.MOTHED.POST);
		temple.setEnable_dialog(true);
		return temple;
	}
}
