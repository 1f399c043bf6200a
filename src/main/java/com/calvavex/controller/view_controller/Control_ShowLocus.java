/*
 * Shows at most one LocusPromptDialog at a time whenever
 * LocusPassWordManagerUtil.checkNeedThenShow returns true. The dialog is held in a static field
 * shared by all instances. Two activity class names are excluded. The overridden dismiss clears
 * the static field, so a later construction can show a new prompt.
 */
package com.calvavex.controller.view_controller;

import android.content.Context;
import android.util.Log;

import com.calvavex.controller.util.LocusPassWordManagerUtil;
import com.calvavex.view.dialog.LocusPromptDialog;

public class Control_ShowLocus {
	static LocusPromptDialog dialog = null; 
	public Control_ShowLocus(Context con ,String fromclass,Control_LocusViewDialog dial ){ 
	
	
		try{
			Log.i("ds", "Control_ShowLocus:"+fromclass);
			final LocusPassWordManagerUtil lpm = new LocusPassWordManagerUtil(con);
			if(lpm.checkNeedThenShow()){
				
					if(!(fromclass.equals("com.calvavex.shark.activity.ProductDetailsActivity"))
						&&!(fromclass.equals("com.calvavex.shark.activity.BuyActivity"))
						){
							try{
								// On the first call dialog is null, so this throws and the catch
								// lets execution fall through to creating it.
								if(dialog.isShowing()){
									return;
								}
							}catch(Exception e){}
							if(dialog==null){
								dialog = new LocusPromptDialog(con,dial){
									@Override
									public void dismiss() {
										super.dismiss();
										try{
										Control_ShowLocus.dialog = null;
										}catch(Exception e){}
									}
								};
								dialog.show();
							}
					}
				
			}
		}catch(Exception e){
		}
	}
}
