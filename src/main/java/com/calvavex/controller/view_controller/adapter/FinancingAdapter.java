/*
 * Shows one investment record per row in four text fields: name, formatted amount, income and
 * status text. setData swaps in a new list and redraws. getView inflates a row or reuses one,
 * clears its fields and click listener, then hands it to setView, which fills the fields from the
 * list entry at that position.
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
import com.calvavex.model.entity.financing;
import com.calvavex.shark.R;

import java.util.ArrayList;
import java.util.List;

public class FinancingAdapter extends BaseAdapter {
	Context con;
	List<financing> list;
	LayoutInflater inf;
	final String TAG = "FinancingAdapter:";
	String userkey = "";

	/**
	 * Starts with an empty list so getCount returns 0 until setData is called.
	 */
	public FinancingAdapter(Context con) {
		super();
		this.con = con;
		this.list = new ArrayList<financing>();
		UserUtil user = new UserUtil(con);
		userkey = user.getUserKey();
		inf = LayoutInflater.from(con);
	}

	/**
	 * Keeps the caller's list without copying it; lis must not be null because getCount calls size
	 * on it.
	 */
	public void setData(List<financing> lis) {
		list = lis;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh holder is made on every call, and on reuse it is swapped for the one stored in
		// the row's tag when it was inflated.
		ViewHolder holder = new ViewHolder();
		if (holder == null || convertView == null) {
			convertView = inf.inflate(R.layout.item_financing, null);
			holder.t1 = (TextView) convertView.findViewById(R.id.text0);
			holder.t2 = (TextView) convertView.findViewById(R.id.text1);
			holder.t3 = (TextView) convertView.findViewById(R.id.text2);
			holder.t4 = (TextView) convertView.findViewById(R.id.text3);
			// Font.getFont's typeface is applied once at inflation, and recycled rows keep it.
			holder.t1.setTypeface(Font.getFont(con));
			holder.t2.setTypeface(Font.getFont(con));
			holder.t3.setTypeface(Font.getFont(con));
			holder.t4.setTypeface(Font.getFont(con));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.t1.setText("");
		holder.t2.setText("");
		holder.t3.setText("");
		holder.t4.setText("");
		convertView.setOnClickListener(null);
		setView(convertView, holder, position);

		return convertView;
	}

	/**
	 * Fills each field in its own try, so a failure in one field leaves the others filled.
	 */
	private void setView(View convertView, ViewHolder holder, int position) {
		try {
			holder.t1.setText(list.get(position).getName());//项目名
		} catch (Exception e) {
		}
		try {
			
			holder.t2.setText(FormatUtil.format(list.get(position).getAmount(),",###"));//投资金额
			
		} catch (Exception e) {
			// Any failure in reading or formatting the amount shows "0" instead of an empty field.
			holder.t2.setText("0");
		}
		try {
			String income = list.get(position).getIncome();
			// A real null and the literal string "null" both show as "0.00".
			if (income == null) {
				income = "0.00";
			} else if (income.equals("null")) {
				income = "0.00";
			}
			holder.t3.setText(income);//当前收益
		} catch (Exception e) {
		}
		try {
			holder.t4.setText(list.get(position).getStatusStr());//投资状态
		} catch (Exception e) {
		}
		
		// A disabled view does not handle taps, and its listener was already cleared, so rows have
		// no tap action.
		convertView.setEnabled(false);
	}

	class ViewHolder {
		TextView t1;// 项目名
		TextView t2;// 投资金额
		TextView t3;// 当前收益
		TextView t4;// 投资状态
	}
}
