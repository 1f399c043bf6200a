/*
 * Builds one full-size image view per banner for a pager and keeps the views in mListViews for
 * getCount. Each image loads through the bitmap cache with a placeholder. A tap opens the banner's
 * URL in the web screen, with the user key appended when one is known. getList rebuilds every view
 * on each call and keeps the given list for the tap handlers.
 */
package com.calvavex.controller.view_controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calvavex.controller.util.BitmapCacheUtil;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.entity.banner;
import com.calvavex.shark.R;
import com.calvavex.shark.activity.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter {

	List<banner> list = null;
	Context con;
	BitmapCacheUtil util = null;
	Handler handler = new Handler();
	public List<View> mListViews = new ArrayList<View>();

	public BannerAdapter(Context con) {
		this.con = con;
		this.list = new ArrayList<>();
		util = new BitmapCacheUtil(con);
		
	}

	public List<View> getList(final List<banner> list) {

		try {
			for (int i = 0; i < mListViews.size(); i++) {
				mListViews.remove(i);
			}
		} catch (Exception e) {
		}
		// A new list is made on each call, so views from an earlier call are no longer tracked
		// here.
		mListViews = new ArrayList<View>();

		this.list = new ArrayList<>();
		// The caller's list object is kept, and the tap handlers read it at click time, not at
		// build time.
		this.list = list;
		for (int i = 0; i < list.size(); i++) {
			// p fixes the index for this view's listener while i moves on.
			final int p = i;
			ImageView img = new ImageView(con);
			img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			img.setScaleType(ImageView.ScaleType.FIT_XY);

			list.get(i).getAndroidBanner();
			util.display(img, list.get(i).getAndroidBanner(), R.drawable.image_home_mtop, R.drawable.image_home_mtop);
			
			list.get(i).getAndroidBanner();

			img.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					try {
						// A missing or empty URL, or one equal to the banner image URL, makes the tap do
						// nothing.
						if (list.get(p).getUrl().equals("")) {
							return;
						} else {
							if (list.get(p).getUrl().equals(list.get(p).getAndroidBanner()) ) {
								return;
							}
						}
					} catch (Exception e1) {
						return; // no URL
					}
					
					// Stays empty if the lookup throws, and an empty key leaves the URL unchanged.
					String userkey = "";
					
					try {
						userkey = new UserUtil(con).getUserKey();
					} catch (Exception e) {
					}
					
					String url = list.get(p).getUrl();
					
					// The key is appended only when known: with key K, "page" becomes
					// "page?userKey=K" and "page?a=1" becomes "page?a=1&userKey=K".
					if (!userkey.equals("")) {
						url = url+(url.contains("?") ? "&" : "?")+"userKey="+userkey;
					}
					
					con.startActivity(new Intent(con, WebActivity.class).putExtra("url", url));
				}
			});

			mListViews.add(img);

		}
		return mListViews;
	}

	// 返回图片总个数
	public int getCount() {
		// Counts the views from the last getList call, or zero before the first one.
		return mListViews.size();
	}

}
