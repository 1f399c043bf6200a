/*
 * Shows the server's daily asset reports as a paged pull-to-refresh list, filtered by a day range
 * picked from a dropdown popup. Every load goes through refresh, whose GetAssetsReportOfDay
 * callback passes the result to DealData. DealData stores the page counters and replaces or
 * appends adapter rows, then DealComplete switches the empty-data image and ends the refresh
 * spinner. The fields page, maxpage and days are shared by all of these: pull-down and a popup
 * choice restart from page 0, and pull-up asks for page + 1 until maxpage is passed. onResume
 * repeats the request for the current page and range.
 */
package com.calvavex.shark.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvavex.controller.public_method.ShowLinkErrorDialog;
import com.calvavex.controller.util.Font;
import com.calvavex.controller.view_controller.adapter.YesterDayIncomeAdapter;
import com.calvavex.model.entity.TotalAssets;
import com.calvavex.model.entity.list;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.GetAssetsReportOfDay;
import com.calvavex.shark.R;
import com.calvavex.view.BasePopupWindows;
import com.calvavex.view.dialog.AAlertDialog;
import com.calvavex.view.dialog.WToast;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class MyIncomeActivity extends BaseActivity {

	PullToRefreshListView pull;
	TextView select_text;
	/**
	 * Page number last reported by the server, not a count of loaded rows; 0 means nothing has
	 * loaded yet.
	 */
	public int page = 0;
	/**
	 * 0 means the page count is still unknown, and the pull-up check then places no limit.
	 */
	public int maxpage = 0;
	RelativeLayout select;
	YesterDayIncomeAdapter total;
	/**
	 * Range sent with each request: -1, 7 and 30 match button1, button2 and button3 of the popup,
	 * and -1 is the starting choice.
	 */
	int days = -1;
	TextView text_income;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_income);
		initview();
		initAdapter();
	}

	@Override
	public void onResume() {
		super.onResume();
		refresh(page, days);
	}

	private void initAdapter() {
		setDataNullImgVisible(false);
		// The null check keeps a second call from building another adapter and listener.
		if (total == null) {
			total = new YesterDayIncomeAdapter(this);
			pull.setAdapter(total);
			pull.setMode(PullToRefreshBase.Mode.BOTH);
			pull.setOnRefreshListener(new ref());
		}
		// The spinner stays visible until DealComplete calls onRefreshComplete.
		pull.setRefreshing();
		select.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View basev) {
				BasePopupWindows pop = new BasePopupWindows(MyIncomeActivity.this, R.layout.popwindow_yesterdayincome_listpop) {
					@Override
					protected void onCreate(View v) {
						final Button bt1 = (Button) v.findViewById(R.id.button1);
						final Button bt2 = (Button) v.findViewById(R.id.button2);
						final Button bt3 = (Button) v.findViewById(R.id.button3);
						bt1.setOnClickListener(getClic());
						bt2.setOnClickListener(getClic());
						bt3.setOnClickListener(getClic());
						// Marks the button for the range now in use, so the popup opens showing
						// the current choice.
						switch (MyIncomeActivity.this.days) {
						case -1:
							bt1.setTextColor(0xFFFF6F42);
							break;
						case 7:
							bt2.setTextColor(0xFFFF6F42);
							break;
						case 30:
							bt3.setTextColor(0xFFFF6F42);
							break;

						default:
							break;
						}
						super.onCreate(v);
					}

					// Returns a new listener on each call, but all three buttons share the same
					// logic, keyed by view id.
					public View.OnClickListener getClic() {
						return new View.OnClickListener() {
							@Override
							public void onClick(View v) {

								switch (v.getId()) {
								case R.id.button1:
									MyIncomeActivity.this.days = -1;
									break;
								case R.id.button2:
									MyIncomeActivity.this.days = 7;
									break;
								case R.id.button3:
									MyIncomeActivity.this.days = 30;
									break;

								default:
									break;
								}
								select_text.setText(((Button) v).getText().toString());
								// Page goes back to 0 so the new range starts at its first page;
								// DealData then replaces the rows instead of appending them.
								MyIncomeActivity.this.page = 0;
								refresh(MyIncomeActivity.this.page, MyIncomeActivity.this.days);
								dismiss();
							}
						};
					}
				};
				pop.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
				pop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
				pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {

						// On dismissal the arrow turns back to 0 degrees, undoing the 180-degree
						// turn made when the popup opened.
						ImageView img = (ImageView) basev.findViewById(R.id.image_rotation);
						ObjectAnimator.ofFloat(img, "rotation", 0f).setDuration(300).start();
					}
				});
				pop.showAsDropDown(basev);
				ImageView img = (ImageView) basev.findViewById(R.id.image_rotation);
				ObjectAnimator.ofFloat(img, "rotation", 0f, 180f).setDuration(300).start();

			}
		});
	}

	/**
	 * A failed response shows the server message and passes -1 to DealComplete, which stops the
	 * spinner but leaves the empty-image state as it was. Each later step has its own try, so a
	 * missing part of the response keeps the old values: if getData() throws, maxpage, page and
	 * the rows all stay unchanged.
	 */
	private void DealData(TotalAssets totalAssets) {
		try {
			if (!totalAssets.isSuccess()) {
				new AAlertDialog(this).setMessage("" + totalAssets.getErrorMsg()).setButton("确定", null).show();
				DealComplete(-1);
				return;
			}
		} catch (Exception e) {
		}
		try {
			maxpage = totalAssets.getData().getMaxPage();
		} catch (Exception e) {
		}
		try {
			page = totalAssets.getData().getPageNo();
		} catch (Exception e) {
		}
		try {
			// Example: pull-down asks for page 0, the server answers pageNo 1, and the list is
			// replaced; the next pull-up asks for 2 and its rows are appended.
			if (page <= 1) {
				total.setData(new ArrayList<list>(totalAssets.getData().getItems()));
			} else {
				total.addData(new ArrayList<list>(totalAssets.getData().getItems()));
			}
		} catch (Exception e) {
		}

		// A count of 0 shows the empty-data image.
		DealComplete(total.getCount());

	}

	private void initview() {

		select = (RelativeLayout) findViewById(R.id.select);
		pull = (PullToRefreshListView) findViewById(R.id.pull);
		select_text = (TextView) findViewById(R.id.select_text);
		text_income = (TextView) findViewById(R.id.text_income);
		text_income.setTypeface(Font.getFont(this));

	}

	@Override
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	protected void onDestroy() {
		page = 0;
		maxpage = 0;
		super.onDestroy();
	}

	/**
	 * Only 0 shows the image and only positive counts hide it; -1 from the failure paths changes
	 * neither.
	 */
	private void DealComplete(int count) {
		if (count == 0) {
			setDataNullImgVisible(true);
		} else if (count > 0) {
			setDataNullImgVisible(false);
		}
		pull.onRefreshComplete();
	}

	private void refresh(int _page, int _days) {
		new GetAssetsReportOfDay().getTemple(this, _page, _days, new RunnableInteface<TotalAssets>() {

			@Override
			public void getData(TotalAssets totalAssets) {
				DealData(totalAssets);
			}

			@Override
			public void error() {
				new ShowLinkErrorDialog(MyIncomeActivity.this);
				DealComplete(-1);
			}
		}).execute();
	}

	class ref implements PullToRefreshBase.OnRefreshListener2 {

		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			// Pull-down always asks for page 0 of the current range, so DealData replaces the
			// rows.
			refresh(0, days);
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {
			// Example: with maxpage 3 and page 3, 3 + 1 > 3, so no request is sent. The toast and
			// onRefreshComplete are posted to run after this listener call returns.
			if (maxpage != 0 && page + 1 > maxpage) {// 当前的条数+1与请求的条数比较，说明已经没有更多了
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						new WToast().makeText(MyIncomeActivity.this, "没有更多了", 1000).show();
						pull.onRefreshComplete();
					}
				});
				return;
			}
			refresh(page + 1, days);
		}
	}

}
