/*
 * Asks the server which bank cards the current user can sign, with the user key in the address.
 * The builder is returned to the caller, and the parsed reply goes to inteface.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.BankCardCanSignObj;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

//获取可签约的银行卡信息
public class GetCanSignBankCard {
	public GetCanSignBankCard(){}
	public BaseRunnableTemple<BankCardCanSignObj> getTemplete(final Context con,RunnableInteface<BankCardCanSignObj> inteface) {
		// GETs the signable-bank address and parses the reply as BankCardCanSignObj. The
		// dialog is on and the link-error flag is off.
		BaseRunnableTemple<BankCardCanSignObj> baseRunnableTemple=new BaseRunnableTemple<BankCardCanSignObj>(con, BankCardCanSignObj.class, CacheCenter.getAdress().getCanSignBankCard(new UserUtil(con).getUserKey()), new ArrayList<BasicNameValuePair>(), inteface, BaseRunnableTemple.MOTHED.GET);
		baseRunnableTemple.setEnable_dialog(true);
		baseRunnableTemple.setEnable_LinkError(false);
		return baseRunnableTemple;
	}
	
}
