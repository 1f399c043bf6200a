/*
 * Builds a GET for the activity center address from NewUrl, with no page argument and an empty
 * form list. The reply is parsed as CenterData and handed to inteface, which does all further
 * handling.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.model.Cache.adress.NewUrl;
import com.calvavex.model.entity.CenterData;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetBanner3 {
	public GetBanner3(){}
	public BaseRunnableTemple<CenterData> getTemplete(final Context context,RunnableInteface<CenterData> inteface) {
		List<BasicNameValuePair> arr=new ArrayList<BasicNameValuePair>();
		BaseRunnableTemple<CenterData> temple=new BaseRunnableTemple<CenterData>(context, CenterData.class, NewUrl.getActivitysCenter(), arr, inteface, BaseRunnableTemple.MOTHED.GET);
		return temple;
	}
}
