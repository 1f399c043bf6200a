/*
 * Runs the launch screen. onCreate makes the status bar translucent, checks the skin, and sends a
 * GET request to the sec address. Whether that request succeeds or fails, the same chain follows:
 * find the views, show a cached splash image, start SharkService, fire a user update event if a
 * local user exists, and preload the home config. The home callback posts to the onFinish handler,
 * which waits MINFINISHTIME and then opens GuideActivity or MainActivity.
 */
package com.calvavex.shark.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.calvavex.controller.util.BitmapCacheUtil;
import com.calvavex.controller.util.PrefUtils;
import com.calvavex.controller.util.SkinUtil;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.Dao.Base64Single;
import com.calvavex.model.Dao.DaoUtil;
import com.calvavex.model.entity.Home;
import com.calvavex.model.entity.SecCenter;
import com.calvavex.model.entity.Splash;
import com.calvavex.model.event.event.SharkEvent;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.GetHome;
import com.calvavex.shark.R;
import com.calvavex.shark.service.SharkService;
import com.calvavex.view.GuideViewMovieView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;

public class SplashActivity extends BaseActivity {
	public static final String _splash = "splash";
	/**
	 * Delay in milliseconds, used by exitStartMain, before the next screen is opened.
	 */
	long MINFINISHTIME = 3000;
	LinearLayout guide;
	String url = "";
	GuideViewMovieView dia = null;

	ImageView img = null;

	/**
	 * Public so that initHome's callback can reach it through the application's registered
	 * SplashActivity instance.
	 */
	public Handler onFinish = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ShowAndExit();
			super.handleMessage(msg);
		}
	};
	BitmapCacheUtil bit = null;
	BitmapUtils bitmapUtils = null;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_TRANSLUCENT_STATUS exists only from API 19, so it is not set on older devices.
		if (Build.VERSION.SDK_INT >=19){ // 透明状态栏
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		setContentView(R.layout.activity_splash);
		setStatusBarColor(this,0xFF000000);
		initData();
		initSkin();

	}

	private void initUserInfo(){
		try{
			UserUtil uu=new UserUtil(this);
			if(uu.getUser()!=null){
				getSharkApplocation().getSharkEvent().sendEvent(SharkEvent.Event.Event_Update_User);
			}
		}
		catch(Exception e)
		{

		}
	}

	private void initData() {
		bitmapUtils=new BitmapUtils(this);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.image_splash_loding);
		HttpUtils httpUtils = new HttpUtils();

		Log.e("tga", "111");
		// 访问网址
		httpUtils.send(HttpRequest.HttpMethod.GET, CacheCenter.getAdress().getsec(),
				// RequestCallBack,用于返回结果回调
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						try
						{
						String result = arg0.result;
						SecCenter secCenter = JSON.parseObject(result,SecCenter.class);
						// A reply that is non-empty sets Base64Single.flag and stores the data in
						// Base64Single.mode. A parse failure is swallowed and the startup chain
						// below still runs.
						if (!TextUtils.isEmpty(secCenter.getData())) {
							Base64Single.flag = true;
							Log.e("tga", "zoul");
							Log.e("tga",""+secCenter.getData());	//base64
							Base64Single.mode = ""+secCenter.getData();
							Log.e("tga",Base64Single.mode);
						}
						}catch(Exception e)
						{}
						Log.i("httpManagerUrl",
								CacheCenter.getAdress().getsec());
						initView();//初始化控件
						InitSplash();//初始化启动图
						initService();//启动服务
						initUserInfo();//存在本地用户时发送事件
						initHome();//主页配置信息的预加载，会将其储存在pool里面
					}

					@Override
					public void onFailure(HttpException e, String s) {
						Log.e("tga", "失败");
						Log.i("httpManagerUrl",
								CacheCenter.getAdress().getsec());

						initView();
						InitSplash();
						initService();
						initUserInfo();
						initHome();
					}
				});
	}
	private void initView() {
		guide=(LinearLayout) findViewById(R.id.guide);
	}

	private void initSkin(){
		try {
			SkinUtil su=new SkinUtil();
			su.checkZipSkin(this,getSharkApplocation().getPool());
			su.checkLocalZip(this);
		} catch (Exception e) {
			e.printStackTrace();
		}catch(OutOfMemoryError e){
			e.printStackTrace();
		}
	}
	private void initService(){
		Log.i("ds", "start sharkService");
		getApplicationContext().startService(
				new Intent(getApplicationContext(), SharkService.class));
	}

	/**
	 * 获得首页配置信息并预存储到消息池
	 */
	private void initHome(){
		// Both outcomes post to onFinish, so the splash closes even when the home request fails;
		// in that case the pool's "Home" entry is set to null.
		new GetHome().getTemplete(getSharkApplocation(), new RunnableInteface<Home>() {
			@Override
			public void getData(Home home) {
				try{
					if(home!=null){
						getSharkApplocation().getMessagePool().put("Home", home);
						getSharkApplocation().getActivity(SplashActivity.class)
						.onFinish.sendMessage(new Message());

					}
					else{
						error();
					}
				}
				catch(Exception e){}

			}

			@Override
			public void error() {
				try{
					getSharkApplocation().getMessagePool().put("Home",null);
					getSharkApplocation().getActivity(SplashActivity.class)
							.onFinish.sendMessage(new Message());
				}catch(Exception e){

				}
			}
		}).execute();
	}
	/*
	 * 初始化启动图
	 */
	private void InitSplash() {
		AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
		alphaAnimation.setDuration(500);
		img = (ImageView) findViewById(R.id.img);
		try {
			DisplayMetrics metric=new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metric);
			DaoUtil d = new DaoUtil(this);
			// Reads the splash JSON saved earlier under the key "splash"; an empty or invalid
			// string throws and falls through to the default image.
			String s = d.getString(_splash, "");
			Log.e("ds", "splash:" + s);
			Splash last_sp = JSON.parseObject(s, Splash.class);
			Log.e("ds", last_sp.getData().getItems().size() + "");
			if(last_sp.getData().getItems().size()>0){
			// Chooses an image by screen density: 3.0 uses item 0, 2.0 uses item 1, and 1.5 or
			// 2.15 uses item 2. A list with fewer items than the chosen index throws, and the
			// catch shows the default image.
			if (metric.density > 2.2) {
				Log.e("ds","aaa");
				display(img, last_sp.getData().getItems().get(0));
			} else if (metric.density < 2.1 & metric.density > 1.6) {
				display(img, last_sp.getData().getItems().get(1));
			} else {
				display(img, last_sp.getData().getItems().get(2));
			}
			}
			else{
				Log.i("ds", "splashurl:"+ "R/drawable/image_splash_loding");
				img.setImageResource(R.drawable.image_splash_loding);
			}
		} catch (Exception e) {
			img.setImageResource(R.drawable.image_splash_loding);
		}

	}
	private void display(ImageView img1,String url) {
		Log.e("ds",url+"");
			// Only a copy already in the cache is shown, and the view falls back to the bundled
			// image otherwise. For example, ".../a/b.png" maps to cacheDir + "/image/b.png".
			if(new File(getCacheDir() + "/image" + getUrlName(url)).exists()){
				System.out.println("存在");
				bitmapUtils.display(img1,
						getCacheDir() + "/image" + getUrlName(url));}
			else{
				img1.setImageResource(R.drawable.image_splash_loding);
			}
	}
	private String getUrlName(String url){
		// The result keeps the leading slash. A url without "/" makes substring(-1) throw, which
		// the caller's catch handles.
		return url.substring(url.lastIndexOf("/"));
	}
	private void ShowAndExit() {
		boolean needshow = CheckGuideViewPagerShowed();
		if (!needshow) {
			exitStartMain(MINFINISHTIME);
		}
	}

	/**
	 * Protected and returning false, so ShowAndExit goes on to exitStartMain unless a subclass
	 * overrides it.
	 */
	protected boolean CheckGuideViewPagerShowed() {
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			dia.RestPlay();
		} catch (Exception e) {
		}
	}

	// 延时后启动引导页或Main
	private void exitStartMain(long time) {
		Handler han = new Handler();
		Runnable r = new Runnable() {
			public void run() {
				// The "guide" preference defaults to false, so the guide opens until something
				// sets the preference.
				if (!PrefUtils.getBoolean(SplashActivity.this, "guide", false)) {
					startActivity(new Intent(SplashActivity.this,
							GuideActivity.class));
					finish();
				} else {
					startActivity(new Intent(SplashActivity.this,
							MainActivity.class));
					finish();
				}
			}
		};
		han.postDelayed(r, time);
	}

	// 屏蔽按键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes every key event, including back, while the splash is showing.
		return true;
	}

	@Override
	protected void onDestroy() {

		try {
			img = null;
			dia = null;
			guide = null;
		} catch (Exception e) {
		}
		super.onDestroy();
	}

}
