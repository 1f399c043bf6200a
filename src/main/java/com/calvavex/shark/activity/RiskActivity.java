/*
 * Shows a list screen whose adapter and title come from the launching intent's ADAPTER and TITLE
 * extras. After ButterKnife binds the views, initData chooses the adapter and sets whether the
 * anquan layout is shown.
 */
package com.calvavex.shark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvavex.controller.view_controller.adapter.RiskAdapter;
import com.calvavex.controller.view_controller.adapter.SafetyAdapter;
import com.calvavex.shark.R;

public class RiskActivity extends BaseActivity {
    public static final String ADAPTER = "ADAPTER";
    public static final String TITLE = "TITLE";

    @Bind(R.id.text_title)
    TextView text_title;
    @Bind(R.id.risk_list)
    ListView riskList;

    @Bind(R.id.anquan)
    RelativeLayout anquan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String adapter = intent.getStringExtra(ADAPTER);
        String title = intent.getStringExtra(TITLE);
        // With an empty or missing ADAPTER extra, neither the title nor the adapter is set, so the
        // list stays empty.
        if (!TextUtils.isEmpty(adapter)){
            text_title.setText(title);
            initData(adapter);
        }

    }

    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    private void initData(String adapter) {
        // "1" gives the risk list with anquan hidden, and "2" gives the safety list with anquan
        // shown. Any other value sets no adapter and hides anquan.
        if ("1".equals(adapter)){
            RiskAdapter riskAdapter = new RiskAdapter(this);
            riskList.setAdapter(riskAdapter);
            anquan.setVisibility(View.GONE);
        } else if ("2".equals(adapter)){
            SafetyAdapter safetyAdapter = new SafetyAdapter(this);
            riskList.setAdapter(safetyAdapter);
            anquan.setVisibility(View.VISIBLE);
        }else {
            anquan.setVisibility(View.GONE);
        }
    }

}
