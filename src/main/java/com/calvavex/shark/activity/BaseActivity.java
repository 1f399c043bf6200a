/*
 * Shared base for the app's activities: it caches the application object, manages an optional
 * empty-data placeholder view, reports resume and pause to the analytics agent, and handles the
 * back button. setContentView hides the placeholder each time a layout is set, and onDestroy drops
 * the cached reference. When back is pressed, by key or by a view with id back, checkMainAlive
 * sends the user to the splash screen if the application's activity map holds at most one entry.
 */
package com.calvavex.shark.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.calvavex.controller.activity_controller.Control_Activity;
import com.calvavex.controller.view_controller.Control_LocusViewDialog;
import com.calvavex.shark.R;
import com.calvavex.shark.SharkApplocation;
import com.calvavex.view.dialog.WToast;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * 所有Activity的基类，有一些方法需要统一处理的在此统一处理
 */
public abstract  class BaseActivity extends Activity {
	private SharkApplocation sharkApplocation=null;
	public SharkApplocation getSharkApplocation(){
		// Cast once from getApplication and then cached.
		if(sharkApplocation==null)sharkApplocation=(SharkApplocation) getApplication();
		return sharkApplocation;
	};

	View img_data_null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Hides the placeholder right after each layout is set; layouts without it are ignored
		// because setDataNullImgVisible swallows the failure.
		setDataNullImgVisible(false);
	}

	/**
	 * 得到布局的 根Group
	 */
	public static ViewGroup getRootGroup(Activity act) {
		return (ViewGroup) act.findViewById(android.R.id.content);
	}

	public void setDataNullImgVisible(boolean show) {
		try {
			if(show){
				getImg_data_null().setVisibility(View.VISIBLE);
			}else{
				getImg_data_null().setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
	}
	public Control_LocusViewDialog getControl(){
		return ((SharkApplocation) getApplication()).getControl();
	};
	/**
	 * Looks the view up on the first call and caches it; returns null when the current layout has
	 * no view with that id, so callers chain calls on it inside try blocks.
	 */
	public View getImg_data_null() throws NullPointerException {
			try {
				if(img_data_null== null){
					img_data_null=findViewById(R.id.img_data_null);
				}
			} catch (Exception e) {
			}
		return img_data_null;
	}

	public ThreadPoolExecutor getPool(){
		return getSharkApplocation().getPool();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void OnClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				checkMainAlive();
				finish();
				break;
			default:
				break;
		}
	}

	/**
	 * Reads a string extra and parses it as JSON into the given class.
	 */
	public Object getIntentObject(String key, Class clas) throws Exception {

		String json = getIntent().getStringExtra(key);
		return JSON.parseObject(json, clas);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the key-down event of back triggers the check; the default key handling still runs
		// afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			checkMainAlive();
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onDestroy() {
		try {
			// Drops the cached view so a later lookup finds it in a new layout.
			img_data_null=null;
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	/**
	 * 显示提示
	 *
	 * @param info
	 * @param type
	 *            显示时长
	 */

	public void showToast(String info, int type) {
		new WToast().makeText(this, info, type).show();

	}

	/**
	 * 设置沉浸状态栏颜色
	 *
	 * @param activity
	 * @param statusColor
	 */
	public static void setStatusBarColor(Activity activity, int statusColor) {
		int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		try {
			// Applies only on API 21 and above; older versions do nothing.
			if (currentapiVersion >= 21) {
				Window window = activity.getWindow();
				// A black status bar over a black navigation bar clears the flag that lets the
				// window draw system bar backgrounds; any other colour sets that flag before the
				// colour is applied.
				if (statusColor == Color.BLACK
						&& window.getNavigationBarColor() == Color.BLACK) {
					window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				} else {

					window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				}
				window.setStatusBarColor(statusColor);
				return;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 特殊情况,关闭了主线程,发现该页面在打开,则进入启动页.
	 */
	private void checkMainAlive(){
		try {
			if(getSharkApplocation().getActivityMap().size()<=1)
				new Control_Activity(this).restToSplashActivity();
		} catch (Exception e) {
		}
	};
}
