/*
 * Builds GET templates for the red envelope list. The type constant and the stored user key are
 * placed in the URL, so the form list stays empty. The Context given at construction is used both
 * to look up the user and to build the template.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.redenvelop.Readnvelop;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取红包列表接口
 */
public class RedEnvelopeListTemplete {

	/**
	 * 没有使用
	 */
	public static final String Type_quare_unuse = "1";

	/**
	 * 已经使用
	 */
	public static final String Type_quare_used = "2";
	int pagenumber = 0;

	Context context;

	public RedEnvelopeListTemplete(Context context) {
		super();
		this.context = context;
	}

	/**
	 * type is expected to be Type_quare_unuse or Type_quare_used.
	 */
	public BaseRunnableTemple<Readnvelop> getRunnable(String type,
			RunnableInteface<Readnvelop> inteface) {
		String userkey = "";
		// If the user key cannot be read, the request still goes out with an empty key.
		try {
			UserUtil uu = new UserUtil(context);
			userkey = uu.getUserKey();
		} catch (Exception e) {
		}
		String url = CacheCenter.getAdress().getRedpackets(type, userkey);
		List<BasicNameValuePair> arrayList = new ArrayList<BasicNameValuePair>();

		BaseRunnableTemple<Readnvelop> baseRunnableTemple = new BaseRunnableTemple<Readnvelop>(
				context, Readnvelop.class, url, arrayList, inteface,
				BaseRunnableTemple.MOTHED.GET);

		return baseRunnableTemple;

	}

	public void setPagenumber(int pagenumber) {
		this.pagenumber = pagenumber;
	}

	public int getPagenumber() {
		return pagenumber;
	}

}
