/*
 * Builds a GET template for the address derived from a serial and the current user key, and turns
 * the BaseMsg reply into a yes/no result: status "0" reports success, while any other status
 * reports failure and shows the server's error message in an alert dialog.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.base.BaseMsg;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.view.dialog.AAlertDialog;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class GetCheckRookie {
	/**
	 * Caller-supplied result hook; it receives only whether the status was "0".
	 */
	public abstract static class Finish{
		
		abstract public void Finish( boolean isSuccess);
		
	}
	
	public  BaseRunnableTemple<BaseMsg>  getTemplete(final Context con, String serial, final Finish inteface)
	{
		Class  c = BaseMsg.class;
		String url =CacheCenter.getAdress().getRookie(serial,  new UserUtil(con).getUserKey()); 
		BaseRunnableTemple<BaseMsg> temple = new BaseRunnableTemple<BaseMsg>(
				con , c, url  , new ArrayList<BasicNameValuePair>() ,new RunnableInteface<BaseMsg>() {
					
					@Override
					public void getData(BaseMsg msg) {
						try{
							// A null reply or null status throws here and lands in the catch,
							// which calls the empty error(), so Finish is not called in that case.
							if(msg.getStatus().equals("0"))
							{    
								inteface.Finish(true);
							}else
							{
								// Finish(false) runs before the dialog is built, so the callback
								// has already fired even if showing the dialog throws.
								inteface.Finish(false);
								new AAlertDialog(con).setTitle("提示")
								.setMessage(msg.getErrorMsg()+"").setButton("确定", null).show();
							}
						}catch(Exception e)
						{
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
