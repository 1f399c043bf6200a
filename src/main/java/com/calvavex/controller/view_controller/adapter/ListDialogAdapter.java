/*
 * Supplies rows for a wheel picker from a list of ListDialogItem. Each row shows a first text and
 * a second text that is hidden when empty. getItem inflates a row or reuses one, then fills it.
 * Observer registration keeps nothing, so changes to the list notify no one.
 */
package com.calvavex.controller.view_controller.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvavex.model.entity.ListDialogItem;
import com.calvavex.shark.R;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

public class ListDialogAdapter implements WheelViewAdapter {
	List<ListDialogItem> items=new ArrayList<ListDialogItem>();
	Context con;
	public ListDialogAdapter(Context con,List<ListDialogItem> lists) {
		super();
		this.con = con;
		// Holds the caller's list without copying it, so rows reflect later changes to it.
		this.items=lists;
	}

	@Override
	public int getItemsCount() {
		return items.size();
	}

	@Override
	public View getItem(int position, View convertView, ViewGroup parent) {
		// A fresh holder is made on every call, and on reuse it is swapped for the one stored in
		// the row's tag.
		ViewHolder holder = new ViewHolder();
		if (holder == null || convertView == null) {
			convertView = LayoutInflater.from(con).inflate(
					R.layout.item_listdialog, null);
			holder.first=(TextView) convertView.findViewById(R.id.textView_first);
			holder.next=(TextView) convertView.findViewById(R.id.textView_next);
			holder.rela=(RelativeLayout) convertView.findViewById(R.id.rela);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.first.setText("");
		holder.next.setText("");
		// Clears any listener that an earlier binding left on the row's layout.
		holder.rela.setOnClickListener(null);
		holder.first.setText(items.get(position).getFirst());
		holder.next.setText(items.get(position).getNext());
		// An empty second text hides its view so the first text stands alone; the else branch
		// shows it again on recycled rows.
		if(holder.next.getText().toString().equals("")){
			holder.next.setVisibility(View.GONE);
		}else{
			holder.next.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
	
	class ViewHolder{
		TextView first;
		TextView next;
		RelativeLayout rela;
	}
	
	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		return convertView;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {

	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {

	}

}
