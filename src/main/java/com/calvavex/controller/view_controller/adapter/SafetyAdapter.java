/*
 * Lists three fixed titles in the platform's one-line list row; getItem returns the title and
 * getItemId the position.
 */
package com.calvavex.controller.view_controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Fixed list of the safety topics that RiskActivity shows under its safety header.
 */
public class SafetyAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The count and every row come from this array, so adding a title here adds a row.
	 */
	private final String names[]={"账户安全","资金安全","信息安全"};
	public SafetyAdapter(Context con){
		this.context=con;
	}
	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused and inflation happens only when none is given; the text is set
		// on both paths so a reused row shows the right title.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(names[position]);
		return convertView;
	}
}
