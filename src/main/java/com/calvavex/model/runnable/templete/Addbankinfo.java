/*
 * Builds the POST request that adds a bank card. getTemplete packs the bank name, card number,
 * certificate number, city, holder name, bank code and agreement number into form pairs, then adds
 * the "m" pair and the user's key as "u". It wraps them in a BaseRunnableTemple aimed at the
 * add-card address from CacheCenter, and the reply, parsed as OrderData, goes to the caller's
 * inteface.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.OrderData;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

//添加银行卡信息
public class Addbankinfo {
	public Addbankinfo(){}
	public BaseRunnableTemple<OrderData> getTemplete(Context con,String bankName,String cardNumber,String sfzNumber,String cityName,String userName,
			String bankCode,String llpayAgreeNo,RunnableInteface<OrderData> inteface) {
		List<BasicNameValuePair> list=new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("bankName",bankName));
		list.add(new BasicNameValuePair("cardNumber",cardNumber));
		list.add(new BasicNameValuePair("certId",sfzNumber));
		list.add(new BasicNameValuePair("cityName",cityName));
		list.add(new BasicNameValuePair("userName",userName));
		list.add(new BasicNameValuePair("bankCode",bankCode));
		list.add(new BasicNameValuePair("llpayAgreeNo",llpayAgreeNo));
		list.add(new BasicNameValuePair("m","insertBankcard"));
		// The user key is read from UserUtil when the template is built, so it is fixed for this
		// request.
		list.add(new BasicNameValuePair("u",new UserUtil(con).getUserKey()));
		
		BaseRunnableTemple<OrderData> temple=new BaseRunnableTemple<OrderData>(con, OrderData.class, CacheCenter.getAdress().getAddbankCoke(), list, inteface, BaseRunnableTemple.MOTHED.POST);
		temple.setEnable_dialog(true);
		temple.setEnable_LinkError(false);
		return temple;
	}
	
}
