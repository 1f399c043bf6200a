/*
 * Lists asset entries as rows with product name, purchase time, status label and amount, and opens
 * a details screen on tap. setData swaps in a list and addData appends, both refreshing the view.
 * getView reuses a recycled row's tagged holder, blanks its texts, then setView fills them;
 * getStaus and getStauscolor turn a status code into the row's label and text color.
 */
package com.calvavex.controller.view_controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvavex.controller.util.Font;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.entity.TotalAssets;
import com.calvavex.shark.R;
import com.calvavex.shark.activity.AssetsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class TotalAssetsAdapter extends BaseAdapter {

	 final String TAG = "TotalAssetsAdapter:";
	Context con = null;
	String userkey = "";
	/**
	 * Starts empty so getCount and addData work before any setData call.
	 */
	List<TotalAssets.DataEntity.ItemsEntity> list = new ArrayList<TotalAssets.DataEntity.ItemsEntity>();
	LayoutInflater inf;

	public TotalAssetsAdapter(Context con) {
		this.con = con;
		UserUtil user = new UserUtil(con);
		userkey =user.getUserKey();
		inf = LayoutInflater.from(con);
	}


	public void setData(List<TotalAssets.DataEntity.ItemsEntity> lis){
		// Keeps the caller's list itself, so later addData calls append into that same list.
		this.list= lis;
		notifyDataSetChanged();
	}
	public void addData(List<TotalAssets.DataEntity.ItemsEntity> li){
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
		// holder is always a fresh object here, so only a null convertView leads to inflating; a
		// recycled row takes its holder from its tag instead.
		if (holder == null || convertView == null) {
			convertView = inf.inflate(R.layout.item_total_assets, null);
			holder.t1 = (TextView) convertView.findViewById(R.id.text0);
			holder.t2 = (TextView) convertView.findViewById(R.id.text1);
			holder.t3 = (TextView) convertView.findViewById(R.id.text2);
			holder.t4 = (TextView) convertView.findViewById(R.id.text3);
			holder.text_buy_time = (TextView) convertView.findViewById(R.id.text_buy_time);

			// One typeface serves all five texts; t3 is styled and cleared but given no value in
			// setView.
			Typeface typeface = Font.getFont(con);
			holder.t1.setTypeface(typeface);
			holder.t2.setTypeface(typeface);
			holder.t3.setTypeface(typeface);
			holder.t4.setTypeface(typeface);
			holder.text_buy_time.setTypeface(typeface);

			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		// Clearing first means a field whose getter throws in setView shows empty instead of a
		// previous row's value.
		holder.t1.setText("");
		holder.t2.setText("");
		holder.t3.setText("");
		holder.t4.setText("");
		holder.text_buy_time.setText("");
		convertView.setOnClickListener(null);
		setView(convertView, holder, position);
		return convertView;
	}
	private void setView(View convertView, ViewHolder holder, int position){
		// Each field has its own try, so one failing lookup, or a null status making the string
		// switch throw, blanks only that text.
		try {
			holder.t1.setText(list.get(position).getProductName());
		} catch (Exception e) {

		}
		try {
			holder.t2.setText("购买时间 "+ list.get(position).getModifyDate());
		} catch (Exception e) {

		}
		try {
			holder.t4.setText(this.getStaus(list.get(position).getStatus()) );
			holder.t4.setTextColor(this.getStauscolor(list.get(position).getStatus()));
		} catch (Exception e) {

		}
		try {
			holder.text_buy_time.setText("购买金额 "+list.get(position).getAmount()+"元");
		} catch (Exception e) {

		}
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// position is captured at bind time, so a tap opens the entry last bound to this
				// row; the id goes as a string.
				con.startActivity(new Intent(con, AssetsDetailsActivity.class)
						.putExtra(AssetsDetailsActivity._id, list.get(position).getId() + "")
						.putExtra(AssetsDetailsActivity._color, getStauscolor(list.get(position).getStatus())));
			}
		});
	}
	public String getStaus(String staus){
		String label = null;
		// Any other code leaves label null, which becomes "", so unknown statuses show blank text.
		switch(staus){
		case "STATUS_UNPAY":label = "未付款";
			break;
		case "STATUS_PAID":label = "已付款";
			break;
		case "STATUS_FAILED":label = "支付失败";
			break;
		}
		if(label==null){
			label="";
		}
		return label;
	}
	public int getStauscolor(String staus){
		// Colors are ARGB ints with full alpha; an unmatched code keeps 0 and falls back to opaque
		// black, e.g. "STATUS_PAID" gives 0XFF149454 and "X" gives 0XFF000000.
		int color = 0;
		switch(staus){
			case "STATUS_UNPAY":color = 0XFFF22A2A;
				break;
			case "STATUS_PAID":color = 0XFF149454;
				break;
			case "STATUS_FAILED":color = 0XFF000000;
				break;
		}
		if(color==0){
			color=0XFF000000;
		}
		return color;
	}

	class ViewHolder {
		TextView t1, t2, t3, t4,text_buy_time;


	}

}
