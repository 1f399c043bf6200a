/*
 * Serves a recycling pager with one prebuilt page per home item, each inflated from layout_select
 * and filled by Control_Inflate_BottomAdapter. setList swaps in the list and builds all pages at
 * once, so getView only returns the stored view and ignores convertView.
 */
package com.calvavex.controller.view_controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvavex.controller.view_controller.inflate.Control_Inflate_BottomAdapter;
import com.calvavex.model.entity.Home;
import com.calvavex.shark.R;
import com.jakewharton.salvage.RecyclingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BottomAdapter extends RecyclingPagerAdapter {

	Context con;
	List<Home.DataEntity.ItemsEntity> list;
	List<View> views = new ArrayList<>();

	public BottomAdapter(Context con) {
		super();
		this.con = con;
		this.list = new ArrayList<>();
	}

	public List<Home.DataEntity.ItemsEntity> getList() {
		return list;
	}

	public void setList(List<Home.DataEntity.ItemsEntity> list) {
		this.list = list;

		// The count follows views, not list, so later edits to the list appear only after another
		// setList call.
		views = new ArrayList<View>();
		for (int i = 0; i < list.size(); i++) {
			Control_Inflate_BottomAdapter helper = new Control_Inflate_BottomAdapter(con);
			views.add(helper.CreateView(LayoutInflater.from(con).inflate(R.layout.layout_select, null), list.get(i)));
		}

		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		// Position must be below the view count; the same view object is handed back every time.
		return views.get(position);
	}


}
