/*
 * Decides whether something tied to a type should be shown once per new app version. It compares
 * the installed version code with the one last stored under "oldVersion_"+type, and stores the new
 * code when the two differ.
 */
package com.calvavex.controller.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.calvavex.model.Dao.DaoUtil;
import com.calvavex.model.entity.table.Table_apkversion_data;

public class ApkOldVersionCheck {

	Context con;
	String key="oldVersion_";
	DaoUtil daoUtil=null;
	
	public ApkOldVersionCheck(Context con,String type) {
		this.con=con;
		daoUtil=new DaoUtil(con,Table_apkversion_data.class);
		key=key+type;
	}

	private int getAPKVersion() {
		int r=0;
		try {
			PackageInfo packageInfo = con.getApplicationContext()
					.getPackageManager()
					.getPackageInfo(con.getPackageName(), 0);
			
			r=packageInfo.versionCode;
		} catch (Exception e) {e.printStackTrace();}
		
		return r;
	}

	public boolean checkNeedShow() {
		boolean r=false;
		try {
			int current_version=getAPKVersion();
			// The stored default is 0. On a first run with version code 5, 0 != 5, so 5 is saved
			// and true is returned; the next call returns false.
			int old_version=daoUtil.getInt(key, 0);
			if (old_version!=current_version) {
				daoUtil.saveData(key, current_version);
				r=true;
			}
		} catch (Exception e) {}
		return r;
	}
}
