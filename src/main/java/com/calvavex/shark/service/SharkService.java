/*
 * Bound service that registers itself with the application object when created. Bound clients get
 * a binder that returns this same instance. The application and bound callers therefore reach one
 * shared service object.
 */
package com.calvavex.shark.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.calvavex.shark.SharkApplocation;

public class SharkService extends Service {

	private static final String TAG = "SharkService";
	
	
    /**
     * Local binder: a client casts the IBinder from onBind to this type and calls getService to
     * reach the enclosing service.
     */
    public class SharkBinder extends Binder {
		public SharkService getService() {
			return SharkService.this;
		}
	}
	@Override
	public void onCreate() {
		super.onCreate();
		// If the cast or the registration fails, the exception is dropped and the service keeps
		// running without being registered.
		try {
		getSharkApplication().setSharkService(this);
		} catch(Exception e) {}
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i("ds", "SharkServiceMainService onDestroy");

	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return new SharkBinder();
	}
	
	public SharkApplocation getSharkApplication(){
		return ((SharkApplocation)getApplicationContext());
	}

}
