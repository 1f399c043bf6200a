/*
 * Guide made of four full-bleed images paged in a ViewPager. show inflates the pager layout, and
 * AddView fills the page list that the adapter receives. Tapping the last image opens
 * MainActivity, detaches the bitmaps, clears the image cache and finishes the host activity.
 */
package com.calvavex.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvavex.controller.util.BitmapCacheUtil;
import com.calvavex.controller.view_controller.adapter.MPagerAdapter;
import com.calvavex.shark.R;
import com.calvavex.shark.activity.MainActivity;

import java.util.ArrayList;

public class GuideViewPagerView extends GuideViewBase {

	LayoutInflater lf = null;
	View base = null;
	ViewPager pag_guide = null;
	
	ImageView img1;
	ImageView img2;
	ImageView img3;
	ImageView img4;
	
	public GuideViewPagerView(Activity context, LinearLayout linearLayout) {
		super(context, linearLayout);
	}

	
	/**
	 * 显示向导
	 */
	@Override
	protected View show() {
		
		LayoutInflater inflate = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		base = inflate.inflate(R.layout.layout_guide, null);
		pag_guide = (ViewPager)base.findViewById(R.id.viewpager_guide);
		lf = LayoutInflater.from(con);
		ArrayList<View> viewList = new ArrayList<View>();
		AddView(lf, viewList);
		MPagerAdapter ada = new MPagerAdapter(viewList);
		pag_guide.setAdapter(ada);
		return base;
	}
	
	protected void AddView(LayoutInflater inflate, ArrayList<View> viewList) {
		img1 = new ImageView(con);
		img2 = new ImageView(con);
		img3 = new ImageView(con);
		img4 = new ImageView(con);
		
		// FIT_XY stretches each image to the full page size without keeping its aspect ratio.
		img1.setScaleType(ImageView.ScaleType.FIT_XY);
		img2.setScaleType(ImageView.ScaleType.FIT_XY);
		img3.setScaleType(ImageView.ScaleType.FIT_XY);
		img4.setScaleType(ImageView.ScaleType.FIT_XY);
		
		// A single cache utility loads all four images, and the exit handler clears that same
		// instance. It is final so the anonymous listener can capture it.
		final BitmapCacheUtil util = new BitmapCacheUtil(con);
		util.display(img1, R.drawable.guide1);
		util.display(img2, R.drawable.guide2);
		util.display(img3, R.drawable.guide3);
		util.display(img4, R.drawable.guide4);
		// Pages appear in the order they are added, so img4 is the last page and the only one with
		// a click action.
		viewList.add(img1);
		viewList.add(img2);
		viewList.add(img3);
		viewList.add(img4);
		img4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				con.startActivity(new Intent(con, MainActivity.class));
				try {
				img1.setImageBitmap(null);
				img2.setImageBitmap(null);
				img3.setImageBitmap(null);
				img4.setImageBitmap(null);
				}catch(Exception e) {}
				util.clearMemoryCache();
				con.finish();
			}
		});
	}
}
