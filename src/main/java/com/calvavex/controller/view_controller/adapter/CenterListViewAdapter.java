/*
 * Shows center entries in the activity-center row layout, each with a title, an image loaded
 * through the shared bitmap cache and a status label taken from the entry's enabled value. setData
 * adopts the caller's list and addData appends to the current one. Both refresh the rows first and
 * then show or hide the supplied empty-data view. Rows have no click handling.
 */
package com.calvavex.controller.view_controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvavex.controller.util.BitmapCacheUtil;
import com.calvavex.model.entity.CenterData;
import com.calvavex.shark.R;

import java.util.ArrayList;
import java.util.List;

public class CenterListViewAdapter extends BaseAdapter {
	
	private Context context;
	private View img;
	private BitmapCacheUtil bitmapCacheUtil;
	/**
	 * Starts empty so addData works before setData; setData then makes the caller's list the
	 * backing list.
	 */
	private List<CenterData.DataEntity> lis = new ArrayList<>();
	
	public CenterListViewAdapter(Context context, View img, BitmapCacheUtil bitmapCacheUtil) {
		this.context = context;
		this.img = img;
		this.bitmapCacheUtil = bitmapCacheUtil;
	}
	
	@Override
	public int getCount() {
		// A null list gives zero rows.
		return lis != null ? lis.size() : 0;
	}
	
	@Override
	public Object getItem(int position) {
		// getItem always returns null and getItemId always returns 0, so callers read entries from
		// their own list.
		return null;
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	public void setData(List<CenterData.DataEntity> li) {
		lis = li;
		notifyDataSetChanged();
		CheckNullData();
	}
	
	public void addData(List<CenterData.DataEntity> li) {
		for (int i = 0; i < li.size(); i++) {
			lis.add(li.get(i));
		}
		notifyDataSetChanged();
		CheckNullData();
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
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflates only when there is no recycled row; otherwise it reuses the holder kept in the
		// row's tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_activitycenter, null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.label = (ImageView) convertView.findViewById(R.id.image_label);
			holder.title = (TextView) convertView.findViewById(R.id.view_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Clears a recycled row's title and image, and resets the label to the ended image, before
		// this entry is bound.
		holder.title.setText("");
		holder.image.setImageBitmap(null);
		
		
		holder.label.setImageResource(R.drawable.image_label_jieshu);
		holder.label.setVisibility(View.VISIBLE);
		
		try {
			holder.title.setText(lis.get(position).getMessageName());
		} catch (Exception e) {
		}
		try {
			bitmapCacheUtil.display(holder.image, lis.get(position).getImageUrl());
		} catch (Exception e) {
		}
		
		try {
			// 0 shows the ended image, 1 shows the hot image, and any other value hides the label;
			// a failed lookup hides it too.
			if (lis.get(position).getIsEnabled() == 0) {
				holder.label.setImageResource(R.drawable.image_label_jieshu);
			} else if (lis.get(position).getIsEnabled() == 1) {
				holder.label.setImageResource(R.drawable.image_label_remen);
			} else {
				holder.label.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			holder.label.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	
	static class ViewHolder {
		ImageView image;
		ImageView label;
		TextView title;
	}
}
