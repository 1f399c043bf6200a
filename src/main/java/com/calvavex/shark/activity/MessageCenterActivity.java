/*
 * Shows a paged message list with pull-to-refresh at both ends. onCreate wires a MessageAdapter to
 * the list and a ref listener, then setRefreshing triggers the first load. Pull-down requests page
 * 0 and replaces the list. Pull-up requests page mpage+1 and appends it, unless the page count
 * already shows nothing more, in which case a toast appears. requestData records each response's
 * page number and page count in mpage and mmaxpage.
 */
package com.calvavex.shark.activity;

import android.os.Bundle;
import android.os.Handler;

import com.calvavex.controller.view_controller.adapter.MessageAdapter;
import com.calvavex.model.entity.Message_s;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.GetMessageList;
import com.calvavex.shark.R;
import com.calvavex.view.dialog.WToast;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.concurrent.ThreadPoolExecutor;

public class MessageCenterActivity extends BaseActivity {
	PullToRefreshListView pull;
	MessageAdapter messageAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_center);

		pull = (PullToRefreshListView) findViewById(R.id.pullToRefresh);
		pull.setMode(PullToRefreshBase.Mode.BOTH);
		messageAdapter = new MessageAdapter(this, findViewById(R.id.image_data_null), getPool());

		pull.setAdapter(messageAdapter);

		pull.setOnRefreshListener(new ref(getPool(), messageAdapter, pull));
		pull.setRefreshing();
	}

	/**
	 * Both stay 0 until a response arrives. While mmaxpage is 0 the count is unknown, so pull-up
	 * always requests the next page.
	 */
	int mpage = 0;
	int mmaxpage = 0;

	private void requestData(final int page) {
		new GetMessageList().getTemplete(this, new RunnableInteface<Message_s>() {
			@Override
			public void getData(Message_s t) {
				try {
					mpage = t.getPager().getPageNumber();
				} catch (Exception e) {
				}
				try {
					mmaxpage = t.getPager().getPageCount();
				} catch (Exception e) {
				}
				try {
					// Page 0 replaces the adapter's contents, and any later page is appended to
					// them.
					if (page == 0) {
						messageAdapter.setData(t.getPager().getList());
					} else {
						messageAdapter.addData(t.getPager().getList());
					}
				} catch (Exception e) {
				}
				// Called on both the success and error paths, so the refresh indicator always
				// stops.
				pull.onRefreshComplete();
			}

			@Override
			public void error() {
				pull.onRefreshComplete();
				try {
					messageAdapter.CheckNullData();
				} catch (Exception e) {
				}
			}
		}, page).execute();
	}

	/**
	 * 下拉刷新更新adapter
	 */

	class ref implements PullToRefreshBase.OnRefreshListener2 {
		MessageAdapter pro = null;
		PullToRefreshListView p;
		ThreadPoolExecutor pool;

		public ref(ThreadPoolExecutor pool, MessageAdapter pro, PullToRefreshListView p) {
			this.pool = pool;
			this.p = p;
			this.pro = pro;
		}

		@Override
		public void onPullDownToRefresh(PullToRefreshBase arg0) {
			requestData(0);
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase arg0) {
			// Example: with mpage 3 and mmaxpage 3, 4 > 3 shows "no more". onRefreshComplete is
			// posted rather than called directly, so it runs after this listener returns.
			if (mmaxpage != 0 && mpage + 1 > mmaxpage) {
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						new WToast().makeText(MessageCenterActivity.this, "没有更多了", 1000).show();
						p.onRefreshComplete();
					}
				});

			} else {
				requestData(mpage + 1);
			}
		}
	}

}
