/*
 * Lists the user's bound bank cards and offers a web page for binding a new one. onResume finds
 * the views and creates the adapter once, then fetches the card list on every resume, so returning
 * from the binding page reloads it. Only a reply with response code APPLY_SUCCESS reaches
 * getBankCard, which fills the adapter and switches between the list and the empty-state views.
 */
package com.calvavex.shark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calvavex.controller.util.UmengOnLineStringUtil;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.controller.view_controller.adapter.BankAdapter;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.XlBankCard;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.GetBankCard;
import com.calvavex.shark.R;

public class BankcardActivity extends BaseActivity {

    TextView bank_null_text;
    ListView list;
    BankAdapter ada = null;
    LinearLayout line = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcard);

    }

    /**
     * Handles back itself with finish and does not call BaseActivity.OnClick.
     */
    @Override
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button_sun:
                startActivity(new Intent(BankcardActivity.this, WebActivity.class).putExtra("url",
                        new UmengOnLineStringUtil()
                                .get(BankcardActivity.this, "SunshineInsurance")));
                break;
            case R.id.button_banksign:
                // The binding URL comes from the cached address set, built with the current user's
                // key; if any part of that lookup throws, no page opens.
                try {
                    String url = CacheCenter.getAdress().getBindBankCard(
                            new UserUtil(BankcardActivity.this)
                                    .getUser().getUserKey());

                    startActivity(new Intent(BankcardActivity.this, WebActivity.class).putExtra(
                            "title", "绑定银行卡").putExtra("url",url));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    private void initdata() {
        GetBankCard getbankcard = new GetBankCard();
        getbankcard.getTemplete(this, new RunnableInteface<XlBankCard>() {
            @Override
            public void getData(XlBankCard t) {
                try {
                    if (t.getResponse_code().equals("APPLY_SUCCESS")) {
                        BankcardActivity.this.getBankCard(t);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error() {

            }
        }).execute();
    }

    /**
     * If card_list is null the split throws, item stays null and the empty placeholder is shown.
     * With items, the list container shows and the placeholder hides; with none, the reverse.
     * checkbanknullInfo then copies the placeholder's visibility to the text under it.
     */
    private void getBankCard(XlBankCard t) throws Exception {

        String[] item = null;
        try {
            // card_list holds all cards in one string separated by "|". For example, "a|b" gives
            // two entries. An empty string gives none.
            item = t.getCard_list().isEmpty() ? new String[0] : t.getCard_list().split("\\|");
            ada.setData(item);
        } catch (Exception e) {
        }

        try {
            // Both item and list must be non-null before the item count is used.
            if ((item == null ? false : true) & (list != null ? true : false)) {
                if (item.length > 0) {

                    getImg_data_null().setVisibility(View.GONE);
                    line.setVisibility(View.VISIBLE);
                } else {
                    getImg_data_null().setVisibility(View.VISIBLE);
                    line.setVisibility(View.GONE);
                }

            } else {
                getImg_data_null().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
        checkbanknullInfo();
    }

    private void initview() {

        // Lookups and adapter creation happen only on the first resume; later resumes reuse them.
        if (line == null) {
            line = (LinearLayout) findViewById(R.id.line_list);
        }
        if (list == null) {
            list = (ListView) findViewById(R.id.list_bank);

        }
        if (ada == null) {
            ada = new BankAdapter(BankcardActivity.this);
            list.setAdapter(ada);

        }
        // The list container is hidden on every resume until a successful reply shows it again.
        line.setVisibility(View.GONE);
        bank_null_text = (TextView) findViewById(R.id.bank_null_text);
    }

    /**
     * Keeps the empty-state text in step with the placeholder image.
     */
    private void checkbanknullInfo() {
        bank_null_text.setVisibility(getImg_data_null().getVisibility());
    }

    @Override
    public void onResume() {
        initview();
        initdata();
        super.onResume();
    }

}
