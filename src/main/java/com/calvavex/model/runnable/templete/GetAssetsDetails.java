/*
 * Loads one investment's details for an AssetsDetailsActivity. The address is built from the
 * activity's id field and the user key, and the reply goes straight back into the activity. A
 * reply with a MsgObj hides the empty-data image, stores the serial in con.serial and passes the
 * investment to dealData. A null reply shows the image through error().
 */
package com.calvavex.model.runnable.templete;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.MsgObj;
import com.calvavex.model.entity.investment;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.shark.activity.AssetsDetailsActivity;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class GetAssetsDetails {
	public GetAssetsDetails(){}
	public BaseRunnableTemple<MsgObj> getTemplete(final AssetsDetailsActivity con){
		BaseRunnableTemple<MsgObj> temple=new BaseRunnableTemple<MsgObj>(con, MsgObj.class, CacheCenter.getAdress().getAssetDetails(con.id,new UserUtil(con).getUserKey()),
				new ArrayList<BasicNameValuePair>(), new RunnableInteface<MsgObj>() {
			
			@Override
			public void getData(MsgObj ms) {
				try{con.setDataNullImgVisible(false);}catch(Exception e){}
				investment ment;
				try{
					ment=ms.getInvestment();
				}catch(Exception e){error();return;}
				try{
					// Each step has its own try, so a failure while storing the serial still lets
					// dealData run.
					con.serial=""+ment.getSerial();
				}catch(Exception e){}
				try{ con.dealData(ment);}catch(Exception e){}
			}
			
			@Override
			public void error() {
				try{con.setDataNullImgVisible(true);}catch(Exception e){}
			}
		}, BaseRunnableTemple.MOTHED.GET);
		temple.setEnable_dialog(true);
		return temple;
	}
}
