/*
 * Shows a paged list of asset records, filtered by a status chosen from a popup, with
 * pull-to-refresh in both directions. Every resume reloads page 1 through getdata. Pull-down
 * requests page 1, and pull-up requests page + 1 unless maxpage shows there are no more pages.
 * Each response goes through Complete, which stores page and maxpage from the response and then
 * replaces or appends the adapter items. page and maxpage are static, so all instances share them,
 * and onDestroy resets both.
 */
package com.calvavex.shark.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvavex.controller.view_controller.adapter.TotalAssetsAdapter;
import com.calvavex.model.entity.TotalAssets;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.GetAssetsReport;
import com.calvavex.shark.R;
import com.calvavex.view.BasePopupWindows;
import com.calvavex.view.dialog.WToast;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class AssetsReportActivity extends BaseActivity {
	RelativeLayout select;
	TextView select_text;
	TotalAssetsAdapter total;

	/**
	 * maxpage 0 means unknown, which lets pull-up keep requesting the next page.
	 */
	public static int page = 1, maxpage = 0;
	PullToRefreshListView pull;

	/**
	 * Status filter 0–6, set from popup buttons button1–button7 and sent with every request.
	 */
	int status = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assets_report);
		initview();
		initAdapter();
		setDataNullImgVisible(false);// 初始化为不显示加载提示
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loads on every resume from the first page, as the pull-down does.
		page = 1;
		getdata();
	}

	/**
	 * 初始化列表适配器
	 */
	private void initAdapter() {
		setDataNullImgVisible(false);// 初始化为不显示加载提示
		// Guard so the adapter and refresh listener are attached only once.
		if (total == null) {
			total = new TotalAssetsAdapter(this);
			pull.setAdapter(total);
			// BOTH enables pull-down (reload first page) and pull-up (next page).
			pull.setMode(PullToRefreshBase.Mode.BOTH);
			pull.setOnRefreshListener(new ref());
		}
	}

	class ref implements PullToRefreshBase.OnRefreshListener2 {

		@Override
		public void onPullDownToRefresh(
				com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {
			new GetAssetsReport().getTemplete(AssetsReportActivity.this, 1,
					status, new RunnableInteface<TotalAssets>() {

						@Override
						public void getData(TotalAssets totalAssets) {
							Complete(totalAssets);
						}

						@Override
						public void error() {
							pull.onRefreshComplete();
						}
					}).execute();
		}

		@Override
		public void onPullUpToRefresh(
				com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {

			// Example: maxpage 3 and page 3 gives 4 > 3, so no request is sent. The toast and
			// onRefreshComplete are posted to run after this callback returns rather than inside
			// it.
			if (maxpage != 0 && page + 1 > maxpage) {
				new Handler().post(new Runnable() {

					@Override
					public void run() {
						new WToast().makeText(AssetsReportActivity.this,
								"没有更多了", 1000).show();
						pull.onRefreshComplete();
					}
				});
			} else {
				new GetAssetsReport().getTemplete(AssetsReportActivity.this,
						page + 1, status, new RunnableInteface<TotalAssets>() {

							@Override
							public void getData(TotalAssets totalAssets) {
								Complete(totalAssets);
							}

						@Override
						public void error() {
							pull.onRefreshComplete();
						}
					}).execute();
			}
		}

	}

	/**
	 * 获取数据
	 */
	private void getdata() {
		// Uses the current page, which onResume sets to 1; failures are ignored here. Each call
		// also re-registers the select listener, replacing the previous one.
		new GetAssetsReport().getTemplete(this, page, status,
				new RunnableInteface<TotalAssets>() {

					@Override
					public void getData(final TotalAssets totalAssets) {
						Complete(totalAssets);
					}

					@Override
					public void error() {

					}
				}).execute();
		// 状态选择
		select.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View basev) {
				BasePopupWindows pop = new BasePopupWindows(
						AssetsReportActivity.this,
						R.layout.popwindow_layout_listpop) {

					@Override
					protected void onCreate(View view) {
						// 初始化按钮及监听
						Button bt1 = (Button) view.findViewById(R.id.button1);
						Button bt2 = (Button) view.findViewById(R.id.button2);
						Button bt3 = (Button) view.findViewById(R.id.button3);
						Button bt4 = (Button) view.findViewById(R.id.button4);
						Button bt5 = (Button) view.findViewById(R.id.button5);
						Button bt6 = (Button) view.findViewById(R.id.button6);
						Button bt7 = (Button) view.findViewById(R.id.button7);
						bt1.setOnClickListener(getClic());
						bt2.setOnClickListener(getClic());
						bt3.setOnClickListener(getClic());
						bt4.setOnClickListener(getClic());
						bt5.setOnClickListener(getClic());
						bt6.setOnClickListener(getClic());
						bt7.setOnClickListener(getClic());

						// 设置默认选中的字体颜色
						switch (status) {
						case 0:
							bt1.setTextColor(0xFFFF6F42);// 设置订单状态默认选中的按钮文字颜色
							break;
						case 1:
							bt2.setTextColor(0xFFFF6F42);// 设置订单状态默认选中的按钮文字颜色
							break;
						case 2:
							bt3.setTextColor(0xFFFF6F42);// 设置订单状态默认选中的按钮文字颜色
							break;
						case 3:
							bt4.setTextColor(0xFFFF6F42);// 设置订单状态默认选中的按钮文字颜色
							break;
						case 4:
							bt5.setTextColor(0xFFFF6F42);// 设置订单状态默认选中的按钮文字颜色
							break;
						case 5:
							bt6.setTextColor(0xFFFF6F42);// 设置订单状态默认选中的按钮文字颜色
							break;
						case 6:
							bt7.setTextColor(0xFFFF6F42);// 设置订单状态默认选中的按钮文字颜色
							break;
						}
						super.onCreate(view);
					}

					public View.OnClickListener getClic() {
						return new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								setDataNullImgVisible(false);// 初始化为不显示加载提示

								// 判断选中了哪一个,并相应跟新
								switch (v.getId()) {
								case R.id.button1:
									status = 0;
									break;
								case R.id.button2:
									status = 1;
									break;
								case R.id.button3:
									status = 2;
									break;
								case R.id.button4:
									status = 3;
									break;
								case R.id.button5:
									status = 4;
									break;
								case R.id.button6:
									status = 5;
									break;
								case R.id.button7:
									status = 6;
									break;
								}

								// 跟新title,数据
								select_text.setText(((Button) v).getText()
										.toString());
								// page is 0 until Complete stores the response's page number.
								// setRefreshing starts the pull-down refresh, which requests page
								// 1 with the new status.
								page = 0;
								pull.setRefreshing();// 刷新数据
								dismiss();

							}
						};
					}
				};

				pop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
				pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
				// The arrow rotates to 180 degrees when the popup opens and back to 0 when it is
				// dismissed.
				pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

					@Override
					public void onDismiss() {
						ImageView img = (ImageView) basev
								.findViewById(R.id.image_rotation);
						ObjectAnimator objectAnimator = ObjectAnimator
								.ofFloat(img, "rotation", 0);
						objectAnimator.setDuration(300).start();
					}

				});
				pop.showAsDropDown(basev);
				ImageView img = (ImageView) basev
						.findViewById(R.id.image_rotation);
				ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(img,
						"rotation", 0f, 180f);
				objectAnimator.setDuration(300).start();
			}
		});
	}

	/**
	 * 按ID初始化组件
	 */
	private void initview() {
		select = (RelativeLayout) findViewById(R.id.select);
		pull = (PullToRefreshListView) findViewById(R.id.pull);
		select_text = (TextView) findViewById(R.id.select_text);

	}

	@Override
	public void OnClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.back:
			finish();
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
	 * Stops the refresh indicator first, so the indicator stops whatever the response holds.
	 */
	private void Complete(TotalAssets totalAssets) {
		pull.onRefreshComplete();// 停止加载
		try {
			// An unsuccessful response keeps the current list and only toasts the error. A null
			// totalAssets throws here and in each try below, so nothing changes except the
			// empty-state check.
			if (!totalAssets.isSuccess()) {
				Toast.makeText(AssetsReportActivity.this,
						"" + totalAssets.getErrorMsg(), Toast.LENGTH_LONG)
						.show();
				return;
			}
		} catch (Exception e) {
		}
		try {
			maxpage = totalAssets.getData().getMaxPage();
		} catch (Exception e) {
		}
		try {
			// If the response lacks page data, page keeps its previous value.
			page = totalAssets.getData().getPageNo();
		} catch (Exception e) {
		}
		// Page 1 or less replaces the items, covering the first load and a filter change; later
		// pages append. For example, a pull-up from page 1 that returns pageNo 2 calls addData.
		if (page <= 1) {

			try {
				total.setData(totalAssets.getData().getItems());
			} catch (Exception e) {
			}
		} else {
			try {
				total.addData(totalAssets.getData().getItems());

			} catch (Exception e) {
			}
		}

		// The empty-data image is shown only when the adapter ends up with no rows.
		if (total.getCount() == 0) {
			setDataNullImgVisible(true);
		} else if (total.getCount() > 0) {
			setDataNullImgVisible(false);
		}
	}
}
