/*
 * Shows one row per entry with its value date and its interest formatted through FormatUtil;
 * setData replaces the list and addData appends to the current one.
 */
package com.calvavex.controller.view_controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvavex.controller.util.Font;
import com.calvavex.controller.util.FormatUtil;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.entity.list;
import com.calvavex.shark.R;

import java.util.ArrayList;
import java.util.List;

public class YesterDayIncomeAdapter extends BaseAdapter {

	Context con = null;
	String userkey = "";
	List<list> list = new ArrayList<list>();
	LayoutInflater inf;

	public YesterDayIncomeAdapter(Context con) {
		this.con = con;
		UserUtil user = new UserUtil(con);
		userkey =user.getUserKey();
		inf = LayoutInflater.from(con);
	}


	public void setData(List<com.calvavex.model.entity.list> lis){
		// Keeps the caller's list, so later addData calls append into it.
		this.list= lis;
		notifyDataSetChanged();
	}
	public void addData(List<com.calvavex.model.entity.list> li){
		for(int i=0;i<li.size();i++){
			list.add(li.get(i));
		}
		notifyDataSetChanged();
	}



	@Override
	public int getCount() {
		return list.size();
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
		// holder was just created, so only a null convertView triggers inflating; recycled rows
		// reuse the holder from their tag.
		if (holder == null || convertView == null) {
			convertView = inf.inflate(R.layout.item_yesterday_income, null);
			holder.t1 = (TextView) convertView.findViewById(R.id.text0);
			holder.t2 = (TextView) convertView.findViewById(R.id.text1);

			holder.t1.setTypeface(Font.getFont(con));
			holder.t2.setTypeface(Font.getFont(con));

			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		// Cleared first so a failing getter or format leaves the cell blank rather than showing
		// the previous row's text.
		holder.t1.setText("");
		holder.t2.setText("");
		try {
			holder.t1.setText(list.get(position).getValueDate());
		} catch (Exception e) {

		}
		try {
			// Any exception from the getter or from FormatUtil with the ",##0.00" pattern is
			// swallowed, leaving the cell empty.
			holder.t2.setText(FormatUtil.format(list.get(position).getInterest(),",##0.00"));
		} catch (Exception e) {

		}
		return convertView;
	}

	class ViewHolder {
		TextView t1, t2;


	}

}
