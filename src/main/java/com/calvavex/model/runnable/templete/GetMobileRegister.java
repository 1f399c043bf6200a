/*
 * Builds a GET template that registers a mobile number at an address formed from it, and handles
 * the BaseMsg reply itself: success calls the subclass's finish, and failure toasts the server's
 * error message.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.base.BaseMsg;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.view.dialog.WToast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public abstract class GetMobileRegister {

	/**
	 * Subclasses decide what follows a successful registration; it is called only when isSuccess
	 * returns true.
	 */
	public abstract void finish();
	
 
	public  BaseRunnableTemple<BaseMsg> getTemplete(final Context con, long  mobile)
	{
		Class  c = BaseMsg.class;
		List<BasicNameValuePair> list= new ArrayList<BasicNameValuePair>();
		String url = CacheCenter.getAdress().getRegister(mobile);
		
		BaseRunnableTemple<BaseMsg> temple = new BaseRunnableTemple<BaseMsg>(
				con , c, url ,  list, new RunnableInteface<BaseMsg>() {

			@Override
			public void getData(BaseMsg baseMsg) {
				// A null reply throws here; the catch calls the empty error(), so neither finish
				// nor the toast happens.
				try {
					if(baseMsg.isSuccess())
					{
						finish();
					}
					else
					{
						new WToast().makeText(con, baseMsg.getErrorMsg() + "" , 1000).show();
					}
				} catch (Exception e) {
                    this.error();
				}
			}

			@Override
			public void error() {
				
			}
		}, BaseRunnableTemple.MOTHED.GET);
		temple.setEnable_dialog(true);
		return temple;
	}
}
