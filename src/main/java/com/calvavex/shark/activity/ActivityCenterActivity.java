/*
 * Lists activity-center entries in a pull-to-refresh list with paging. Pulling down resets to page
 * 0 and pulling up asks for the next page. Both go through resquestData, whose PageController
 * callbacks store the page numbers the request reports and end the refresh animation. When the
 * adapter is empty on creation, the first load starts on its own.
 */
package com.calvavex.shark.activity;

import android.os.Bundle;
import android.view.View;

import com.calvavex.controller.util.BitmapCacheUtil;
import com.calvavex.controller.view_controller.PageController;
import com.calvavex.controller.view_controller.adapter.ActivityCenterAdapter;
import com.calvavex.model.runnable.templete.GetActivityCenter;
import com.calvavex.shark.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 活动中心
 */
public class ActivityCenterActivity extends BaseActivity {


    View image_null;
    PullToRefreshListView pull;
    ActivityCenterAdapter pro;
    /**
     * Last page the request reported; a pull-up asks for the page after it.
     */
    public int mpage = 0;
    public int mmaxpage = 0;
    BitmapCacheUtil utils = null;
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
        // Clears any refresh state before the first load is started.
        pull.onRefreshComplete();
        if (pro == null) {
            pro = new ActivityCenterAdapter(this, image_null, utils, getPool());
            pull.setAdapter(pro);
        }
        checkUpdate();
    }
    private void initview(){
        image_null=findViewById(R.id.image_data_null);
        image_null.setVisibility(View.GONE);
    }

    private void checkUpdate() {
        // With no rows, the page is reset and the list is set refreshing, which in this library
        // fires onPullDownToRefresh and loads page 0.
        if (pro.getCount() == 0) {
            mpage = 0;
            pull.setRefreshing();
        }
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void resquestData(int requ) {

        new GetActivityCenter().getTemplete(this, pro, requ, new PageController() {

            @Override
            public void setPage(int page) {
                // mpage is updated from the request's callback, not when the request is sent, so a
                // failed pull-up leaves it unchanged.
                mpage=page;
            }

            @Override
            public void setMaxPage(int max) {
                mmaxpage=max;
            }

            @Override
            public void complete() {
                pull.onRefreshComplete();
            }
        }).execute();

    }
    class RefreshListener implements PullToRefreshBase.OnRefreshListener2 {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            mpage = 0;
            resquestData(mpage);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            resquestData(mpage + 1);
        }

    }
}
