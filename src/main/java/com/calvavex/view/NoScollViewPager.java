/*
 * Both touch hooks return false, so the pager never takes a gesture away from its pages and never
 * handles one itself. Touches reach the child views or go back to the parent.
 */
package com.calvavex.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that ignores swipes. Pages change only through setCurrentItem.
 */
public class NoScollViewPager extends ViewPager {

	public NoScollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}
}
