/*
 * Builds GET templates for red envelope details: the constructor stores the context once, and each
 * getRunnable call reuses it, puts the envelope id into the address, and passes the parsed
 * RednvelopDetail to the given callback.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.redenvelop.RednvelopDetail;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

  public class GetRedEnvelopDetails {
		 
		  /**
		   * Set only by the constructor; every template built later by this instance shares it.
		   */
		  Context  con;
		  
		  public GetRedEnvelopDetails(Context con) {
			super();
			this.con = con;
		}
	public BaseRunnableTemple<RednvelopDetail>  getRunnable(String id,RunnableInteface<RednvelopDetail>  runnableInteface)
	{
		String url = CacheCenter.getAdress().getedPackets(id);  
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		BaseRunnableTemple<RednvelopDetail>t = new BaseRunnableTemple<RednvelopDetail>(con,
				RednvelopDetail.class,url,list ,runnableInteface , BaseRunnableTemple.MOTHED.GET);
		t.setEnable_dialog(true);
				 
				return t;
	}
	

}
