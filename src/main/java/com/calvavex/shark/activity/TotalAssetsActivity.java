/*
 * Shows a paged list of accumulated assets with pull-to-refresh in both directions. requestData
 * sends GetTotalAssets for a page; the reply goes through OnGetData, which updates the shared page
 * counters and the adapter, then DealComplete toggles the empty-data image and the refresh
 * indicator is closed. Pulling down and onResume reload page 0, while pulling up asks for the next
 * page until maxpage is reached.
 */
package com.calvavex.shark.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.calvavex.controller.util.Font;
import com.calvavex.controller.view_controller.adapter.TotalAssetsAdapter;
import com.calvavex.model.entity.TotalAssets;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.GetTotalAssets;
import com.calvavex.shark.R;
import com.calvavex.view.dialog.WToast;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;


/**
 * 累计资产页面
 *
 */
public class TotalAssetsActivity extends BaseActivity {
    TextView txt_income;
    TextView txt_assets;
    TextView txt_total_assets;
    PullToRefreshListView pull;
    TotalAssetsAdapter total;
    /**
     * Static, so the counters are shared by every instance of this screen; onDestroy sets them
     * back to 0.
     */
    public static int page = 0;
    public static int maxpage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_assets);
        initView();
    }

    /**
     * 获得数据
     * @param _page
     */
    private void requestData(int _page) {
        new GetTotalAssets().getTemplete(TotalAssetsActivity.this, _page, new RunnableInteface<TotalAssets>() {
            @Override
            public void getData(TotalAssets totalAssets) {
                try {
                    OnGetData(totalAssets);
                } catch (Exception e) {
                }
                // The empty-state image follows the adapter's item count after each reply,
                // including failed ones.
                if (total != null) {
                    DealComplete(total.getCount());
                }
                pull.onRefreshComplete();
            }


            @Override
            public void error() {
                if (total != null) {
                    DealComplete(total.getCount());
                }
                pull.onRefreshComplete();
            }
        }).execute();
    }

    /**
     * 处理并添加数据
     * @param to
     */
    private void OnGetData(TotalAssets to) {
        // The static page and maxpage follow the reply. When page is 0 or 1 the list is replaced;
        // later pages append.
        page = to.getData().getPageNo();
        maxpage = to.getData().getMaxPage();
        if (page <= 1) {
            try {
                total.setData(to.getData().getItems());
            } catch (Exception e) {
            }
        } else {
            try {
                total.addData(to.getData().getItems());
            } catch (Exception e) {
            }
        }
        // The custom font is applied to the three summary labels on every reply, and a font load
        // failure is ignored.
        try {
            txt_total_assets.setTypeface(Font.getFont(this));
            txt_income.setTypeface(Font.getFont(this));
            txt_assets.setTypeface(Font.getFont(this));
        } catch (Exception e1) {
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        pull = (PullToRefreshListView) findViewById(R.id.pull);
        setDataNullImgVisible(false);
        total = new TotalAssetsAdapter(this);
        pull.setAdapter(total);
        // BOTH enables pull-down (reload from page 0) and pull-up (next page) through the ref
        // listener.
        pull.setMode(PullToRefreshBase.Mode.BOTH);
        pull.setOnRefreshListener(new ref());
        txt_total_assets = (TextView) findViewById(R.id.text0);
        txt_income = (TextView) findViewById(R.id.text1);
        txt_assets = (TextView) findViewById(R.id.text2);
    }

    class ref implements PullToRefreshBase.OnRefreshListener2 {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            requestData(0);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // maxpage 0 means no reply has set it yet, so the next page is requested anyway. For
            // example, page 2 of 3 requests page 3, while page 3 of 3 shows the "no more" toast.
            if (maxpage == 0 || page + 1 <= maxpage) {
                requestData(page + 1);
            } else {
                // The post runs after this callback returns, so onRefreshComplete takes effect
                // after the pull has been handled.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        new WToast().makeText(TotalAssetsActivity.this,
                                "没有更多了", 1000).show();
                        pull.onRefreshComplete();
                    }
                });
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page every time the activity becomes visible.
        requestData(0);
    }

    @Override
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        page = 0;
        maxpage = 0;
        super.onDestroy();
    }

    private void DealComplete(int count) {
        // A negative count leaves the empty-data image as it was.
        if (count == 0) {
            setDataNullImgVisible(true);
        } else if (count > 0) {
            setDataNullImgVisible(false);
        }
    }
}
