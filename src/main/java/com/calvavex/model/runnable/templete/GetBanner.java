/*
 * Builds a GET for the carousel address from NewUrl with an empty form list, parsing the reply as
 * Carousel for inteface. No dialog or link-error setter is called, so the template keeps
 * BaseRunnableTemple's own settings.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.model.Cache.adress.NewUrl;
import com.calvavex.model.entity.table.Carousel;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

//获得Banner栏目
public class GetBanner {
	public GetBanner(){}
	public BaseRunnableTemple<Carousel> getTemplete(final Context context,RunnableInteface<Carousel> inteface) {
		List<BasicNameValuePair> arr=new ArrayList<BasicNameValuePair>();
		BaseRunnableTemple<Carousel> temple=new BaseRunnableTemple<Carousel>(context, Carousel.class, NewUrl.getViewPagerLB(), arr, inteface, BaseRunnableTemple.MOTHED.GET);
		return temple;
	}
}
