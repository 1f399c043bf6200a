/*
 * Shows a guide once per installed app version. check compares the version code stored under a
 * fixed key with the current one. On a mismatch it adds the subclass's show() view to the layout,
 * then stores the current code so later checks do nothing.
 */
package com.calvavex.view;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.calvavex.model.Dao.DaoUtil;

public abstract class GuideViewBase {

	final String guide = "GuideViewPagerDialog";
	Activity con = null;
	LinearLayout linearLayout;
	public GuideViewBase(Activity context, LinearLayout linearLayout) {
		con = context;
		this.linearLayout = linearLayout;
	}
	
	/**
	 * 检测是否有显示向导,返回true为触发环境，false不触发
	 * @return
	 */
	public boolean check() {
		try {
			Log.i("ds", "guideGuideViewPagerDialog");
			int local = getAPKVersion();
			boolean trigger = false;
			DaoUtil daoUtil = new DaoUtil(con);
			// The version is saved only after show and addView succeed. If either throws, check
			// returns false and nothing is stored, so the guide is tried again on the next check.
			if (daoUtil.getInt(guide, 0) != local) {
				View v = show();  //调用向导
				linearLayout.addView(v);
				daoUtil.saveData(guide, local);
				trigger = true;
			}
			return trigger;
		} catch (Exception e) {
			return false;
		}
	}

	private int getAPKVersion() {
		int versionCode = 0;
		PackageManager manager;
		PackageInfo info = null;
		manager = con.getApplicationContext().getPackageManager();
		try {
			info = manager.getPackageInfo(con.getPackageName(), 0);
			versionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e1) {
		}

		return versionCode;
	}
	
	protected abstract View show();
}
