/*
 * A startup advert dialog that the user cannot cancel. It reads the JSON stored under "splash"
 * through DaoUtil, parses it as Splash, picks one of three image URLs by screen density and loads
 * it with xUtils BitmapUtils, using a placeholder and a 500 ms fade-in. A timer closes it after
 * six seconds and then calls onDismiss, an empty hook for subclasses.
 */
package com.calvavex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.calvavex.model.Dao.DaoUtil;
import com.calvavex.model.entity.Splash;
import com.calvavex.shark.R;
import com.lidroid.xutils.BitmapUtils;

/**
 * 启动广告dialog
 * 
 */
public class SplashDialog extends Dialog{
	
	/**
	 * Storage key of the last saved splash JSON.
	 */
	public static final String _splash = "splash";

	public SplashDialog(Context context) {
		super(context, R.style.toumin);
		setCancelable(false);
		LayoutInflater inflater = (LayoutInflater)
				context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.activity_splash, null);
		BitmapUtils bit = new BitmapUtils(context);
		bit.configDefaultShowOriginal(true);
		// Loading and failure share one placeholder, so an empty or broken URL still shows that
		// image.
		bit.configDefaultLoadingImage(R.drawable.image_splash_loding);
		bit.configDefaultLoadFailedImage(R.drawable.image_splash_loding);
		//渐现动画效果
		AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
		alphaAnimation.setDuration(500);
		bit.configDefaultImageLoadAnimation(alphaAnimation);
		setContentView(view);
		ImageView img = (ImageView) view.findViewById(com.norlario.R.id.img);
		String splashurl = "";
		// Any failure here, such as no stored value, bad JSON or fewer than 3 items, lands in the
		// catch, which displays an empty URL.
		try {
			String s = new DaoUtil(context).getString(_splash, "");
			Log.i("ds", "splash:"+s);
			Splash last_sp = JSON.parseObject(s, Splash.class);
			DisplayMetrics metric = new DisplayMetrics();
			getWindow().getWindowManager().getDefaultDisplay().getMetrics(metric);
			if(last_sp.getData().getItems().size()>0) {
				//按屏幕密度选择图片
				if (metric.density > 2.2) {
					splashurl = last_sp.getData().getItems().get(0);
					display(bit, img, splashurl);
				}else if(metric.density < 2.1&&metric.density > 1.6) {
					splashurl = last_sp.getData().getItems().get(1);
					display(bit, img, splashurl);
				}else {
					splashurl = last_sp.getData().getItems().get(2);
					display(bit, img, splashurl);
				}
			}else {
				// With an empty item list nothing is passed to BitmapUtils; the view keeps what
				// the layout defines.
				Log.i("ds", "splashurl:"+"R/drawable/image_splash_loding");
			}
		} catch (Exception e) {
			display(bit, img, "");
		}
		init();
	}
	private void display(BitmapUtils bit,ImageView img,String splashurl) {
		bit.display(img, splashurl);
		Log.i("ds", "SplashDialog:"+splashurl);
	}
	private void init() {
		
		//6秒后自动关闭
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				// Dismisses only if still showing, but calls onDismiss either way once the six
				// seconds pass, even if the dialog was closed earlier.
				if (isShowing()) {
					try {
						dismiss();
					} catch (Exception e) {
					}
				}
				try {
					onDismiss();
				} catch (Exception e) {
				}
			}
		}, 6000);
	}
	/**
	 * Empty by default; subclasses override it to act when the splash ends.
	 */
	protected void onDismiss(){}
}
