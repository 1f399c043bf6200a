package com.calvavex.controller.view_controller.page_init;

import android.content.Context;
import android.view.View;

/**
 * A page inside a ViewPager: holds its context and root view. onRequestData is the hook that
 * loads the page's data; the base version does nothing.
 */
public class PageView {
	protected Context context;
	private View view;

	public PageView(Context context, View view) {
		this.context = context;
		this.view = view;
	}

	public View getView() {
		return view;
	}

	public Context getContext() {
		return context;
	}

	public void onRequestData() {
	}
}
