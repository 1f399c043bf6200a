/*
 * Shows a product list inside a pull-to-refresh list view backed by a Product3Adapter. A pull (or
 * a programmatic refresh) runs GetProduct3List, whose callback fills the adapter's honour, on-sale
 * and sold-out lists plus scrolling text, then ends the refresh. StartRequest and CompleteRequest
 * are empty hooks that bracket each fetch. onRequestData refreshes only when the list is empty or
 * TimeUtil reports true for "productlist".
 */
package com.calvavex.controller.view_controller.page_init;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.calvavex.controller.util.TimeUtil;
import com.calvavex.controller.view_controller.adapter.Product3Adapter;
import com.calvavex.controller.view_controller.adapter.ProductAdapterBase;
import com.calvavex.model.entity.product.Products3;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.GetProduct3List;
import com.calvavex.shark.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.concurrent.ThreadPoolExecutor;

public class Page1_PageView0 extends PageView {

	PullToRefreshListView pull;
	Product3Adapter product3Adapter = null;
	ThreadPoolExecutor pool = null;

	public Page1_PageView0(Context context, View view, ThreadPoolExecutor pool) {

		super(context, view);
		this.pool = pool;
		init();
	}

	/**
	 * Null checks make the listener and adapter get created at most once per instance, even if
	 * init runs again.
	 */
	private void init(){
		if (null == pull) {
			pull = (PullToRefreshListView) getView().findViewById(R.id.pullToRefresh);
			pull.setOnRefreshListener(new ref() {

				@Override
				public void onRefresh(PullToRefreshBase refreshView) {
					// The fetch starts before super.onRefresh, so it is already under way when the
					// StartRequest hook runs.
					request();
					super.onRefresh(refreshView);
				}

			});
		}
		pull.onRefreshComplete();

		if(null == product3Adapter){
			product3Adapter = new Product3Adapter(getContext(), getView(),
					ProductAdapterBase.ProductStyle.Type_red);
			pull.setAdapter(product3Adapter);
		}
	}

	private void request() {
		new GetProduct3List().getTemplete(getContext(),
				new RunnableInteface<Products3>() {

					@Override
					public void getData(Products3 temp) {
						// Each step sits in its own try, so a failure still leaves the refresh
						// ended and CompleteRequest called. For example, a null temp throws in
						// both blocks, and both exceptions are swallowed.
						try {
							product3Adapter.setHonour_list(temp.getHonour_list());
							product3Adapter.setOnsell_list(temp.getOnsell_list());
							product3Adapter.setSoldout_list(temp.getSoldout_list());
							product3Adapter.commit();
						} catch (Exception e) {
						}

						try {
							product3Adapter.setScrollTextData(temp.getRecentbusiness());
						} catch (Exception e) {
						}

						pull.onRefreshComplete();

						CompleteRequest();
					}

					@Override
					public void error() {
						try {
							pull.onRefreshComplete();
						} catch (Exception e) {
						}
						// Called on both success and error, so a subclass hook always sees the end
						// of a fetch.
						CompleteRequest();
					}
				}).execute();
	}

	protected void CompleteRequest() {

	}

	protected void StartRequest() {
		
	}

	public PullToRefreshListView getPull() {
		return pull;
	}

	/**
	 * onRefresh runs the StartRequest hook and then refresh(), which does nothing here.
	 */
	class ref implements PullToRefreshBase.OnRefreshListener {

		public void refresh() {

		}

		@Override
		public void onRefresh(PullToRefreshBase refreshView) {
			StartRequest();
			refresh();
		}
	}

	@Override
	public void onRequestData() {
		checkUpdatenow(false);
		super.onRequestData();
	}

	/**
	 * isClear true forces a refresh even when the list already has items and TimeUtil returns
	 * false.
	 */
	public void checkUpdatenow(boolean isClear) {
		if (product3Adapter.getCount() == 0
				|| new TimeUtil(getContext(), "productlist").IsMoreThan() || isClear == true)
			new Handler().post(new Runnable() {

				@Override
				public void run() {
					pull.onRefreshComplete();
					pull.setRefreshing();
				}
			});
	}
}
