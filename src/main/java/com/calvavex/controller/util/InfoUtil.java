/*
 * Reads app and device details from Build and the package manager: the Android release, the
 * installed version name, and the "UMENG_CHANNEL" meta-data value from the app's manifest.
 */
package com.calvavex.controller.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class InfoUtil {

	public String getHandSetInfo(Context con) {
		String retval ="";		
		// The result starts with a comma. A failed version lookup leaves the value after the
		// second label empty.
		retval+=",系统版本:" + Build.VERSION.RELEASE;	
		retval+=",软件版本:"+loadVersion(con);
		return retval;		
	}

	public String loadVersion(Context con) {
		String r = "";
		try {
			PackageInfo packageInfo = con.getApplicationContext()
					.getPackageManager()
					.getPackageInfo(con.getPackageName(), 0);

			r = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {

		}

		return r;
	}
	
	
	public String getUmengCannel(Context con){
		String channelName = null;   
	      try {   
	 
	     PackageManager packageManager = con.getPackageManager();   
	          if (packageManager != null) {   
	              ApplicationInfo applicationInfo = null;   
	                // channelName stays null when the package lookup fails, or when the manifest
	                // has no meta-data or no such key.
	                applicationInfo = packageManager.getApplicationInfo(con.getPackageName(), PackageManager.GET_META_DATA);   
	               if (applicationInfo != null) {   
	                  if (applicationInfo.metaData != null) {   
	                        channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");   
	                        }   
	                    }   
	         }   
	    } catch (PackageManager.NameNotFoundException e) {   
	     e.printStackTrace();   
	      }  
	    return channelName;  
	}
	

}
