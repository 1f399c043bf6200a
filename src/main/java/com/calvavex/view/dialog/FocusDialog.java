/*
 * A Dialog that offers two ways to follow an account. One option closes this dialog and opens an
 * AAlertDialog whose confirm button starts another app's launcher activity by component name. The
 * other asks the SinaWeibo platform in ShareSDK to follow a fixed account name. Results from the
 * SDK listener are posted as Messages to a Handler, which shows a toast chosen by msg.arg1. The
 * top and cancel buttons only close the dialog.
 */
package com.calvavex.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.calvavex.controller.util.LogUtil;
import com.calvavex.shark.R;

import java.util.HashMap;

public class FocusDialog extends Dialog {

	Context con;
	/**
	 * Created without a Looper argument, so it runs on the Looper of the thread that builds the
	 * dialog. arg1 values 1, 2 and 3 come from the error, complete and cancel callbacks; any other
	 * value shows nothing.
	 */
	Handler hand=new Handler(){
		@Override
		public void handleMessage(Message msg){
			switch(msg.arg1){
			case 1:
				try{Toast.makeText(con,"示例微博正在审核中，请稍后关注！", Toast.LENGTH_LONG).show();}
				catch(Exception e){}
				break;
			case 2:try{Toast.makeText(con,"关注成功", Toast.LENGTH_LONG).show();}
			catch(Exception e){}break;
			case 3:try{Toast.makeText(con,"取消关注", Toast.LENGTH_LONG).show();}
			catch(Exception e){}break;
			}
			super.handleMessage(msg);
		}
	};
	public FocusDialog(final Activity context) {
		super(context, R.style.toumin);
		con = context;
		// Initialises ShareSDK with the activity before the weibo click looks up the platform.
		ShareSDK.initSDK(context);
			LayoutInflater inflater =(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view=inflater .inflate(R.layout.dialog_focus, null);
			setContentView(view);
			Button top = (Button)view.findViewById(R.id.button_top);
			Button cancel = (Button)view.findViewById(R.id.button_cancel);
			RelativeLayout weixin = (RelativeLayout)view.findViewById(R.id.button_weixin);
			RelativeLayout weibo = (RelativeLayout)view.findViewById(R.id.button_weibo);
			
			top.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Closes only when the dialog is showing, so a repeated tap does nothing.
					if(isShowing())
						dismiss();
					
				}
			});
			cancel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(isShowing())
						dismiss();
					
				}
			});
			
			weixin.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// This dialog closes first, and the confirmation AAlertDialog opens in its
					// place.
					dismiss();
					final AAlertDialog al=new AAlertDialog(con);
					al.setMessage("    "+con.getResources().getString(R.string.guanzhu));
					al.setLeftButton("取消", null).setRightButton("去关注", new com.calvavex.view.dialog.AAlertDialog.OnClickListener() {
		  				@Override
		  				public void Click(View v, Dialog d) {
		  					// The confirmation closes before the launch. If no activity matches
		  					// the component, startActivity throws, and the exception is only
		  					// logged.
		  					d.dismiss();
		  					try{
		  						Intent intent = new Intent();
								ComponentName cmp = new ComponentName("com.tencent.mm", 
										"com.tencent.mm.ui.LauncherUI");
								intent.setAction(Intent.ACTION_MAIN);
								intent.addCategory(Intent.CATEGORY_LAUNCHER);
								// Needed because con may be any Context. It also starts the target
								// in its own task.
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intent.setComponent(cmp);
								con.startActivity(intent);}
								catch(Exception e){
									Log.e("ds",e.toString());
								}
		  				}
		  			});
					al.show();
				}
			});
			weibo.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					try{
						// Dismisses before the SDK call, so the dialog stays closed even when an
						// exception is logged below.
						dismiss();
						Platform plat= ShareSDK.getPlatform(
								 "SinaWeibo");
						plat.setPlatformActionListener(new PlatformActionListener() {
							
							@Override
							public void onError(Platform platform, int action, Throwable throwable) {
								Log.i("ds","onError");	
								Message msg=new Message();
								msg.arg1=1;
								hand.sendMessage(msg);
							}

							@Override
							public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
								Log.i("ds","onComplete");
								Message msg=new Message();
								msg.arg1=2;
								hand.sendMessage(msg);
							}

							@Override
							public void onCancel(Platform platform, int action) {
								Log.i("ds","onCancel");
								Message msg=new Message();
								msg.arg1=3;
								hand.sendMessage(msg);
							}
						});
						// The outcome arrives later through the listener above, not as a return
						// value.
						plat.followFriend("示例金融");
					}catch(Exception e){LogUtil.e(FocusDialog.class, e.toString());}
				}
			});

			
	}

	@Override
	public void dismiss() {
		// Only delegates to Dialog.dismiss.
		super.dismiss();
	}


}
