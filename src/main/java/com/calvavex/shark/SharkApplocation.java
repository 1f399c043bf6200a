/*
 * Lifecycle callbacks keep a map of live activities by class name and track the top activity. On
 * each resume they run the locus check and fire one-shot load listeners. The class also owns the
 * shared thread pools, a lazily built image loader and request manager, the event sender, and the
 * locus dialog controller, whose cancel action ends the process. exit() and clearUser() are the
 * teardown paths.
 */
package com.calvavex.shark;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.calvavex.controller.UmengPush;
import com.calvavex.controller.util.LogUtil;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.controller.view_controller.Control_LocusViewDialog;
import com.calvavex.model.event.event.SharkEvent;
import com.calvavex.model.runnable.base.RequestManager;
import com.calvavex.shark.activity.MainActivity;
import com.calvavex.shark.activity.ProductDetailsActivity;
import com.calvavex.shark.activity.SplashActivity;
import com.calvavex.shark.boradcastrecever.LockBoradCastReceiver;
import com.calvavex.shark.service.SharkService;
import com.lidroid.xutils.BitmapUtils;

import cry.http.Http_Get;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SharkApplocation extends Application {

	public static RequestManager manager = null;

	/**
	 * Lazily creates one shared RequestManager. Only the first caller's Context is used, and the
	 * null check is not synchronized.
	 */
	public static RequestManager getManager(Context con) {
		if (manager == null) {
			manager = new RequestManager(con);
		}

		return manager;
	}
	public BitmapUtils bitmapUtils = null; //图片
	@Override
	public void onCreate() {
		super.onCreate();
		initActivityListener();
		//友盟的初始化
		UmengPush umeng = new UmengPush();
		umeng.initYouMengPush(this);
	}

	LockBoradCastReceiver lockBoradCastReceiver;
	/**
	 * Registers a receiver for screen off and screen on. It is called from CheckLocus while
	 * MainActivity's first-look flag is false.
	 */
	private void initRecver() {
		// 创建IntentFilter
		IntentFilter filter = new IntentFilter();
		// 注册广播接收者接收的事件
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);

		lockBoradCastReceiver = new LockBoradCastReceiver();
		// 动态注册广播接收器
		registerReceiver(lockBoradCastReceiver, filter);
	}
	/**
	 * unregisterReceiver throws if the receiver was never registered, for example before
	 * initRecver has run.
	 */
	public void unregisterRecver() throws Exception{
		unregisterReceiver(lockBoradCastReceiver);
	}

	Activity topActivity = null;
	List<ActivityLoadInterface> activityLoadInterface = new ArrayList<ActivityLoadInterface>();

	SharkService sharkService = null;
	public SharkService getSharkService() {
		return sharkService;
	}
	public void setSharkService(SharkService sharkService) {
		this.sharkService = sharkService;
	}
	HashMap<String ,Object> messagePool = new HashMap<String ,Object>();

	/**
	 * Keyed by class name in creation order. A second instance of the same class replaces the
	 * first entry, and destroying either instance removes the key.
	 */
	private LinkedHashMap<String, Activity> activityMap = new LinkedHashMap<String, Activity>();

	private Control_LocusViewDialog dia = null;
	private SharkEvent sharkEvent = new SharkEvent(this);

	/**
	 * The queue is unbounded, so tasks wait for the four core threads and the maximum of ten is
	 * never reached. Null commands are dropped instead of throwing.
	 */
	private ThreadPoolExecutor pool = new ThreadPoolExecutor(4, 10, 3, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()){
		@Override
		public void execute(Runnable command) {
			if(command != null){
				Log.i("ds", "pool command:" + command.getClass().getName());
				super.execute(command);
			}
		}
	};

	private ThreadPoolExecutor activityPool = new ThreadPoolExecutor(2, 100, 3, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

	public ThreadPoolExecutor getPool() throws NullPointerException {
		return pool;
	}

	public ThreadPoolExecutor getActivityPool() {
		return activityPool;
	}


	/**
	 * 获取BitmapUtils
	 */
	public synchronized BitmapUtils getbitmapUtils() {
		if (bitmapUtils == null) {
			bitmapUtils = new BitmapUtils(this);
		}
		return bitmapUtils;
	}
	/**
	 * Drops the controller so that getControl builds a new one. Then it finishes each non-null
	 * activity and removes its entry through the iterator, which avoids a
	 * ConcurrentModificationException. Entries holding null stay in the map.
	 */
	public SharkApplocation exit(){
		try{
			dia = null;
		}catch(Exception e){}
		try{
			Iterator<Map.Entry<String, Activity>> entryIterator = activityMap.entrySet().iterator();
			while (entryIterator.hasNext()){
				Map.Entry<String, Activity> entry = entryIterator.next();
				try{
					Activity act = entry.getValue();
					if(act != null){
						act.finish();
						entryIterator.remove();
					}

				}catch(Exception e){}
			}
		}catch(Exception e){
			LogUtil.e(SharkApplocation.class, e.toString());
		}
		LogUtil.i(SharkApplocation.class, "call shark exit");
		return this;
	}
	public HashMap<String, Object> getMessagePool() {
		return messagePool;
	}
	public LinkedHashMap<String, Activity> getActivityMap() {
		return activityMap;
	}
	/**
	 * Returns the live instance whose class name matches, or null. Because the cast is unchecked,
	 * a wrong target type fails at the caller.
	 */
	public <T> T getActivity(Class<T> activityClass)throws Exception{
		return getActivityForName(activityClass.getName());
	}
	private <T> T getActivityForName(String name) throws Exception{
		return (T) getActivityMap().get(name);
	}

	public Control_LocusViewDialog getControl(){
		// Cancelling the dialog finishes every tracked activity and then ends the process with
		// System.exit(0).
		if(dia == null){
			DialogInterface.OnCancelListener cli = new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					exit();
					System.exit(0);
				}
			};
			dia = new Control_LocusViewDialog();
			dia.setCancelListener(cli);
		}
		return dia;
	}

	public SharkApplocation setDia(Control_LocusViewDialog dia){
		this.dia = dia;
		return this;

	}
	/***
	 * 清除个人信息
	 */
	public void clearUser(Context con) {
		// 清除key等缓存
		new UserUtil(con).removeUser();
		setDia(null);
		Http_Get.ClearSession();
		// 发送通知
		try{
			// Failures while sending the logout event are swallowed, but the user data has already
			// been cleared by then.
			getSharkEvent().sendEvent(SharkEvent.Event.Event_Login_Exit);
		}catch(Exception e){}
	}

	public SharkEvent getSharkEvent() {
		return sharkEvent;
	}


	private void initActivityListener(){
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityStopped(Activity activity) {
				// Once the app has left the foreground, backStart is called on the locus status.
				if(!getControl().isAppOnForeground(SharkApplocation.this)) {
					getControl().getLocustatus().backStart();
				}
			}

			@Override
			public void onActivityStarted(Activity activity) {

			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

			}

			@Override
			public void onActivityResumed(Activity activity) {
				topActivity = activity;
				if(activity == topActivity){
					// The locus check runs on every resume, before the load listeners are
					// notified.
					SharkApplocation.this.CheckLocus(topActivity);
				}
				notifyLoadInterfaces(activity);
			}

			@Override
			public void onActivityPaused(Activity activity) {

			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				try {
					getActivityMap().remove(activity.getClass().getName());
				}catch(Exception e){}

			}

			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				getActivityMap().put(activity.getClass().getName(), activity);
				topActivity = activity;
			}
		});
	}

	private void notifyLoadInterfaces(Activity activity) {
		try{

			Iterator<ActivityLoadInterface> activityLoadInterfaceIterator = activityLoadInterface.iterator();
			while(activityLoadInterfaceIterator.hasNext()){
				ActivityLoadInterface nextInterface = activityLoadInterfaceIterator.next();
				// Only an exact class match fires, not a subclass. The listener is removed after
				// its call, so it runs once. An exception ends the loop for this resume.
				if(activity.getClass()==nextInterface.getActivityClass()){
					nextInterface.onActivityResumed(activity);
					activityLoadInterfaceIterator.remove();
				}
			}
		}catch (Exception e){}
	}

	public void addActivityInterface(ActivityLoadInterface activityInterface){
		this.activityLoadInterface.add(activityInterface);
	}

	public List<ActivityLoadInterface> getActivityLoadInterfaces(){
		return this.activityLoadInterface;
	}

	/**
	 * The steps run in order. The splash screen is skipped. The locus dialog is shown only if no
	 * ProductDetailsActivity is tracked. The activity is checked, restStart is called, and
	 * Event_ShowLocus is sent if the check passed. Finally, while the first-look flag is false,
	 * nextStart runs, the activity is checked again, the flag is set and the receiver is
	 * registered. Each step swallows its own exceptions so that a failure does not skip the steps
	 * after it.
	 */
	public void CheckLocus(Activity activity){
		try {
			if (activity.getClass() == SplashActivity.class) {
				return;
			}
		}catch (Exception e){}

		try{
			ProductDetailsActivity product_activity = SharkApplocation.this.getActivity(ProductDetailsActivity.class);
			if(product_activity==null) {
				getControl().checkLocusDialog(activity, activity.getClass().getName(), getControl());
			}
		}catch(Exception e){}

		try{
			/**
			 * 锁屏处理
			 */
			final boolean check = getControl().check(activity);
			getControl().getLocustatus().restStart();
			if(check){
				getSharkEvent().sendEvent(SharkEvent.Event.Event_ShowLocus);
			}
		}catch(Exception e){
		}
		/**
		 * 锁屏注册
		 */
		try{
			MainActivity mainActivity = SharkApplocation.this.getActivity(MainActivity.class);
			if(!MainActivity.isFirst_look()){
				getControl().getLocustatus().nextStart();
				getControl().check(activity);
				MainActivity.setFirst_look(true);
				initRecver();
			}
		}catch(Exception e){}
	}

	public Activity getTopActivity() throws Exception{
		return topActivity;
	}
}
