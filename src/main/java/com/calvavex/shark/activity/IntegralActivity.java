/*
 * Points screen that shows the user's point balance and a paged list of point records in a
 * PullToRefreshListView. Pulling down reloads from page 0, pulling up asks for the next page until
 * maxpage is reached. The static page and maxpage fields are overwritten from each successful
 * response and reset to 0 in onDestroy. Every request finishes by updating the empty-data image
 * and ending the refresh animation.
 */
package com.calvavex.shark.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.controller.view_controller.adapter.IntegralAdapter;
import com.calvavex.model.entity.integral.NewIntegralData;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.GetIntegralAdapter;
import com.calvavex.shark.R;
import com.calvavex.view.dialog.HttpDialog;
import com.calvavex.view.dialog.WToast;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class IntegralActivity extends BaseActivity {
	/**
	 * Static, so the value outlives a single screen; onDestroy sets both back to 0 so the next
	 * opening starts from page 0.
	 */
	public static int page = 0;
	public static int maxpage = 0;
	PullToRefreshListView pull;
	TextView integral;
	IntegralAdapter total;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integral);
		initview();
		initdata();

	}

	private void initdata() {
		setDataNullImgVisible(false);
		// Adapter, BOTH-direction pull mode and refresh listener are set up only once.
		if (total == null) {
			total = new IntegralAdapter(IntegralActivity.this);
			pull.setAdapter(total);
			pull.setMode(PullToRefreshBase.Mode.BOTH);
			pull.setOnRefreshListener(new ref());
		}
		try {
			// Shows the stored user's point count; if reading the user fails the balance shows
			// "0".
			integral.setText(""
					+ (new UserUtil(IntegralActivity.this).getUser().getPoint()));
		} catch (Exception e) {
			e.printStackTrace();
			integral.setText("0");
		}
		setDataNullImgVisible(false);
		OnRequestData(page);

	}

	@Override
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.button_now_integral:
			HttpDialog dia = new HttpDialog(IntegralActivity.this, null);
			dia.show();
			break;
		}
		super.OnClick(v);
	}

	private void initview() {
		integral = (TextView) findViewById(R.id.integral);
		pull = (PullToRefreshListView) findViewById(R.id.pull);
	}

	@Override
	protected void onDestroy() {
		page = 0;
		maxpage = 0;
		super.onDestroy();
	}

	class ref implements PullToRefreshBase.OnRefreshListener2 {

		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			setDataNullImgVisible(false);
			OnRequestData(0);
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {
			// A maxpage of 0 means no page count is known yet, so loading goes ahead; with page 3
			// and maxpage 3 the check 4 > 3 shows "no more" instead. The toast and
			// onRefreshComplete are posted to run after this callback returns.
			if (maxpage != 0 && page + 1 > maxpage) {
				new Handler().post(new Runnable() {

					@Override
					public void run() {
						new WToast().makeText(IntegralActivity.this, "没有更多了",
								1000).show();
						pull.onRefreshComplete();
					}
				});
			} else {
				setDataNullImgVisible(false);
				OnRequestData(page + 1);
			}
		}

	}

	/**
	 * The parameter shadows the static page field; the page actually stored comes from the
	 * server's reply in onSetData.
	 */
	public void OnRequestData(int page) {
		pull.setRefreshing();
		new GetIntegralAdapter().getTemplete(IntegralActivity.this, total,
				page, new RunnableInteface<NewIntegralData>() {

					@Override
					public void getData(NewIntegralData integralListObj) {
						try {
							// A failure inside onSetData is swallowed so the empty-data check and
							// refresh completion still run.
							onSetData(integralListObj);
						} catch (Exception e) {
						}
						checkDataNull();
						pull.onRefreshComplete();
					}

					@Override
					public void error() {
						checkDataNull();
						pull.onRefreshComplete();
					}
				}).execute();

	}

	private void checkDataNull() {
		try {
			if (total.getCount() == 0) {
				setDataNullImgVisible(true);
			} else {
				setDataNullImgVisible(false);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * A response with pageNo 0 or 1 replaces the list, higher pages append; if pageNo cannot be
	 * parsed, page keeps its previous value and that value picks replace or append.
	 */
	public void onSetData(NewIntegralData data) throws Exception {
		if (data.isSuccess()) {
			try {
				maxpage = Integer.parseInt((data.getData().getMaxPage()));
			} catch (Exception e) {
			}
			try {
				page = Integer.parseInt(data.getData().getPageNo());
			} catch (Exception e) {
			}
			if (page <= 1) {
				try {
					total.setData(data.getData().getItems());
				} catch (Exception e) {
				}
			} else {
				try {
					total.addData(data.getData().getItems());
				} catch (Exception e) {
				}
			}
		} else {
			Toast.makeText(IntegralActivity.this, "" + data.getErrorMsg(),
					Toast.LENGTH_LONG).show();
		}
	}
}
