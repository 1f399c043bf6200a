/*
 * Reacts to screen broadcasts. Screen-on is only logged. On screen-off it advances the locus state
 * held by the application's control object, then rechecks the locus against the application's
 * current top activity.
 */
package com.calvavex.shark.boradcastrecever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.calvavex.shark.SharkApplocation;

public class LockBoradCastReceiver extends BroadcastReceiver {

	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Intent.ACTION_SCREEN_ON.equals(action)) {
			Log.i("ds", "screen: lock on");
		} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
			// A failed cast of the application context, or a failure in any chained call, is
			// logged here instead of reaching the system.
			try {
			SharkApplocation application = ((SharkApplocation) context.getApplicationContext());
			application.getControl().getLocustatus().nextStart();
			application.CheckLocus(application.getTopActivity());
			Log.i("ds", "screen: set success");
			} catch(Exception e) {
				Log.i("ds", "screen: set fielid");
			}
			Log.i("ds", "screen: lock off");
		}
	}
}
