package com.calvavex.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * The window behind WToast: shows its view at the top of the screen for any number of
 * milliseconds, with a window animation, then removes it.
 */
public class WToastHelper {
	private Context con;
	private WindowManager manager;
	private View view;
	private int duration = 2000;
	private int y = 0;
	private int animation = 0;
	private Handler handler = new Handler(Looper.getMainLooper());

	public WToastHelper(Context con) {
		this.con = con;
		manager = (WindowManager) con.getSystemService(Context.WINDOW_SERVICE);
	}

	public void setView(View view) {
		this.view = view;
	}

	/**
	 * In milliseconds.
	 */
	public void setDuration(int duration) {
		this.duration = duration;
	}

	/**
	 * Offset from the top in pixels.
	 */
	public void sety(int y) {
		this.y = y;
	}

	/**
	 * A style resource holding the window animations.
	 */
	public void setAnimation(int animation) {
		this.animation = animation;
	}

	public void show() {
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		params.y = y;
		params.format = PixelFormat.TRANSLUCENT;
		params.windowAnimations = animation;
		// An activity's window manager gives an application window its token; other contexts
		// use a toast window.
		params.type = con instanceof Activity ? WindowManager.LayoutParams.TYPE_APPLICATION
				: WindowManager.LayoutParams.TYPE_TOAST;
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
		manager.addView(view, params);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					manager.removeView(view);
				} catch (Exception e) {
				}
			}
		}, duration);
	}
}
