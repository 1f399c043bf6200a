/*
 * Paged list of yesterday's income records in a pull-to-refresh list. Pulling down requests page 0
 * and replaces the rows. Pulling up requests the next page and appends it, until the server's
 * maximum page has been passed. The current page and the maximum page are static fields, shared by
 * every instance and reset to 0 in onDestroy. After each successful response, an empty-state image
 * is shown when the adapter has no rows.
 */
package com.calvavex.shark.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.calvavex.controller.view_controller.adapter.NowIncomeAdapter;
import com.calvavex.model.entity.TotalAssets;
import com.calvavex.model.entity.list;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.GetYesterDayIncome;
import com.calvavex.shark.R;
import com.calvavex.view.dialog.WToast;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class YesterYayIncomeActivity extends BaseActivity {

    NowIncomeAdapter total;
    /**
     * Static, so these values outlive a single instance; onDestroy resets both so the next opening
     * starts again from page 0.
     */
    public static int page=0;
    public static int maxpage=0;
    RefreshListener refreshListener=null;
    PullToRefreshListView pull;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yesterday_income);
        initview();
        getdata();
    }

    /**
     * The adapter, both-way refresh mode and listener are set up only once. The first request uses
     * the current page, 0 on a fresh start, which replaces the rows rather than appending.
     */
    private void getdata() {
        setDataNullImgVisible(false);
        if (total == null) {
            total = new NowIncomeAdapter(this);
            pull.setAdapter(total);
            pull.setMode(PullToRefreshBase.Mode.BOTH);
            refreshListener = new RefreshListener();
            pull.setOnRefreshListener(refreshListener);
        }
        onResquest(page);
    }

    private void initview() {
        pull=(PullToRefreshListView)findViewById(R.id.pull);

    }
    @Override
    public void OnClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
    /**
     * Shows the empty-state image when there are zero rows and hides it otherwise; a missing
     * adapter counts as zero.
     */
    private void DealComplete(){
        int arrayListSize=0;
                if(total!=null){
                    arrayListSize = total.getCount();
                }
                if(arrayListSize==0){
                    setDataNullImgVisible(true);
                }else if(arrayListSize>0){
                    setDataNullImgVisible(false);
                }
    }
    @Override
    protected void onDestroy() {
        page=0;
        maxpage=0;
        super.onDestroy();
    }
    /**
     * The parameter shadows the static page, which is why the response's page number is stored
     * through the class name. A page of 0 or less replaces the rows; any higher page appends them.
     * Any exception while reading the response, such as missing data, is swallowed, and
     * DealComplete and the spinner stop still run.
     */
    public void onResquest(final int page) {
        new GetYesterDayIncome().getTemplete(YesterYayIncomeActivity.this, page, new RunnableInteface<TotalAssets>() {
                    @Override
                    public void getData(TotalAssets totalAssets) {
                        try {
                            if(page<=0){
                                total.setData(new ArrayList<list>(totalAssets.getData().getItems()));
                            }else{
                                total.addData(new ArrayList<list>(totalAssets.getData().getItems()));
                            }
                            YesterYayIncomeActivity.page=totalAssets.getData().getPageNo();
                            maxpage=totalAssets.getData().getMaxPage();
                        } catch (Exception e) {
                        }
                        DealComplete();
                        pull.onRefreshComplete();
                    }

                    // On failure only the spinner stops; page and maxpage keep their last values,
                    // so the next pull-up asks for the same page again.
                    @Override
                    public void error() {
                        pull.onRefreshComplete();
                    }
                }
        ).execute();
    }


    class RefreshListener implements PullToRefreshBase.OnRefreshListener2 {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            onResquest(0);

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // A maxpage of 0 means no response has set it yet, so the next page is requested
            // anyway. Example: with page 3 and maxpage 3, 4 > 3, so only the no-more toast
            // appears.
            if(maxpage!=0&&page+1>maxpage){
                // The toast and onRefreshComplete are posted, so they run after this refresh
                // callback has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        new WToast().makeText(YesterYayIncomeActivity.this,"没有更多了",1000).show();
                        pull.onRefreshComplete();
                    }
                });
            }else{
                onResquest(page+1);
            }

        }
    }

}
