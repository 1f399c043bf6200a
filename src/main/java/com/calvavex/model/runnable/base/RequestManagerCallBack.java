package com.calvavex.model.runnable.base;

import android.content.Context;

import com.calvavex.view.dialog.AutoUpdatePdialog;
import com.lidroid.xutils.exception.HttpException;

import cry.xutils.JSONRequestCallBack;

/**
 * JSONRequestCallBack that keeps the Context of the request and, while enable_dialog is set,
 * shows the app's progress dialog from onStart until the answer is parsed or the request fails.
 */
public class RequestManagerCallBack<T> extends JSONRequestCallBack<T> {
	Context context;
	boolean enable_dialog = false;
	AutoUpdatePdialog dialog = null;

	public RequestManagerCallBack(Context context, Class<T> clazz) {
		super(clazz);
		this.context = context;
	}

	public boolean isEnable_dialog() {
		return enable_dialog;
	}

	public void setEnable_dialog(boolean enable_dialog) {
		this.enable_dialog = enable_dialog;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (enable_dialog) {
			try {
				dismissDialog();
				dialog = new AutoUpdatePdialog(context);
				dialog.show();
			} catch (Exception e) {
				dialog = null;
			}
		}
	}

	@Override
	protected void onParseSuccess(T entity) {
		super.onParseSuccess(entity);
		dismissDialog();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		dismissDialog();
	}

	private void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
