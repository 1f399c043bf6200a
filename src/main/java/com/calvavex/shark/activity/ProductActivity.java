/*
 * Shows a paged product list with pull-to-refresh at both ends. onCreate sets up the list and
 * adapter once, reads the type and title extras, then calls checkUpdate. checkUpdate starts a
 * refresh when the adapter is empty or when TimeUtil's "productlist" check reports it is due.
 * Pulling down requests page 0 and replaces the data. Pulling up requests page mpage + 1 and
 * appends it, unless the server's page count has already been reached. mpage and mmaxpage are
 * shared between the refresh listener and OnGetData, and each server response updates them.
 */
package com.calvavex.shark.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvavex.controller.util.TimeUtil;
import com.calvavex.controller.view_controller.adapter.ProductAdapter;
import com.calvavex.controller.view_controller.adapter.ProductAdapterBase;
import com.calvavex.model.entity.product.Products;
import com.calvavex.model.entity.product.detels.product;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.GetProductList;
import com.calvavex.shark.R;
import com.calvavex.view.dialog.WToast;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class ProductActivity extends BaseActivity {

	PullToRefreshListView pull;
	ProductAdapter pro;
	RelativeLayout pag;
	public static String _type = "type";
	/**
	 * TYPE_Honour is the default when the intent carries no type extra. The chosen value is sent
	 * with every list request.
	 */
	public static final int TYPE_Honour = 3, TYPE_Soldout = 4;
	public static String _title="title";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product);
		pag = (RelativeLayout) findViewById(R.id.pag);
		if (pull == null) {
			pull = (PullToRefreshListView) findViewById(R.id.pullToRefresh);
			pull.setMode(PullToRefreshBase.Mode.BOTH);
			pull.setOnRefreshListener(new ref());

		}
		pull.onRefreshComplete();
		if (pro == null) {
			pro = new ProductAdapter(this, pag.findViewById(R.id.image_data_null),ProductAdapterBase.ProductStyle.Type_black);
			pull.setAdapter(pro);
		}

		try {
			mtype = getIntent().getIntExtra(_type, TYPE_Honour);
		} catch (Exception e) {
		}
		try {
			title = getIntent().getStringExtra(_title);
		} catch (Exception e) {
		}
		checkUpdate();

		initviewinfo();
	}

	public int getMtype() {
		return mtype;
	}

	private void initviewinfo() {
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(this.title);
	}

	private void checkUpdate() {
		if (pro.getCount() == 0) {
			mpage = 0;
			// setRefreshing starts a refresh from the top, which calls onPullDownToRefresh and
			// loads page 0.
			pull.setRefreshing();
		} else if (new TimeUtil(this, "productlist").IsMoreThan()) {
			mpage = 0;
			pull.setRefreshing();
		}
	}

	@Override
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		}
	}

	class ref implements PullToRefreshBase.OnRefreshListener2 {

		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			OnRequestData(ProductActivity.this, 0, mtype);
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {
			// mmaxpage is 0 until the first response arrives, so the first pull-up always sends a
			// request. Example: with mmaxpage 3 and mpage 3, 3 + 1 > 3, so the toast shows and no
			// request is sent. The Handler post runs the toast and onRefreshComplete after this
			// callback returns.
			if (mmaxpage != 0 && mpage + 1 > mmaxpage) {
				Handler handler = new Handler();
				handler.post(new Runnable() {
					@Override
					public void run() {
						new WToast().makeText(ProductActivity.this, "没有更多了",
								1000).show();
						pull.onRefreshComplete();
					}
				});
			} else {
				OnRequestData(ProductActivity.this, mpage + 1, mtype);
			}

		}
	}

	/**
	 * mpage is the last page number the server reported. mmaxpage is the server's page count.
	 */
	public int mpage = 0, mmaxpage = 0;
	int mtype = TYPE_Honour;
	String title = "理财产品";

	private void OnRequestData(final ProductActivity productActivity,
			final int page, final int mtype) {
		new GetProductList().getTemplete(productActivity, page, mtype,
				new RunnableInteface<Products>() {

					@Override
					public void getData(Products obj) {
						// Any exception from OnGetData is caught here, for example a non-numeric
						// page count. onRefreshComplete then runs either way, so the refresh
						// indicator always stops.
						try {
							OnGetData(obj, page);
						} catch (Exception e) {
							e.printStackTrace();
							error();
						}
						pull.onRefreshComplete();
					}

					@Override
					public void error() {

					}
				}).execute();

	}

	private void OnGetData(Products obj, int page) throws Exception {
		// A null or non-numeric page count throws here before the list is touched. The caller's
		// catch block handles it.
		mmaxpage = Integer.parseInt(obj.getPager().getPageCount());
		List<product> lis = obj.getPager().getList();
		// If the list is null, the adapter and mpage are left unchanged.
		if (lis != null) {
			// Page 0 replaces the adapter contents and any other page is appended. This is why a
			// pull-down resets the list.
			if (page == 0) {
				pro.setData(lis);
			} else {
				pro.addData(lis);
			}
			try {
				// mpage is taken from the server's answer, not from the requested page. If parsing
				// fails, the previous value is kept.
				mpage = Integer.parseInt(obj.getPager().getPageNumber());
			} catch (Exception e) {
			}
		}

	}

}
