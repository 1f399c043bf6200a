/*
 * Decides on each check call whether to show a LocusViewDialog, using the lock settings from
 * LocusPassWordManagerUtil and the timing and flags in a shared LocusStatus. check takes one of
 * four branches, and every branch ends with restStart, so flags raised elsewhere by nextStart or
 * backStart affect only the next check. show returns early while a dialog is already visible and
 * builds a new dialog only when a cancel listener is set; without one it reuses any earlier dialog
 * or does nothing. setCancelListener should therefore run before the first check that can show.
 */
package com.calvavex.controller.view_controller;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.calvavex.controller.util.LocusPassWordManagerUtil;
import com.calvavex.controller.util.LogUtil;
import com.calvavex.view.dialog.LocusViewDialog;

import java.util.List;

public class Control_LocusViewDialog{

	LocusViewDialog dialog = null;
	DialogInterface.OnCancelListener cancelListener = null;
	private LocusStatus locusStatus=new LocusStatus();
    public void setCancelListener(DialogInterface.OnCancelListener cancelListener)
    {
    	this.cancelListener = cancelListener;
    }

	
	private void getStatus(){
	}
	private void saveStatus(){
	}


	
	public boolean check(Activity con){
		boolean shown=false;

		final LocusPassWordManagerUtil lpm = new LocusPassWordManagerUtil(con);
		// Skips the dialog when the lock is off with an empty password, or when the status has not
		// run yet; restStart then sets run, so later calls can reach the other branches.
		if((!lpm.getOpen()&&lpm.getPassword().equals("")) || !locusStatus.isRun()){
			Log.i("ds","checklocus:notrun");
			locusStatus.restStart();
			shown = false;
		}else if(System.currentTimeMillis() - locusStatus.getLasttime() > locusStatus.getTime() &&locusStatus.isPaused()){
			Log.i("ds","checklocus:1");
			locusStatus.setLasttime(System.currentTimeMillis());
			locusStatus.setPaused(false);
			show(con);
			locusStatus.restStart();
			shown = true;
		}else if(locusStatus.isScreenLocked()){
			Log.i("ds","checklocus:2");
			locusStatus.setScreenLocked(false);
			locusStatus.setLasttime(System.currentTimeMillis());
			show(con);
			locusStatus.restStart();
			shown = true;
		}else{
			// Covers a pause shorter than time and the case with no flag set; restStart starts the
			// timing again from now.
			locusStatus.restStart();
			shown = false;
		}

		
		return shown;
	}
	
	
	public void checkLocusDialog(Activity activity,String from,Control_LocusViewDialog control){
		new Control_ShowLocus(activity,from,control);
	}
	
	
	private void show(Activity con ){
		LogUtil.i(Control_LocusViewDialog.class, "call showlocus");
		try{
			// Keeps a dialog that is already on screen from being shown twice.
			if(dialog != null){
				if(dialog.isShowing()){
					return;
				}
			}
		}catch(Exception e){}

		try{
			if(this.cancelListener != null){
				dialog = new LocusViewDialog(con);
				dialog.setOnCancelListener(cancelListener);
			}
			if(con!=null){
				dialog.show();
			}
		}catch(Exception e){}
	}
	
	
	/**
	 * Returns true only when a running process named after the package reports
	 * IMPORTANCE_FOREGROUND; a null process list counts as background.
	 */
	public  boolean isAppOnForeground(Application application) {
	        // Returns a list of application processes that are running on the
	        // device
	        ActivityManager activityManager = (ActivityManager) application
	                .getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
	        String packageName = application.getPackageName();

	        List<RunningAppProcessInfo> appProcesses = activityManager
	                .getRunningAppProcesses();
	        if (appProcesses == null)
	            return false;
	        for (RunningAppProcessInfo appProcess : appProcesses) {
	            // The name of the process that this object is associated with.
	            if (appProcess.processName.equals(packageName) && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
	                return true;
	            }
	        }
	        return false;
	 }
	
	
	public LocusStatus getLocustatus() {
		return locusStatus;
	}
	public void setLocustatus(LocusStatus locusStatus) {
		this.locusStatus = locusStatus;
	}

}
