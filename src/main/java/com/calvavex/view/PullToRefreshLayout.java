/*
 * The library base class calls createRefreshableView to get the inner view it scrolls and
 * refreshes. Each call here builds a new, empty vertical LinearLayout, and nothing is added to it
 * in this class.
 */
package com.calvavex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh wrapper around a vertical LinearLayout holding the children given in XML.
 */
public class PullToRefreshLayout extends PullToRefreshBase<LinearLayout> {

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected LinearLayout createRefreshableView(Context context, AttributeSet attrs) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		return layout;
	}
}
