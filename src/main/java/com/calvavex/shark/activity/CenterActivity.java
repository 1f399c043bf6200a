/*
 * Shows the activity-center list, loaded through GetBanner3 into a pull-to-refresh list. Opening
 * the screen with an empty adapter starts a refresh, and only a pull-down reloads the data.
 * Tapping an item opens its jump URL in WebActivity.
 */
package com.calvavex.shark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.calvavex.controller.util.BitmapCacheUtil;
import com.calvavex.controller.view_controller.adapter.CenterListViewAdapter;
import com.calvavex.model.entity.CenterData;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.GetBanner3;
import com.calvavex.shark.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;

public class CenterActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	PullToRefreshListView pull;
	View image_null;
	CenterListViewAdapter centerListViewAdapter;
	/**
	 * Reset to 0 by checkUpdate; pulling up loads nothing.
	 */
	public int mpage = 0;
	public int mmaxpage = 0;
	BitmapCacheUtil utils = null;
	CenterData centerData;
	RefreshListener ref = new RefreshListener();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activity_center);
		initview();
		utils = new BitmapCacheUtil(this);
		if (pull == null) {
			pull = (PullToRefreshListView) findViewById(R.id.pullToRefresh);
			pull.setMode(PullToRefreshBase.Mode.BOTH);
			pull.setOnRefreshListener(ref);
		}
		// Clears any refreshing state before the first load is started.
		pull.onRefreshComplete();
		if (centerListViewAdapter == null) {
			centerListViewAdapter = new CenterListViewAdapter(this, image_null, utils);
			pull.setAdapter(centerListViewAdapter);
		}
		checkUpdate();
	}

	private void initview() {
		image_null = findViewById(R.id.image_data_null);
		image_null.setVisibility(View.GONE);
	}

	private void checkUpdate() {
		// Only an empty adapter triggers a refresh. setRefreshing makes the library report a
		// refresh, which reaches onPullDownToRefresh and loads the data.
		if (centerListViewAdapter.getCount() == 0) {
			mpage = 0;
			pull.setRefreshing();
		}
	}
	

	class RefreshListener implements PullToRefreshBase.OnRefreshListener2{

		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			getCenterData();
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {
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
	String url;
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			 // Position 0 belongs to the list header, so position 1 maps to data index 0. A null
			 // centerData or a bad index is caught and logged.
			 url = centerData.getData().get(position-1).getJumpUrl();
			startActivity(new Intent(this, WebActivity.class).putExtra("title", "活动中心").putExtra("url", url));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	HttpUtils httpUtils;
	void getCenterData(){
		if (httpUtils == null) {
			httpUtils = new HttpUtils();
		}
		new GetBanner3().getTemplete(this, new RunnableInteface<CenterData>() {
			
			@Override
			public void getData(CenterData entity_data) {
				showCenterData(entity_data);
			}
			
			@Override
			public void error() {
				pull.onRefreshComplete();
				// Shows the empty-data image on failure; a later successful load does not hide it
				// again here.
				image_null.setVisibility(View.VISIBLE);
			}
		}).execute();
	}
	
	private void showCenterData(CenterData entity_data){
		pull.onRefreshComplete();
		centerData = entity_data;
		try {
			centerListViewAdapter.setData(entity_data.getData());
			// Item clicks are wired only after data arrives, so onItemClick never runs before
			// centerData is set.
			pull.setOnItemClickListener(this);
		} catch (Exception e) {}
	}
}
