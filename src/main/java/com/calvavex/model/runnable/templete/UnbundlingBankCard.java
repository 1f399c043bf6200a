/*
 * Builds a GET template that unbinds a bank card. The user key and the card id both go into the
 * URL, so the form list is empty.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.UnBankCard;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class UnbundlingBankCard {
	
	public BaseRunnableTemple<UnBankCard> getTemplete(Context con,String card_id,
			RunnableInteface<UnBankCard> inteface){
		Class c = UnBankCard.class;
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		String url = CacheCenter.getAdress().getUnbundlingBankCard(
				new UserUtil(con).getUserKey(), card_id);
		BaseRunnableTemple<UnBankCard> temple = new BaseRunnableTemple<UnBankCard>(con, c, url, list, inteface,BaseRunnableTemple.MOTHED.GET);
		// The dialog is enabled and the link-error flag is turned off, which the other templates
		// here do not do.
		temple.setEnable_dialog(true);
		temple.setEnable_LinkError(false);
		return temple;
	}
}
