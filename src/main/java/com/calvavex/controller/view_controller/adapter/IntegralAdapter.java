/*
 * Lists points records, each row showing a date, an event, a type and a signed point amount with
 * thousands grouping. setData swaps in a new list and addData appends to the current one, and both
 * redraw. getView clears and refills the four fields. When the point value parses as an integer,
 * it picks the sign and the colour: zero or more gets a leading "+" and the clolradd colour, and a
 * negative value uses the default colour.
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
import com.calvavex.model.entity.integral.NewIntegralData;
import com.calvavex.model.entity.integral.NewIntegralData.DataEntity.ItemsEntity;
import com.calvavex.shark.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ps：类型有BUY（收入），CONSUME（支出）
 * 
 * @描述:新积分适配器
 */
public class IntegralAdapter extends BaseAdapter {
	Context con;
	/**
	 * Replaced by setData, so later addData calls append to the list the caller passed in.
	 */
	List<ItemsEntity> list = new ArrayList<ItemsEntity>();
	LayoutInflater inf;
	String userkey = "";

	public IntegralAdapter(Context con) {
		super();
		this.con = con;
		this.list = new ArrayList<NewIntegralData.DataEntity.ItemsEntity>();
		UserUtil user = new UserUtil(con);
		userkey = user.getUserKey();
		inf = LayoutInflater.from(con);
	}

	public void setData(List<ItemsEntity> lis) {
		list = lis;
		notifyDataSetChanged();
	}

	/**
	 * Appends in the given order and then redraws; li must not be null.
	 */
	public void addData(List<ItemsEntity> li) {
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
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh holder is made on every call, and on reuse it is swapped for the one stored in
		// the row's tag.
		ViewHolder holder = new ViewHolder();
		if (holder == null || convertView == null) {
			convertView = inf.inflate(R.layout.item_integral, null);
			holder.t1 = (TextView) convertView.findViewById(R.id.text0);
			holder.t2 = (TextView) convertView.findViewById(R.id.text1);
			holder.t3 = (TextView) convertView.findViewById(R.id.text2);
			holder.t4 = (TextView) convertView.findViewById(R.id.text3);
			holder.t1.setTypeface(Font.getFont(con));
			holder.t2.setTypeface(Font.getFont(con));
			holder.t3.setTypeface(Font.getFont(con));
			holder.t4.setTypeface(Font.getFont(con));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		int clolradd = 0xffdf1d1d;
		int color = 0xff000000;
		holder.t1.setText("");
		holder.t1.setText("");
		holder.t2.setText("");
		holder.t3.setText("");
		holder.t4.setText("");
		// The colour is reset here because the signed branch below may throw and would otherwise
		// leave a recycled row's colour.
		holder.t4.setTextColor(color);
		try {
			holder.t1.setText(list.get(position).getCreateDate());
		} catch (Exception e) {
		}
		try {
			holder.t2.setText(list.get(position).getPointEvent());
		} catch (Exception e) {
		}
		try {
			holder.t3.setText(list.get(position).getPointType());
		} catch (Exception e2) {
		}
		// Writes the unsigned formatted value first, so it stays if the point is not an integer.
		try {
			holder.t4.setText(FormatUtil.format_thousands(
					list.get(position).getPoint()));// 分割字符
		} catch (Exception e1) {
		}
		try {
			// Example: "1500" becomes "+" plus the formatted 1500 in the clolradd colour, and
			// "-200" shows formatted in the default colour; "12.5" throws NumberFormatException
			// and keeps the text set above.
			int buy = Integer.parseInt(list.get(position).getPoint());
			if(buy>=0){
					String m = "+" + FormatUtil.format_thousands("" + buy);
					holder.t4.setTextColor(clolradd);
					holder.t4.setText(m);
			}else{
				String m = FormatUtil.format_thousands("" + buy);
				holder.t4.setTextColor(color);
				holder.t4.setText(m);
			}
		} catch (Exception e1) {
		}

		return convertView;
	}

	class ViewHolder {
		TextView t1;// 日期
		TextView t2;// 事件
		TextView t3;// 类型
		TextView t4;// 积分
	}

	/**
	 * Maps "BUY" and "CONSUME" to their display labels and any other value to an empty string;
	 * string must not be null.
	 */
	private CharSequence pdOperation(String string) {
		String name = "";
		if (string.equals("BUY")) {
			name = "收入";
		} else if (string.equals("CONSUME")) {
			name = "支出";
		}
		return name;
	}
}
