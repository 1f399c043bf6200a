/*
 * Builds, without running, a POST request that sends the user's identity number, real name and
 * card number to obtain a card-binding signature. The reply is parsed into BankSign, with the
 * progress dialog on.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.BankSign;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 绑卡签名请求
 */

public class PostBankSign {
	// 传入参数是 现场的顶级Context,传入的用来处理结果的接口Inteface
	public BaseRunnableTemple<BankSign> getTemplete(Context con, String idCard, String realname, String card, RunnableInteface<BankSign> inteface) {
		BaseRunnableTemple<BankSign> temple = null;
		Class<BankSign> c = BankSign.class;
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		// The user key is read when the request is built, so a key saved afterwards does not reach
		// this request.
		list.add(new BasicNameValuePair("userKey", new UserUtil(con).getUserKey()));
		list.add(new BasicNameValuePair("idCard", idCard));
		list.add(new BasicNameValuePair("realName",realname));
		list.add(new BasicNameValuePair("cardNumber", card));
		// A fixed "from" value of "Android" marks the client platform.
		list.add(new BasicNameValuePair("from", "Android"));
		String url = CacheCenter.getAdress().posttbanksign();
		temple = new BaseRunnableTemple<BankSign>(con, c, url, list, inteface, BaseRunnableTemple.MOTHED.POST);
		temple.setEnable_dialog(true);
		return temple;
	}
}
