/*
 * Lists current income records, one row per entry, showing a value date, a name and the income
 * formatted with two decimals and grouping. setData swaps in a new list and addData appends to the
 * current one, and both redraw. getView clears and refills the three fields, each in its own try
 * so a failing field stays empty.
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

/**
 * 
 * 当前收益列表适配器
 */
public class NowIncomeAdapter extends BaseAdapter {
	Context con;
	/**
	 * Replaced by setData, so later addData calls append to the list the caller passed in.
	 */
	List<list> list=new ArrayList<list>();
	LayoutInflater inf;
	String userkey="";
	public NowIncomeAdapter(Context con) {
		super();
		this.con = con;
		this.list=new ArrayList<list>();
		UserUtil user=new UserUtil(con);
		userkey=user.getUserKey();
		inf=LayoutInflater.from(con);
	}
	public void setData(List<list> lis) {
		list=lis;
		notifyDataSetChanged();
	}

	/**
	 * Appends in the given order and then redraws; li must not be null.
	 */
	public void addData(List<list> li) {
		for (int i = 0; i < li.size(); i++) {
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
		return	position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh holder is made on every call, and on reuse it is swapped for the one stored in
		// the row's tag.
		ViewHolder holder=new ViewHolder();
		if(holder==null||convertView==null){
			convertView = inf.inflate(R.layout.item_now_income, null);
			holder.t1 =(TextView) convertView.findViewById(R.id.text0);
			holder.t2 =(TextView) convertView.findViewById(R.id.text1);
			holder.t3 =(TextView) convertView.findViewById(R.id.text2);
			// The typeface is applied once at inflation, and recycled rows keep it.
			holder.t1.setTypeface(Font.getFont(con));
			holder.t2.setTypeface(Font.getFont(con));
			holder.t3.setTypeface(Font.getFont(con));
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		holder.t1.setText("");
		holder.t1.setText("");
		holder.t2.setText("");
		holder.t3.setText("");
		try {
			holder.t1.setText(list.get(position).getValueDate());
		} catch (Exception e) {
		}
		try {
			holder.t2.setText(list.get(position).getName());
		} catch (Exception e) {
		}
		try {
			// Uses the pattern ",##0.00"; if reading or formatting fails, the field stays empty
			// rather than showing a fallback value.
			String back = FormatUtil.format(list.get(position).getIncome(),",##0.00");
			holder.t3.setText(back);
		} catch (Exception e) {
		}
		return convertView;
	}

	
	class ViewHolder{
		TextView t1;
		TextView t2;
		TextView t3;
	}
}
