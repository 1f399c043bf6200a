/*
 * Checks for an app update. getTemplete sends the installed versionCode to the update address, and
 * on a reply OnGetData compares the server's version with it. A newer version shows a forced
 * dialog when ignored is "false" and an optional one otherwise; both call Download.download on
 * upgrade. An equal or older version shows an "already latest" toast only when show is true.
 * Because show also drives the loading dialog, a silent check shows nothing unless an update
 * exists.
 */
package com.calvavex.model.runnable.templete;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;

import com.calvavex.controller.autoupdate_tool.App;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.view.dialog.AAlertDialog;
import com.calvavex.view.dialog.WToast;

import java.util.ArrayList;

public class GetCheckAutoUpdate {
	public interface Download{
		public void download(Context c, App app);
	}
	public BaseRunnableTemple<App> getTemplete(final Context con,final Download download,final boolean show) {
		BaseRunnableTemple<App> temple=new BaseRunnableTemple<App>(con, App.class, CacheCenter.getAdress().getUpdate(loadVersion(con)+""), new ArrayList<>(), new RunnableInteface<App>(){
			
			@Override
			public void getData(App app) {
				OnGetData(con,app,show,download);
			}
			
			@Override
			public void error() {}
		},BaseRunnableTemple.MOTHED.GET);
		temple.setEnable_dialog(show);
		return temple;
	}
	
	@SuppressWarnings("deprecation")
	public int loadVersion(Context con){
		// The version stays 0 when the package info cannot be read, so any positive server version
		// then counts as newer.
		int localVersion=0;
		try {
			PackageManager packageManager = con.getApplicationContext().getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(
					con.getPackageName(), 0);
			localVersion = packageInfo.versionCode;
		} catch (Exception e) {}
		return localVersion;
	}
	private void OnGetData(Context con,App app,boolean show,Download download) {
		try {
			String objversion = app.getAppInfo().getVersion();
			// An empty or non-numeric server version throws here, and the outer catch ends the
			// check with no dialog.
			int serverVersion=Integer.parseInt(objversion);
			if(!objversion.equals("")){
				// For example, server "12" against installed 11 leads to an update dialog, while
				// "11" against 11 leads to the not-updated path.
				if(serverVersion>loadVersion(con)){
					try {
						// Only the exact string "false" forces the update. Any other value, or a
						// missing field that throws, falls through to the optional dialog.
						if (app.getAppInfo().getIgnored().equals("false")){
							Type_MustUpdate_dialog(con,app,download);
							return;
						}
					} catch (Exception e) {}
					Type_Update_dialog(con,app,download);
				}else
					Type_NotUpdate_dialog(con,app,show);
			}
		} catch (Exception e1) {}
	}
	private void Type_NotUpdate_dialog(final Context con,App app,final boolean show) {
		if(!show)return;
		// The toast is posted one second later through a Handler bound to the calling thread's
		// looper.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				new WToast()
						.makeText(con, "此版本已经是最新版", 1000)
						.show();
			}
		}, 1000);
		
	}
	private void Type_Update_dialog(final Context con,final App app,final Download download) {
		// Each "&" in the memo becomes a line break in the message shown.
		new AAlertDialog(con).setTitle("版本更新")
				.setMessage(
						app.getAppInfo().getMemo().toString()
								.replaceAll("&", "\n"))
				.setLeftButton("以后再说", new AAlertDialog.OnClickListener() {
					@Override
					public void Click(View v, Dialog d) {
						d.dismiss();
					}
				}).setRightButton("升级", new AAlertDialog.OnClickListener() {
					@Override
					public void Click(View v, Dialog d) {
						d.dismiss();
						download.download(con,app);
					}
				}).show();
	}
	private void Type_MustUpdate_dialog(final Context con,final App app,final Download download) {
		AAlertDialog ad=new AAlertDialog(con).setTitle("版本更新")
				.setMessage(
						app.getAppInfo().getMemo().toString()
								.replaceAll("&", "\n"))
				.setButton("升级", new AAlertDialog.OnClickListener() {
					@Override
					public void Click(View v, Dialog d) {
						d.dismiss();
						download.download(con,app);
					}
				});
		// This dialog is reached only when ignored equals "false", so the dialog is made not
		// cancelable and leaves only the upgrade button.
		if (app.getAppInfo().getIgnored()
				.equals("false"))
			ad.setCancelable(false);
		ad.show();
	}
}
