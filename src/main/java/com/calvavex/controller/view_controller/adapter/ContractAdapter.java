/*
 * Lists related contracts by title, with the first row labelled "相关合同:" as a heading, and opens a
 * contract in the web screen on tap. The URL comes from the address helper in CacheCenter, built
 * from the id given through setId, the tapped protocol's id and the user key. setProtocols
 * replaces the list without notifying, so the caller must refresh the list view.
 */
package com.calvavex.controller.view_controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.protocols;
import com.calvavex.shark.R;
import com.calvavex.shark.activity.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class ContractAdapter extends BaseAdapter {

	List<protocols> protocols = new ArrayList<>();
	Context con;
	/**
	 * Id of the owning record, put into every contract URL; it is empty until setId is called.
	 */
	String id = "";

	public ContractAdapter(Context con) {
		this.con = con;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<protocols> getProtocols() {
		return protocols;
	}

	public void setProtocols(List<protocols> protocols) {
		// Adopts the caller's list with no notifyDataSetChanged, so rows change only when the list
		// view is refreshed.
		this.protocols = protocols;
	}

	@Override
	public int getCount() {
		return protocols.size();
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

		// Inflates a row only when none is recycled; otherwise it swaps in the holder stored in
		// the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(con).inflate(R.layout.item_contract, null);
			holder.txt = (TextView) convertView.findViewById(R.id.txt);
			holder.xght = (TextView) convertView.findViewById(R.id.xght);
			holder.rela = (RelativeLayout) convertView.findViewById(R.id.rela);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.txt.setText("");
		
		try {
			holder.txt.setText(protocols.get(position).getTitle());
		} catch (Exception e) {
		}

		// Only row 0 shows the heading; other rows clear it, because a recycled row may still
		// carry it.
		if (position == 0) {
			holder.xght.setText("相关合同:");
		} else {
			holder.xght.setText("");
		}
		
		holder.rela.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Read when tapped from the current list, so a list swapped in after binding
				// supplies that list's entry.
				String protocolId = protocols.get(position).getId();
				
					con.startActivity(new Intent().setClass(con,
						WebActivity.class).putExtra(
						"url",
						CacheCenter.getAdress().getContract(con,
								id, protocolId,
								new UserUtil(con).getUserKey())));
				
			}
		});
		

		return convertView;
	}

	class ViewHolder {
		TextView txt;
		TextView xght;
		RelativeLayout rela;
	}

}
