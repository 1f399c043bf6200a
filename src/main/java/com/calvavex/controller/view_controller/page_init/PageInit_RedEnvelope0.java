/*
 * Shows a paged list of red envelopes of type "1" in a pull-to-refresh list that can be pulled
 * from both ends. Pulling down reloads page 1 and replaces the adapter data. Pulling up asks for
 * the next page and appends it. Both directions share one callback, which uses the isadd flag set
 * by the gesture. After each response, the callback syncs the page number from the server, toggles
 * the empty layout, and wires the selection listener that reports chosen envelopes to
 * RedEnvelopeActivity.
 */
package com.calvavex.controller.view_controller.page_init;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calvavex.controller.view_controller.adapter.RedEnvelopAdapter;
import com.calvavex.model.entity.redenvelop.Readnvelop;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.RedEnvelopeListTemplete;
import com.calvavex.shark.R;
import com.calvavex.shark.SharkApplocation;
import com.calvavex.shark.activity.RedEnvelopeActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 红包列表
 */

public class PageInit_RedEnvelope0 extends PageView {

	PullToRefreshListView pull;
	RedEnvelopAdapter redadapter = null;
	ThreadPoolExecutor pool = null;
	/**
	 * Written by the refresh listener before each request and read only when the response arrives,
	 * to choose between append and replace.
	 */
	public boolean isadd = true;// 是否是添加数据
	View view = null;
	RedEnvelopeListTemplete templete0;
	LinearLayout data_null ;//数据为空的布局
	
	
	/**
	 * The view is stored before anything else because getView is overridden to return this field.
	 * findViewById calls on layout_take and in init would otherwise run against null.
	 */
	public PageInit_RedEnvelope0(Context context, View view, ThreadPoolExecutor pool) {
		super(context, view);
		this.view = view;
		this.pool = pool;
		templete0 = new RedEnvelopeListTemplete(context);
		
		data_null = (LinearLayout) view.findViewById(R.id.linear_data_null);
		data_null.setVisibility(View.GONE);
		
		getView().findViewById(R.id.layout_take).setVisibility(View.GONE);
		init();
	}

	private void init() {
		if (null == pull) {
			pull = (PullToRefreshListView) getView().findViewById(R.id.pullToRefresh);
			pull.setMode(PullToRefreshBase.Mode.BOTH);
			if (null == redadapter) {
				redadapter = new RedEnvelopAdapter(getContext(), getView());
				redadapter.setEnable_click_Redenvelop_take(true);
				pull.setAdapter(redadapter);
			}
			
			// A single callback instance serves both pull directions, so it relies on isadd to
			// know which one fired.
			final RunnableInteface<Readnvelop>  inteface = new RunnableInteface<Readnvelop>() {
				
				@Override
				public void getData(Readnvelop temp) {
					try {
						if (isadd) {
							redadapter.addData(temp.getData().getItems());
						}else {
							redadapter.setData(temp.getData().getItems());
						}
					} catch (Exception e) {
					}
					try {
						// The server's pageNo overwrites the locally incremented page. For
						// example, a pull-up from page 2 requests 3, and page 3 is kept only if
						// the response says so.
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
					// Runs after every response, so the selection listener is registered again
					// each time.
					initListener();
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
					templete0.getRunnable("1", inteface).execute();
				}

				@Override
				public void onPullUpToRefresh(PullToRefreshBase<ListView> arg0) {
					isadd = true;
					try {
						// Moves to the next page before the request, so on page 3 a pull-up asks
						// for page 4.
						templete0.setPagenumber(templete0.getPagenumber()+1);
					} catch (Exception e) {
					}
					templete0.getRunnable("1", inteface).execute();
				}
			});
		}
		pull.onRefreshComplete();
	}

	/**
	 * Turns on check boxes in the adapter and registers a callback for selection changes.
	 */
	private void initListener() {
		try {
			getRedadapter().setShowCheck(true);
			getRedadapter().notifyDataSetChanged();
			getRedadapter().registerSelectInterfaceListener(new RedEnvelopAdapter.SelectInterface() {

				@Override
				public void onSelect(int number,List<Readnvelop.DataEntity.ItemsEntity> datas) {
					try {
						TextView text = (TextView) getView().findViewById(R.id.textView_select);
						// With number 0, this count text is replaced by the "please select" string
						// resource.
						text.setText("选择了"+number+"个红包");
						if (number==0) {
							
							text.setText(context.getResources().getString(R.string.activity_redpackage_please_select));
						}
						if (datas != null) {
							// The activity is looked up through the application object. If it is
							// not found, the call on it throws, and the surrounding catch swallows
							// the exception.
							SharkApplocation app = (SharkApplocation) context.getApplicationContext();
							RedEnvelopeActivity activity = app.getActivity(RedEnvelopeActivity.class);
							activity.setNvelops(datas);
						}
					} catch (Exception e) {
					}
				}
			});
		} catch (Exception e) {
		}
		
		try {
			if (getRedadapter().countCanTakeNumber()==0) {
				getView().findViewById(R.id.layout_take).setVisibility(View.GONE);
			}else {
				getView().findViewById(R.id.layout_take).setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
	}

	public PullToRefreshListView getPull() {
		return pull;
	}

	public RedEnvelopAdapter getRedadapter() {
		return redadapter;
	}
	
	@Override
	public View getView() {
		return view;
	}
	
    @Override
	public void onRequestData() {
    	
    	// Posted so the refresh starts after the current call returns. setRefreshing fires the
    	// OnRefreshListener2 set in init.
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
