/*
 * Lists announcements with name, content, date and a red dot that shows whether each one has been
 * read. Read marks live in a local table through DaoUtil, keyed by REDFLAG plus the announcement
 * id. setData copies the given items into the adapter's own list, while the empty-data view found
 * inside pag changes only when CheckNullData or Rest is called. Tapping a row marks it read and
 * refreshes. Rows without a URL also switch between a two-line ellipsized view and the full
 * content, driven by each item's show flag. AllRead hands the list to a background task and
 * refreshes when that task finishes.
 */
package com.calvavex.controller.view_controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Dao.DaoUtil;
import com.calvavex.model.entity.info.announcement;
import com.calvavex.model.entity.table.Table_local_announcement;
import com.calvavex.model.runnable.task.SetAllReadAnnouncement;
import com.calvavex.shark.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class AnnouncementAdapter extends BaseAdapter {

	/**
	 * Key prefix: the stored key is this text followed by the announcement id, e.g. "REDFLAG" plus
	 * id 12 gives "REDFLAG12".
	 */
	public final static String REDFLAG = "REDFLAG";// 是否点击的判断标记，存于数据库
	public final static String REDFLAG_TRUE = "true";// 已点击时存储的值

	/**
	 * Owned by the adapter: setData copies into it instead of keeping the caller's list.
	 */
	List<announcement> lis = new ArrayList<announcement>();
	Context con;
	LayoutInflater inf;
	ThreadPoolExecutor pool;
	View img;
	View pag;
	DaoUtil daoUtil = null;

	public AnnouncementAdapter(Context con, View pag, ThreadPoolExecutor pool) {
		this.con = con;
		inf = LayoutInflater.from(con);

		this.pag = pag;
		// The empty-data view must exist inside pag; it starts hidden.
		this.img = pag.findViewById(R.id.image_data_null);
		img.setVisibility(View.GONE);

		this.pool = pool;

		// 通知公告的阅读列表
		daoUtil = new DaoUtil(con, Table_local_announcement.class);
	}

	public void setData(List<announcement> li) {
		// Clears first, so a null li leaves the list empty and then throws; later changes to the
		// caller's list do not reach the rows.
		lis.clear();
		for (int i = 0; i < li.size(); i++) {
			lis.add(li.get(i));
		}
		notifyDataSetChanged();
	}

	/**
	 * setData does not call this, so callers run it after loading to show or hide the empty view.
	 */
	public void CheckNullData() {
		if (lis.size() == 0) {
			img.setVisibility(View.VISIBLE);
		} else {
			img.setVisibility(View.GONE);
		}

	}

	/**
	 * 隐藏空数据提示
	 */
	public void Rest() {
		img.setVisibility(View.GONE);
	}

	@Override
	public int getCount() {
		return lis.size();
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
		// The new holder is never null, so only convertView decides between reusing the tagged
		// holder and inflating a fresh row.
		if (holder != null && convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = inf.inflate(R.layout.item_announcement, null);
			holder.rela = (RelativeLayout) convertView.findViewById(R.id.rela);
			holder.red = (ImageView) convertView.findViewById(R.id.red);
			holder.img_jump = (ImageView) convertView.findViewById(R.id.img_jump);
			holder.text_1 = (TextView) convertView.findViewById(R.id.text_1);
			holder.text_2 = (TextView) convertView.findViewById(R.id.text_2);
			holder.text_3 = (TextView) convertView.findViewById(R.id.textView_long_day);
			holder.top_line = convertView.findViewById(R.id.top_line);
			holder.bottom_line = convertView.findViewById(R.id.bottom_line);
			convertView.setTag(holder);
		}

		// Resets a recycled row's text, jump icon and dot before this item is bound.
		holder.text_1.setText("");
		holder.text_2.setText("");
		holder.text_3.setText("");
		holder.img_jump.setVisibility(View.GONE);
		holder.red.setAlpha(1.0f);

		try {
			holder.text_1.setText(lis.get(position).getMessageName());
		} catch (Exception e) {
		}

		try {
			holder.text_2.setText(lis.get(position).getContent());
		} catch (Exception e) {
		}
		try {
			holder.text_3.setText(lis.get(position).getUpdateDate());
		} catch (Exception e) {
		}
		try {
			// A missing flag reads as "", so it and any stored value other than "true" show the
			// unread dot.
			if (daoUtil.getString(REDFLAG + lis.get(position).getIID(), "").equals(REDFLAG_TRUE)) {
				holder.red.setImageResource(R.drawable.image_red_point_def);
			} else {
				holder.red.setImageResource(R.drawable.image_red_point);
			}
		} catch (Exception e) {

		}
		try {
			final TextView txt = holder.text_2;
			// show false renders collapsed to two lines with an ellipsis; show true renders the
			// full text.
			if (!lis.get(position).isShow()) {
				// 折叠
				txt.setEllipsize(TextUtils.TruncateAt.END);
				txt.setMaxLines(2);
			} else {
				// 展开
				txt.setEllipsize(null);
				txt.setSingleLine(false);

			}

			holder.rela.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Flips the item's show flag and marks it read; notifyDataSetChanged rebinds
					// the row, and getView then sets the line mode from the new flag.
					if (lis.get(position).isShow()) {
						txt.getLineCount();
						txt.setEllipsize(null);
						txt.setSingleLine(false);
						lis.get(position).setShow(false);
					} else {
						txt.setEllipsize(TextUtils.TruncateAt.END);
						txt.setMaxLines(2);
						lis.get(position).setShow(true);
					}
					
					requstFlag(position);

					notifyDataSetChanged();
					
				}
			});
		} catch (Exception e) {
		}

		try {

			// A non-empty URL adds the jump icon and a listener that replaces the toggle one, so a
			// tap there only marks the item read; a null URL throws here and the toggle listener
			// stays.
			String url = lis.get(position).getUrl();
			if (!url.equals("")) {

				url = url + "?userKey=" + new UserUtil(con).getUserKey() + "&os=Android";
				holder.img_jump.setVisibility(View.VISIBLE);

				holder.rela.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						requstFlag(position);
						notifyDataSetChanged();
					}
				});
			}
		} catch (Exception e) {

		}

		// Hides the top divider on the first row and the bottom one on the last. With three items:
		// row 0 shows only the bottom, row 1 both, row 2 only the top. Zero or one item hides
		// both.
		if (lis.size() > 1) {
			if (position == 0) {
				holder.top_line.setAlpha(0f);
				holder.bottom_line.setAlpha(1f);
			} else if (position == getCount() - 1) {
				holder.bottom_line.setAlpha(0f);
				holder.top_line.setAlpha(1f);
			} else {
				holder.bottom_line.setAlpha(1f);
				holder.top_line.setAlpha(1f);
			}
		} else {
			holder.bottom_line.setAlpha(0f);
			holder.top_line.setAlpha(0);
		}

		return convertView;
	}

	/**
	 * 点击记标志位
	 */
	private void requstFlag(int position) {
		// Errors are swallowed, so a failed save leaves the item showing as unread.
		try {
			announcement ms = lis.get(position);
			daoUtil.saveData(REDFLAG + ms.getIID(), REDFLAG_TRUE);
		} catch (Exception e) {
		}
	}

	public void AllRead() {

		// The task receives the adapter's own list, and notifyDataSetChanged runs in onPostExecute
		// so the dots rebind once the task is done.
		new SetAllReadAnnouncement(daoUtil, lis) {
			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				notifyDataSetChanged();
			}
		}.execute();

	}

	class ViewHolder {

		ImageView red;
		TextView text_1;
		TextView text_2;
		ImageView img_jump;
		RelativeLayout rela;

		TextView text_3;

		View top_line;
		View bottom_line;
	}
}
