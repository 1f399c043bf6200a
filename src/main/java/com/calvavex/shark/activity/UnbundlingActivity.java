/*
 * Screen where the user asks to remove a bank card. The card id arrives in the launching intent
 * under CARDID. The back button closes the screen. The unbind button first compares the typed name
 * and ID number with the locally stored user, and only sends the unbinding request when both
 * match. If the server returns the APPLY_SUCCESS code, the server message is shown and the screen
 * closes; any other code only shows the message and leaves the screen open.
 */
package com.calvavex.shark.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.entity.UnBankCard;
import com.calvavex.model.entity.user;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.UnbundlingBankCard;
import com.calvavex.shark.R;
import com.calvavex.view.HideText;
import com.calvavex.view.dialog.WToast;

public class UnbundlingActivity extends Activity implements View.OnClickListener {

    /**
     * Intent extra key that callers use to pass the card id; onCreate copies the value into
     * card_id.
     */
    public static final String CARDID = "CARD_ID";
    private String                 card_id;
    @Bind(R.id.back)    Button     back;
    @Bind(R.id.ed_name) HideText   edName;
    @Bind(R.id.ed_sfz)  HideText   edSfz;
    @Bind(R.id.unbind)  Button     unbind;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbundling);
        // Views must be bound before initData, because initData attaches listeners to back and
        // unbind.
        ButterKnife.bind(this);
        initData();
        card_id=getIntent().getStringExtra(CARDID);
    }

    private void initData() {
        back.setOnClickListener(this);
        unbind.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.unbind:
                // The request is sent only when both fields match the stored user; otherwise a
                // short error toast is shown and nothing is sent.
                if(getName()) {
                    new UnbundlingBankCard().getTemplete(UnbundlingActivity.this, card_id, new RunnableInteface<UnBankCard>() {
                        @Override
                        public void getData(UnBankCard unBankCard) {
                            // Only the exact code APPLY_SUCCESS counts as success. In both
                            // branches the toast text is the server's response message.
                            if(unBankCard.getResponse_code().equals("APPLY_SUCCESS")){
                                new WToast().makeText(UnbundlingActivity.this, unBankCard.getResponse_message(), 3500).show();
                                UnbundlingActivity.this.finish();
                            }else{
                                new WToast().makeText(UnbundlingActivity.this, unBankCard.getResponse_message(), 3500).show();
                            }
                        }
                        @Override
                        public void error() {

                        }
                    }).execute();
                }else{
                    new WToast().makeText(this,"账号信息错误",4000).show();
                }

                break;
        }
    }
    /**
     * Returns true only when the stored user's ID card equals the ID field and the real name
     * equals the name field. The comparison is exact and case-sensitive, with no trimming, so a
     * trailing space fails the check. Any exception while loading the user or comparing, including
     * a null value, is caught and the result stays false.
     */
    public boolean getName() {
        boolean isTrue = false;
        try {
            UserUtil us = new UserUtil(this);
            user u = us.getUser();
            if (u.getIdCard().equals(edSfz.getText().toString()) && u.getRealName().equals(edName.getText().toString())) {
                isTrue = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTrue;
    }
}
