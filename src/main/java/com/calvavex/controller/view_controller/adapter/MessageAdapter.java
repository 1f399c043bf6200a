/*
 * Shows user messages with a title, content, creation time, a read or unread dot and an optional
 * jump icon. Tapping a row either toggles the content's show flag or, when the message has a URL,
 * opens WebActivity with that URL plus userKey and os query parameters. Both paths call
 * requstFlag, which reports the read through GetReadUserMessage when needed, marks the message
 * read and redraws. The empty-state image inside the page view is hidden on construction and shown
 * or hidden by CheckNullData and Rest, which callers must call on their own.
 */
package com.calvavex.controller.view_controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvavex.controller.util.TimeTool;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.entity.Message_item;
import com.calvavex.model.runnable.templete.GetReadUserMessage;
import com.calvavex.shark.R;
import com.calvavex.shark.activity.WebActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 
 * ListView消息列表adapter
 */
public class MessageAdapter extends BaseAdapter{
	List<Message_item> lis=new ArrayList<Message_item>();
	Context con;
	LayoutInflater inf;
	/**
	 * The empty-data image found inside the page view.
	 */
	View img;
	View pag;
	ThreadPoolExecutor pool;
	public MessageAdapter(Context con,View pag,ThreadPoolExecutor pool) {
		super();
		this.con = con;
		this.inf = LayoutInflater.from(con);
		this.pag=pag;
		img=pag.findViewById(R.id.image_data_null);
		img.setVisibility(View.GONE);
		this.pool=pool;
	}
	
	/**
	 * A null list becomes an empty one so getCount and addData keep working.
	 */
	public void setData(List<Message_item> li){
		lis=li;
		if(lis==null){
			lis=new ArrayList<Message_item>();
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Appends li in reverse order: [a, b, c] is added as c, b, a after the existing entries.
	 */
	public void addData(List<Message_item> li) {
		for (int i = 0; i < li.size(); i++) {
			lis.add(li.get(li.size()-1-i));
		}
		notifyDataSetChanged();
	}
	/**
	 * setData and addData do not touch the image, so this must be called after data changes.
	 */
	public void CheckNullData(){
		if(lis.size()==0){
			img.setVisibility(View.VISIBLE);
		}else{
			img.setVisibility(View.GONE);
		}
	}
	
	public void Rest(){
		img.setVisibility(View.GONE);
	}
	
	@Override
	public int getCount() {
		return lis.size();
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
	public View getView(final int position, View view, ViewGroup p) {
		ViewHolder holder=new ViewHolder();
		if(holder==null||view==null){
			view=inf.inflate(R.layout.item_message, null);
			holder.rela=(RelativeLayout) view.findViewById(R.id.rela);
			holder.red=(ImageView) view.findViewById(R.id.red);
			holder.img_jump=(ImageView) view.findViewById(R.id.img_jump);
			holder.text_1=(TextView) view.findViewById(R.id.text_1);
			holder.text_2=(TextView) view.findViewById(R.id.text_2);
			holder.text_3=(TextView) view.findViewById(R.id.textView_long_day);
			holder.top_line=view.findViewById(R.id.top_line);
			holder.bottom_line=view.findViewById(R.id.bottom_line);
			view.setTag(holder);
		}else{
			holder=(ViewHolder) view.getTag();
		}
		holder.text_1.setText("");
		holder.text_2.setText("");
		holder.text_3.setText("");
		holder.img_jump.setVisibility(View.GONE);
		// Restores the dot's full opacity on recycled rows.
		holder.red.setAlpha(1f);
		
		try {
			holder.text_1.setText(lis.get(position).getTitle());
		} catch (Exception e) {
		}
		try {
			holder.text_2.setText(lis.get(position).getContent());
		} catch (Exception e) {
		}
		try {
			holder.text_3.setText(TimeTool.getDateAndTime(lis.get(position).getCreateDate()));
		} catch (Exception e) {
		}
		try {
			// Only the exact string "true" counts as read; null, "" or "false" show the unread
			// dot.
			if("true".equals(lis.get(position).getReadFlag())){
				holder.red.setImageResource(R.drawable.image_red_point_def);
			}else{
				holder.red.setImageResource(R.drawable.image_red_point);
			}
		} catch (Exception e) {
		}
		try {
			final TextView txt=holder.text_2;
			// A false show flag collapses the content to two lines with an ending ellipsis, and
			// true lets it wrap over all its lines.
			if(!lis.get(position).getShow()){
				txt.setEllipsize(TextUtils.TruncateAt.END);
				txt.setMaxLines(2);
			}else{
				txt.setEllipsize(null);
				txt.setSingleLine(false);
			}
			
			holder.rela.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view){
					int height = txt.getHeight();
					// The click flips the stored show flag, and requstFlag then redraws, so the
					// rebind lays out the text from the new flag.
					if(lis.get(position).getShow()){
						int lineCount = txt.getLineCount();
						txt.setEllipsize(null);
						txt.setSingleLine(false);
						lis.get(position).setShow(false);
					}else {
						txt.setEllipsize(TextUtils.TruncateAt.END);
						txt.setMaxLines(2);
						lis.get(position).setShow(true);
					}
					requstFlag(position);
				}
			});
		} catch (Exception e) {
		}
		//跳转
		try {
			String url = lis.get(position).getUrl();
			// An empty URL keeps the toggle listener, and a null URL throws and is caught, which
			// also keeps it; a URL "page" becomes "page?userKey=KEY&os=Android".
			if(!url.equals("")){
				url += "?userKey="+new UserUtil(con).getUserKey()+"&os=Android";
				final String murl=url;
				holder.img_jump.setVisibility(View.VISIBLE);
				// Replaces the toggle listener, so rows with a URL open the page instead of
				// expanding.
				holder.rela.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						con.startActivity(new Intent(con,WebActivity.class).putExtra("url", murl));
						requstFlag(position);
					}
				});
				
			}
		} catch (Exception e) {
		}
		// 横线
		if (lis.size() > 1) {
			// With more than one row, the first row hides its top line, the last row hides its
			// bottom line, and middle rows show both.
			if (position == 0) {
				holder.top_line.setAlpha(0);
				holder.bottom_line.setAlpha(1);
			} else if (position == getCount() - 1) {
				holder.bottom_line.setAlpha(0);
				holder.top_line.setAlpha(1);
			} else {
				holder.bottom_line.setAlpha(1);
				holder.top_line.setAlpha(1);
			}
		}else{
			// A single row, or an empty list, shows neither line.
			holder.bottom_line.setAlpha(0);
			holder.top_line.setAlpha(0);
		}
		return view;
	}
	
	/**
	 * Sends the read request only when the flag is null, "" or "false". The flag is then set to
	 * "true" locally whether or not the request succeeds, and the whole list redraws.
	 */
	protected void requstFlag(int position) {
		Message_item ms = lis.get(position);
		//读取该消息
		try {
			if (ms.getReadFlag() == null) {
				new GetReadUserMessage().getTemplete(con, ms.getId()).execute();
			} else if (ms.getReadFlag().equals("") || ms.getReadFlag().equals("false")) {
				new GetReadUserMessage().getTemplete(con, ms.getId()).execute();
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		ms.setReadFlag("true");
		lis.set(position, ms);// 修改
		notifyDataSetChanged();
	}
	
	class ViewHolder{
		RelativeLayout rela;
		ImageView red;
		ImageView img_jump;
		TextView text_1;
		TextView text_2;
		TextView text_3;
		View top_line;
		View bottom_line;
	}

}
