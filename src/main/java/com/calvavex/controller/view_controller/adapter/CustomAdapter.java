/*
 * Builds a contact list of three fixed rows followed by one or more group rows, which are read
 * from the online parameter "QQGroup" as a JSON array. The constructor parses that array into
 * qqgroup and shows only its first entry through mqqgroup. getCount adds the three fixed rows to
 * the groups being shown. Tapping a fixed row copies its value text to the clipboard, and tapping
 * a group row passes that group's key to QQGroupUtil.joinQQGroup. The arrow on the first group row
 * switches mqqgroup between that one entry and every parsed group, then redraws the list.
 */
package com.calvavex.controller.view_controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.calvavex.controller.util.ClipboardUtil;
import com.calvavex.controller.util.QQGroupUtil;
import com.calvavex.controller.util.UmengOnLineStringUtil;
import com.calvavex.model.entity.QQGroup;
import com.calvavex.shark.R;
import com.calvavex.view.dialog.WToast;

import java.util.ArrayList;
import java.util.List;

public class CustomAdapter extends BaseAdapter {
	Context con;
	/**
	 * Every group parsed from the online parameter; mqqgroup below holds the groups on screen,
	 * either the first one or all of them.
	 */
	List<QQGroup> qqgroup=new ArrayList<QQGroup>();
	List<QQGroup> mqqgroup=new ArrayList<QQGroup>();
	final int color_def=0xff969696;
	final int color_blue=0xff277eff;
	UmengOnLineStringUtil get;
	public  CustomAdapter(Context con,UmengOnLineStringUtil get) {
		this.con = con;
		this.get=get;
		String data=get.get(con, "QQGroup");
		// If the value cannot be parsed or has no first element, the exception is swallowed,
		// mqqgroup stays empty and getCount returns 3.
		try {
			qqgroup=JSON.parseArray(data, QQGroup.class);
			mqqgroup.add(qqgroup.get(0));
		} catch (Exception e) {
		}
		
	}
	public void setData(){
		
	}
	@Override
	public int getCount() {
		// The three fixed rows come first: collapsed with one group this gives 4, and expanded
		// with five groups it gives 8.
		return  mqqgroup.size()+3;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Caches a row's views in its tag so recycled rows skip the findViewById lookups.
	 */
	public class ViewHolder {
		TextView key;// 键
		TextView value;// 值
		TextView line;// 分割
		View top;
		View show;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(con).inflate(R.layout.item_custom,
					null);
			holder.key = (TextView) convertView.findViewById(R.id.custom_key);
			holder.value = (TextView) convertView
					.findViewById(R.id.custom_value);
			holder.line = (TextView) convertView.findViewById(R.id.custom_line);
			holder.top=convertView.findViewById(R.id.top);
			holder.show=convertView.findViewById(R.id.show);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 清除以前设置
		holder.key.setText("");
		holder.value.setText("");
		holder.line.setVisibility(View.VISIBLE);
		// Each branch below sets its own click action, so a recycled row must not keep the one
		// from its previous position.
		convertView.setOnClickListener(null);
		holder.show.setVisibility(View.GONE);
		holder.top.setVisibility(View.GONE);
		// Clears all paint flags so a recycled row carries none over from an earlier binding.
		holder.value.getPaint().setFlags(0); 
		holder.value.setTextColor(color_def);
		
		
		// 正常数据
		switch (position) {
		// Positions 0 to 2 are the fixed rows, and only row 0 hides its divider.
		case 0:
			holder.line.setVisibility(View.GONE);
			holder.key.setText(con.getResources().getString(R.string.custom_list0));
			holder.value.setText("democlub");
			holder.value.setTextColor(color_blue);
			break;
		case 1:
			holder.key.setText(con.getResources().getString(R.string.custom_list1));
			holder.value.setText("示例金融");
			holder.value.setTextColor(color_blue);
			break;
		case 2:
			holder.key.setText(con.getResources().getString(R.string.custom_list2));
			holder.value.setText("democlub");
			holder.value.setTextColor(color_blue);
			break;
		}

		// Hides the divider on the middle group rows, and only when at least three groups are
		// shown: with a count of 8, positions 4 to 6 hide it while 3 and 7 keep it.
		if (position > 3&&getCount()>5&&position<getCount()-1) {
			holder.line.setVisibility(View.GONE);
		}

		// Position p shows mqqgroup entry p-3, and only the first group row carries the heading
		// label.
		if (position > 2&&position<getCount()) {
			if(position==3){
				holder.key.setText("客服QQ群");
			}
			// Any failure here, such as an index past the list, is swallowed and leaves the value
			// empty with no click action.
			try {
				holder.value.setText(mqqgroup.get(position-3).getName()+"  "+mqqgroup.get(position-3).getNumber());
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						QQGroupUtil add=new QQGroupUtil();
						// Looks up mqqgroup when the click happens, so the group comes from the
						// list as it is at that moment.
						add.joinQQGroup(con, mqqgroup.get(position-3).getKey()); 
					}
				});
				if(position==3){
					final View show=holder.show;
					holder.show.setVisibility(View.VISIBLE);
					holder.show.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							try {
								// A size of 1 means collapsed, so this branch expands to every
								// parsed group with the arrow at -90; otherwise it collapses back
								// to the first group with the arrow at 90.
								if(mqqgroup.size()==1){
									mqqgroup.clear();
									show.setRotation(-90);
									for (int i = 0; i < qqgroup.size(); i++) {
										mqqgroup.add(qqgroup.get(i));
									}
								}else{
									show.setRotation(90);
									mqqgroup.clear();
									mqqgroup.add(qqgroup.get(0));
								}
							} catch (Exception e) {
							}
							// Redraws so getCount and the rows pick up the new size of mqqgroup.
							notifyDataSetChanged();
						}
					});
				}
			} catch (Exception e) {
			}
		
		} else {
			// Only the fixed rows reach here; their value text is captured now, then copied and
			// confirmed with a toast when tapped.
			final String s = holder.value.getText().toString();
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ClipboardUtil.copy(s, con);
					new WToast().makeText(con, "复制成功", 2000).show();
				}
			});
		}
		return convertView;
	}
}
