/*
 * Feeds a list view of activity-center entries, one row per item with a banner image, a title and
 * a status label, and shows the supplied empty-data view when the list holds no items. setData
 * adopts the caller's list and addData appends to the current one; both refresh the rows first and
 * then the empty view. Rows reuse recycled views through a tag holder and load banners through the
 * shared bitmap cache. A tap opens the web screen with the user key and platform appended to the
 * entry's URL.
 */
package com.calvavex.controller.view_controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvavex.controller.util.BitmapCacheUtil;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.entity.ActivityCenter_item;
import com.calvavex.shark.R;
import com.calvavex.shark.activity.WebActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 活动中心列表
 *
 */
public class ActivityCenterAdapter extends BaseAdapter {

	/**
	 * Starts empty so addData can append before any setData; setData replaces it with the caller's
	 * list object itself.
	 */
	List<ActivityCenter_item> lis = new ArrayList<ActivityCenter_item>();
	Context con;
	LayoutInflater inf;
	ThreadPoolExecutor pool;
	BitmapCacheUtil utils = null;
	/**
	 * View shown while the list is empty and hidden otherwise.
	 */
	View img;

	public ActivityCenterAdapter(Context con,View img,BitmapCacheUtil utils,ThreadPoolExecutor pool) {
		this.con = con;
		inf = LayoutInflater.from(con);
		
		this.utils = new BitmapCacheUtil(con);
		
		this.img = img;
		this.pool = pool;
		this.utils = utils;
		
		new AlphaAnimation(0.5f, 1.0f).setDuration(300);
		
	}
	/**
	 * 查看是否空数据
	 */
	private void CheckNullData() {
		if (lis.size() == 0) {
			img.setVisibility(View.VISIBLE);
		} else {
			img.setVisibility(View.GONE);
		}
	}
	
	public void setData(List<ActivityCenter_item> li) {
		// The caller's list becomes the backing list, so later addData calls append into that same
		// object.
		lis = li;
		notifyDataSetChanged();
		CheckNullData();
	}

	public void addData(List<ActivityCenter_item> li) {
		// Reads li.size() on every pass, so a null li throws a NullPointerException before
		// anything is added.
		for (int i = 0; i < li.size(); i++) {
			lis.add(li.get(i));
		}
		notifyDataSetChanged();
		CheckNullData();
	}
	@Override
	public int getCount() {
		return lis.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		
		ViewHolder holder = new ViewHolder();
		// The holder just created is never null, so only convertView picks the branch; a recycled
		// row swaps in the holder stored in its tag.
		if (holder != null && convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = inf.inflate(R.layout.item_activitycenter, null);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.label = (ImageView) convertView.findViewById(R.id.image_label);
			holder.title = (TextView) convertView.findViewById(R.id.view_title);
			convertView.setTag(holder);
		}
		
		
		// Clears values left by a recycled row before this item's values are filled in.
		holder.title.setText("");
		holder.image.setImageBitmap(null);
		
		
		// The label defaults to the END image and visible; the tag check below then picks the
		// image or hides it.
		holder.label.setImageResource(R.drawable.image_label_jieshu);
		holder.label.setVisibility(View.VISIBLE);
		
		try {
			holder.title.setText(lis.get(position).getName());
		} catch (Exception e) {
		}
		
		
		
		try {
			utils.display(holder.image, lis.get(position).getAndroidBanner());
		} catch (Exception e) {
		}
		
		// "END" and "HOT" pick their images; any other tag, or a null tag that makes equals throw,
		// hides the label.
		try {
			if (lis.get(position).getTag().equals("END")) {
				holder.label.setImageResource(R.drawable.image_label_jieshu);
			} else if (lis.get(position).getTag().equals("HOT")) {
				holder.label.setImageResource(R.drawable.image_label_remen);
			} else {
				holder.label.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			holder.label.setVisibility(View.GONE);
		}

		
		// A new listener is attached on each bind so the captured position matches the item now
		// shown in this row.
		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 进入活动页面，附带用户key
				String url = "";
				try {
					url = lis.get(position).getUrl();
					// The separator extends any existing query: with key K, "page" becomes
					// "page?userKey=K&os=Android" and "page?a=1" becomes
					// "page?a=1&userKey=K&os=Android".
					String m = "?";
					if (url.indexOf("?")!=-1) {
						m = "&";
					}
					url = url + m+"userKey="+new UserUtil(con).getUserKey()+"&os=Android";
				} catch (Exception e) {
				}
				// If reading the item fails, url stays empty; if only the key lookup fails, it
				// keeps the bare item URL. The screen opens in both cases.
				Intent intent = new Intent(con, WebActivity.class);
				intent.putExtra("url", url);
				String title = "";
				try {
					title = lis.get(position).getName();
				} catch (Exception e) {
				}
				intent.putExtra("title",title);
				con.startActivity(intent);
				
			}
		});
		
		return convertView;
	}

	class ViewHolder {
		ImageView image;
		
		TextView title;
		ImageView label;
		
	}
}
