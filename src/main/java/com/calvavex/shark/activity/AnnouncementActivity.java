/*
 * Shows announcements in a pull-to-refresh list. requestData runs once on creation and again on
 * each pull-down. Success passes the list to the adapter, and both success and error then have the
 * adapter check for empty data and end the refresh animation. The mark-all-read button is handled
 * by the adapter before the click reaches the base class.
 */
package com.calvavex.shark.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.calvavex.controller.view_controller.adapter.AnnouncementAdapter;
import com.calvavex.model.entity.Announcements;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.GetAnnouncementList;
import com.calvavex.shark.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class AnnouncementActivity extends BaseActivity {

    AnnouncementAdapter adapter;
    PullToRefreshListView pullToRefresh;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement);
        // The adapter is given the empty-data view so CheckNullData can show or hide it.
        adapter=new AnnouncementAdapter(this,findViewById(R.id.image_data_null),getPool());
        pullToRefresh=(PullToRefreshListView) findViewById(R.id.pullToRefresh);
        pullToRefresh.setAdapter(adapter);
        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        requestData();
    }

    private void requestData(){
        new GetAnnouncementList().getTemplete(this, new RunnableInteface<Announcements>() {
            @Override
            public void getData(Announcements announcements) {
                // If reading or setting the list throws, the error is ignored, the adapter keeps
                // what it had, and the empty-data check still runs.
                try {
                    adapter.setData(announcements.getAnnouncements());
                } catch (Exception e) {

                }
                adapter.CheckNullData();
                pullToRefresh.onRefreshComplete();
            }

            @Override
            public void error() {
                adapter.CheckNullData();
                pullToRefresh.onRefreshComplete();
            }
        }).execute();
    }

    @Override
    public void OnClick(View v) {
        switch (v.getId()){
            case R.id.button_all_read:
                adapter.AllRead();
                break;
        }
        super.OnClick(v);
    }
}
