/*
 * Builds, without running, a GET request for a product's order data on the purchase page. The
 * reply is parsed into OrderData, with the progress dialog shown and no link-error toast.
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
 * 类名 Order.java
 * @Description:进入购买后的页面,访问此接口行,同时获得userkey和涨息也得到了
 */
public class Order {
	public BaseRunnableTemple<OrderData> getTemplete(Context con,String product,RunnableInteface<OrderData> inteface) {
		BaseRunnableTemple<OrderData> temple = null;
		Class<OrderData> c = OrderData.class;
		// The stored user key and the product identifier both go into the URL, and no parameters
		// are sent.
		String url = CacheCenter.getAdress().getOrderData(new UserUtil(con).getUserKey(),product);
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		temple = new BaseRunnableTemple<OrderData>(con, c, url, list, inteface,BaseRunnableTemple.MOTHED.GET);
		temple.setEnable_dialog(true);
		temple.setEnable_LinkError(false);
		return temple;
	}
}
