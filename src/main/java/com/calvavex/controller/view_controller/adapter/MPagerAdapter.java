/*
 * Gives a ViewPager its pages from views built beforehand; each page's key is the View itself, so
 * adding, matching and removing all use that one object.
 */
package com.calvavex.controller.view_controller.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages over a fixed list of ready-made views, one page per view.
 */
public class MPagerAdapter extends PagerAdapter {
	List<View> list;

	public MPagerAdapter(List<View> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// True only for the same object, which holds because instantiateItem returns the view
		// itself.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v = list.get(position);
		// The view is attached each time its page is created and destroyItem detaches it again, so
		// it can be added anew when the page returns.
		container.addView(v);
		return v;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
