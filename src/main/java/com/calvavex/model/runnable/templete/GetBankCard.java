/*
 * Builds a GET for the current user's bank card data, with the user key in the address. The reply
 * is parsed as XlBankCard and handed to inteface.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.XlBankCard;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;

//获得银行卡资料
public class GetBankCard {
	public GetBankCard(){}
	public BaseRunnableTemple<XlBankCard> getTemplete(final Context con,RunnableInteface<XlBankCard> inteface) {
		return new BaseRunnableTemple<XlBankCard>(con, XlBankCard.class, CacheCenter.getAdress().getBankCard(new UserUtil(con).getUserKey()), new ArrayList<>(), inteface, BaseRunnableTemple.MOTHED.GET);
		
	}
}
