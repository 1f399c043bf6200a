/*
 * Shows a paged list of red envelopes of type "2" in a pull-to-refresh list that can be pulled
 * from both ends. Pulling down resets to page 1 and replaces the data, and pulling up requests the
 * next page and appends it. One shared callback uses the isadd flag to choose between the two.
 * Unlike the type "1" list, it ignores responses that are not successful and adds no selection
 * handling.
 */
package com.calvavex.controller.view_controller.page_init;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.calvavex.controller.view_controller.adapter.RedEnvelopAdapter;
import com.calvavex.model.entity.redenvelop.Readnvelop;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.RedEnvelopeListTemplete;
import com.calvavex.shark.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * 红包列表
 */

public class PageInit_RedEnvelope1 extends PageView {

	PullToRefreshListView pull;
	RedEnvelopAdapter redadapter = null;
	ThreadPoolExecutor pool = null;
	/**
	 * Set by whichever pull fired last and read when the response arrives.
	 */
	public boolean isadd = true;//是否是添加数据
	RedEnvelopeListTemplete templete0;
	LinearLayout data_null;
	
	
	public PageInit_RedEnvelope1(Context context, View view, ThreadPoolExecutor pool) {
		super(context, view);
		this.pool = pool;
		
		templete0 = new RedEnvelopeListTemplete(context);
		
		// The empty layout starts hidden and is shown only after a successful response leaves the
		// adapter with zero items.
		data_null = (LinearLayout) view.findViewById(R.id.linear_data_null);
		data_null.setVisibility(View.GONE);

		init();
	}

	private void init() {
		if (null == pull) {
			pull = (PullToRefreshListView) getView().findViewById(R.id.pullToRefresh);
			pull.setMode(PullToRefreshBase.Mode.BOTH);
			if (null == redadapter) {
				redadapter = new RedEnvelopAdapter(getContext(), getView());
				pull.setAdapter(redadapter);
			}
			
			final RunnableInteface<Readnvelop>  inteface = new RunnableInteface<Readnvelop>() {
				
				@Override
				public void getData(Readnvelop temp) {
					// When isSuccess is false, the list, page number and empty layout stay as they
					// were, but the refresh is still ended below.
					if (temp.isSuccess()) {
						try {
							if (isadd) {
								redadapter.addData(temp.getData().getItems());
							}else {
								redadapter.setData(temp.getData().getItems());
							}
						} catch (Exception e) {
						}
						
						try {
							// The page number from the response replaces the one incremented
							// locally by a pull-up.
							templete0.setPagenumber(temp.getData().getPageNo());
						} catch (Exception e) {
						}
						
						try {
							if (redadapter.getCount()==0) {
								data_null.setVisibility(View.VISIBLE);
							}else {
								data_null.setVisibility(View.GONE);
							}
						} catch (Exception e) {
						}
					}
					pull.onRefreshComplete();
				}
				
				@Override
				public void error() {
					
				}
			};
			
			
			pull.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

				@Override
				public void onPullDownToRefresh(PullToRefreshBase<ListView> arg0) {
					isadd = false;
					templete0.setPagenumber(1);
					templete0.getRunnable("2", inteface).execute();
				}

				@Override
				public void onPullUpToRefresh(PullToRefreshBase<ListView> arg0) {
					isadd = true;
					try {
						// Advances the page before the request. For example, page 1 becomes 2.
						templete0.setPagenumber(templete0.getPagenumber()+1);
					} catch (Exception e) {
					}
					templete0.getRunnable("2", inteface).execute();
				}
			});
			
			
		}
		pull.onRefreshComplete();
	}

	

	

	class ref implements PullToRefreshBase.OnRefreshListener {

		@Override
		public void onRefresh(PullToRefreshBase arg0) {

		}

	}

	

	public PullToRefreshListView getPull() {
		return pull;
	}



	@Override
	
	public void onRequestData() {
    	// Posted through a Handler so the refresh starts on a later message-loop pass.
    	// setRefreshing triggers the listener registered in init.
    	new Handler().post(new Runnable() {
			
			@Override
			public void run() {
				pull.onRefreshComplete();
				pull.setRefreshing();
			}
		});
    	super.onRequestData();
	}
}
