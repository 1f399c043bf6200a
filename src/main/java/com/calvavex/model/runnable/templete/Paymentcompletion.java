/*
 * Builds, without running, a GET request for one order's payment result, parsed into OrderData
 * like the order request, with the progress dialog on and the link-error toast off.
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

/**
 * 跳到成功界面的支付信息
 */
public class Paymentcompletion {

	public BaseRunnableTemple<OrderData> getTemplete(Context con,String orderNo,RunnableInteface<OrderData> inteface) {
		BaseRunnableTemple<OrderData> temple = null;
		Class<OrderData> c = OrderData.class;
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		// The user key and order number are placed in the URL, and the parameter list stays empty.
		String url = CacheCenter.getAdress().getPayment(new UserUtil(con).getUserKey(),orderNo);
		temple = new BaseRunnableTemple<OrderData>(con, c, url, list, inteface,BaseRunnableTemple.MOTHED.GET);
		temple.setEnable_dialog(true);
		temple.setEnable_LinkError(false);
		return temple;
	}
}
