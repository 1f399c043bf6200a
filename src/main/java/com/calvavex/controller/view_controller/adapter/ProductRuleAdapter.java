/*
 * Lists earnings rules as rows showing a period label, a rate and a marker dot. setList swaps in
 * the whole list and refreshes. getView reuses rows through a ViewHolder tag and derives the label
 * from the row position, the rate from getRate and the dot's opacity from the position relative to
 * getCount.
 */
package com.calvavex.controller.view_controller.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvavex.controller.util.Font;
import com.calvavex.controller.util.FormatUtil;
import com.calvavex.model.entity.product.detels.EarningsRules;
import com.calvavex.shark.R;

import java.util.ArrayList;
import java.util.List;

public class ProductRuleAdapter extends BaseAdapter {
	Context context;
	/**
	 * Starts empty so getCount is 0 until setList runs.
	 */
	List<EarningsRules> list = new ArrayList<EarningsRules>();

	/**
	 * Stores the given list itself rather than a copy, then asks the list view to redraw.
	 */
	public void setList(List<EarningsRules> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public ProductRuleAdapter(Context _context) {
		context = _context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_product_rule, null);
			TextView m = (TextView) convertView.findViewById(R.id.m);
			TextView income = (TextView) convertView.findViewById(R.id.income);
			ImageView point = (ImageView) convertView.findViewById(R.id.point);

			viewHolder.m = m;
			viewHolder.income = income;
			viewHolder.point =  point;

			try {
				Typeface typeface = Font.getFont(context);
				income.setTypeface(typeface);
			} catch (Exception e) {
			}

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		EarningsRules earningsRules = list.get(position);
		// The label counts from 1: position 0 with a holding time of 30 gives "M1(30天)".
		viewHolder.m.setText("M" + (position+1) + "(" + earningsRules.getHoldingTime() + "天)");
		viewHolder.income.setText(getRate(earningsRules));

		// Opacity grows linearly down the list: with 4 rules the dots get 0.25, 0.5, 0.75 and 1.0,
		// so the last row is always fully opaque.
		viewHolder.point.setAlpha((float)1 / getCount() * (position+1));

		return convertView;
	}
	
	/**
	 * The base rate is shown with one decimal. A positive gap to the final rate is appended with
	 * ".0" stripped, so 0.05 rising to 0.06 reads "5.0%+1%". No gap, or a negative one, adds
	 * nothing.
	 */
	private String getRate(EarningsRules earningsRules){
		String res = FormatUtil.format(earningsRules.getInterestRate()*100 + "", "0.0") + "%";
		float diff = earningsRules.getFinalInterestRate() - earningsRules.getInterestRate();
		
		if(diff > 0)
			res += "+" + FormatUtil.format(diff*100 + "", "0.0").replace(".0", "") + "%";
		
		
		return res;
	}

	class ViewHolder {
		TextView m;
		TextView income;
		ImageView point;
	}
}
