/*
 * Shows the user's trade list as a pull-to-refresh list loaded page by page. OnRequestData asks
 * for page "1" and replaces the adapter rows, while pull-up asks for page_no + 1 and appends. Each
 * successful response splits detail_list on '|' into rows and stores page_no and max_item from the
 * response. Every outcome then ends the spinner and calls DealComplete, which sets the empty-data
 * image and background by the row count. The pull-up check assumes 20 items per page.
 */
package com.calvavex.shark.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.calvavex.controller.view_controller.adapter.OrderAdapter;
import com.calvavex.model.entity.tradesObj;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.GetOrderList;
import com.calvavex.shark.R;
import com.calvavex.view.dialog.WToast;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class OrderActivity extends BaseActivity {
	PullToRefreshListView list;
	LinearLayout title;
	RelativeLayout real;
	OrderAdapter order = null;
	/**
	 * Page number from the last successful response; max_item is the total item count the server
	 * reports.
	 */
	int page_no = 1;
	int max_item;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);
		initview();
		initdata();
	}

	private void initdata() {
		list.setAdapter(new OrderAdapter(this));
		order = new OrderAdapter(this);
		list.setAdapter(order);
		ref refr = new ref();
		list.setMode(PullToRefreshBase.Mode.BOTH);
		list.setOnRefreshListener(refr);
		setDataNullImgVisible(false);
		OnRequestData();
	}

	private void initview() {
		title = (LinearLayout) findViewById(R.id.title);
		list = (PullToRefreshListView) findViewById(R.id.pullToRefresh);
		real = (RelativeLayout) findViewById(R.id.real);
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

	private void DealComplete() {
		int count = 0;
		try {
			// If reading the count throws, count stays 0 and the list is shown as empty.
			count = order.getCount();
		} catch (Exception e) {
		}

		// An empty list shows the empty-data image on a grey background; any rows give a white
		// background.
		if (count == 0) {
			setDataNullImgVisible(true);
		} else {
			setDataNullImgVisible(false);
		}
		if (count == 0) {
			real.setBackgroundColor(0xffe4e4e4);
		} else {
			real.setBackgroundColor(0xffffffff);
		}
	}

	private void OnRequestData() {
		GetOrderList getOrderList = new GetOrderList();
		RunnableInteface<tradesObj> callback = new RunnableInteface<tradesObj>() {
			public void getData(tradesObj data) {
				JSON.toJSONString(data);
				try {
					if (data.getResponse_code().equals("APPLY_SUCCESS")) {
						String detailList = data.getDetail_list();
						// Rows are separated by '|'. split takes a regex, so the pipe is escaped,
						// and trailing empty entries are dropped; an empty list gives no row.
						String[] lis = detailList.isEmpty() ? new String[0] : detailList.split("\\|");
						// A non-numeric page or total makes parseInt throw; the catch calls
						// error(), and the rows and the earlier counters stay as they were.
						page_no = Integer.parseInt(data.getPage_no());
						max_item = Integer.parseInt(data.getTotal_item());
						order.setData(lis);
					} else {
						// A response code other than APPLY_SUCCESS ends the refresh and shows the
						// server's message.
						error();
						Toast.makeText(OrderActivity.this, "" + data.getResponse_message(), Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					error();
				}
				list.onRefreshComplete();
				DealComplete();
			}

			@Override
			public void error() {
				list.onRefreshComplete();
				DealComplete();
			}
		};
		// Always page "1", so both the first load and pull-down replace the rows.
		getOrderList.getTemplete(this, "1", callback).execute();

	}

	class ref implements PullToRefreshBase.OnRefreshListener2 {

		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			OnRequestData();
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {
			// Example: page_no 2 and max_item 35 give 2 * 20 = 40 >= 35, so no request is sent. A
			// page_no of 0 skips the check and loads page 1.
			if (page_no != 0 && page_no * 20 >= max_item) { // 已加载的条数不少于总条数，说明已经没有更多了
				Handler handler = new Handler();
				handler.post(new Runnable() {
					@Override
					public void run() {
						new WToast().makeText(OrderActivity.this, "没有更多了", 1000).show();
						list.onRefreshComplete();
					}
				});
			} else {
				GetOrderList getOrderList = new GetOrderList();
				RunnableInteface<tradesObj> callback = new RunnableInteface<tradesObj>() {
					public void getData(tradesObj data) {
						JSON.toJSONString(data);

						try {
							if (data.getResponse_code().equals("APPLY_SUCCESS")) {
								String detailList = data.getDetail_list();
								String[] lis = detailList.split("\\|");
								page_no = Integer.parseInt(data.getPage_no());
								max_item = Integer.parseInt(data.getTotal_item());
								order.addData(lis);
							} else {
								error();
								Toast.makeText(OrderActivity.this, "" + data.getResponse_message(), Toast.LENGTH_LONG).show();
							}
						} catch (Exception e) {
							error();

						}
						list.onRefreshComplete();

						DealComplete();
					}

					@Override
					public void error() {
						list.onRefreshComplete();
						DealComplete();
					}
				};
				// Addition runs left to right, so page_no 2 becomes 2 + 1 = 3 before it is turned
				// into the string "3".
				getOrderList.getTemplete(OrderActivity.this, page_no + 1 + "", callback).execute();
			}
		}

	}
}
