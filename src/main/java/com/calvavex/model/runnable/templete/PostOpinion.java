/*
 * Builds a GET template that sends feedback text, contact details and an image URL, with the
 * template's dialog enabled.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.PostOpinionData;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class PostOpinion {
	

	
		public BaseRunnableTemple<PostOpinionData> getTemplete(Context con, String info, 
				String contact,String imgurl,RunnableInteface<PostOpinionData> inteface) {
		Class c = PostOpinionData.class;
		
		// All three values go to the address builder and end up in the URL, which is why the pair
		// list below stays empty.
		String url = CacheCenter.getAdress().postOpinion(imgurl,info,contact);
		ArrayList<BasicNameValuePair> arr = new ArrayList<BasicNameValuePair>();
		
		

		BaseRunnableTemple<PostOpinionData> temple = new BaseRunnableTemple<PostOpinionData>(con, c, url, arr, inteface,BaseRunnableTemple.MOTHED.GET);
		temple.setEnable_dialog(true);
		return temple;
		
	}
	
}
