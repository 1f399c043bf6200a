/*
 * Lists bound bank cards from strings of the form card^bankCode^bankName, followed by one extra
 * row that opens the add-card screen. Each card row gets the bank's name and icon from BankUtil by
 * bank code and shows the third field as info. Its unbind button opens the unbundling screen with
 * the card id. Both row kinds are inflated on every bind.
 */
package com.calvavex.controller.view_controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvavex.controller.util.BankUtil;
import com.calvavex.shark.R;
import com.calvavex.shark.activity.AddBankActivity;
import com.calvavex.shark.activity.UnbundlingActivity;

public class BankAdapter extends BaseAdapter {

	Context con = null;
	LayoutInflater inf = null;
	String[] list;

	public BankAdapter(Context con) {
		this.con = con;
		inf = LayoutInflater.from(con);
	}
	
	/**
	 * Keeps the caller's array; a null array gives zero rows, otherwise one row a card and the "add card" row.
	 */
	public void setData(String[] lis){
		// Keeps the caller's array; getView reads it by position, so it must stay unchanged while
		// shown.
		list = lis;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Example: two cards give three rows, with positions 0 and 1 for the cards and 2 for the
		// add row.
		return list==null?0:list.length+1;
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
		
		ViewHolder holder = null;
		
		
		// Positions below the array length are cards; the one just past the end is the add row.
		if (position<list.length) {
		
			// holder is still null here, so this branch always runs and a new card row is inflated
			// on each call.
			if (holder == null || convertView == null || holder.name == null || holder.number == null || holder.info == null || holder.img == null) {
				convertView = inf.inflate(R.layout.item_card, null);
				holder = new ViewHolder();
				holder.name = (TextView) convertView.findViewById(R.id.text_card0);
				holder.info = (TextView) convertView.findViewById(R.id.text_card2);
				holder.img = (ImageView) convertView.findViewById(R.id.imageView_img);
				holder.unbind = (Button) convertView.findViewById(R.id.unbind);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			holder.name.setText("");
			holder.info.setText("");
			
			// card^bankCode^bankName
			final String[] split = list[position].split("\\^");
			
			
			
			

			try {
				// A string with fewer fields throws ArrayIndexOutOfBoundsException here, which
				// leaves the text blank.
				holder.name.setText(BankUtil.getName(split[1]));
			} catch (Exception e) {
			}
			
			
			
			try {
				holder.info.setText(split[2]);
			} catch (Exception e) {
			}
			
			// Unlike the text lookups, this call is unguarded, so every entry must have a bank
			// code after the first ^.
			holder.img.setImageResource(BankUtil.getDrawable(split[1]));
			
			holder.unbind.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						// split is captured by the listener, so the card id sent is the first
						// field of this row's own string.
						con.startActivity(new Intent(con, UnbundlingActivity.class).putExtra("CARD_ID", split[0]));
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
			});
			
		} else {
			// The add row ignores convertView and is inflated anew each time.
			convertView = inf.inflate(R.layout.item_addbank, null);
			convertView.setOnClickListener(null);
			
			RelativeLayout add = (RelativeLayout) convertView.findViewById(R.id.button_addbank);
			
			add.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					con.startActivity(new Intent(con, AddBankActivity.class));
				}
			});
			// The inner button handles the tap; the row itself is only made clickable.
			convertView.setClickable(true);
		}

		return convertView;
	}

	class ViewHolder {
		TextView name;
		TextView number;
		ImageView img;
		TextView info;
		Button unbind;
	}

}
