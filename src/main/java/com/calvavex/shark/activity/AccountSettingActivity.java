/*
 * Shows the signed-in user's account details and opens the password screens. onCreate finds the
 * two reset rows, builds the password controller and wires the click listeners. onResume closes
 * the screen when UserUtil has no user; otherwise it recreates the click handler and refills the
 * fields from the stored user. OnClick passes each click first to that handler and then to the
 * controller, and the controller's dialog is closed in closeDialog and onDestroy.
 */
package com.calvavex.shark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvavex.controller.activity_controller.Control_AccountSetting_passWordInit;
import com.calvavex.controller.public_method.HeadImageUtil;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.user;
import com.calvavex.model.event.event.AccountSettingOnClick;
import com.calvavex.shark.R;

/**
 * 账户设置
 */
public class AccountSettingActivity extends BaseActivity {


    LinearLayout ac_center;
    AccountSettingOnClick cli;
    RelativeLayout relativeLayout, pay_button_rest;
    TextView t1, t2, t3, t4;
    /**
     * Created once in Init and shared by OnClick, closeDialog and onDestroy.
     */
    Control_AccountSetting_passWordInit init;
    ImageView imageView_head;
    TextView cert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting);

        // These two rows are looked up here, before initView, because initView attaches their
        // click listeners.
        relativeLayout = (RelativeLayout) findViewById(R.id.button_rest);
        pay_button_rest = (RelativeLayout) findViewById(R.id.pay_button_rest);
        Log.i("ds", "AccountSettingActivity onCreate");
        Init();
        initView();
    }

    private void initView() {
        try {
            ac_center = (LinearLayout) findViewById(R.id.ac_center);
            imageView_head = (ImageView) findViewById(R.id.imageView_head);
            t1 = (TextView) findViewById(R.id.text0_ac);
            t2 = (TextView) findViewById(R.id.text1_ac);
            t3 = (TextView) findViewById(R.id.text2_ac);
            t4 = (TextView) findViewById(R.id.text3_ac);
            cert = (TextView) findViewById(R.id.cert);

            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(AccountSettingActivity.this, NewPassActivity.class));
                }
            });
            pay_button_rest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The payment-password row opens WebActivity with a URL taken from the address
                    // cache and the title "修改支付密码".
                    startActivity(new Intent(AccountSettingActivity.this, WebActivity.class).putExtra("url",CacheCenter.getAdress().getjiaoyiPwd(AccountSettingActivity.this)).putExtra("title","修改支付密码"));
                }
            });
        } catch (Exception e) {

        }

    }

    private void Init() {

        if (init == null) {
            init = new Control_AccountSetting_passWordInit(this);
        }
    }

    @Override
    public void OnClick(View v) {
        // Both calls share one try block, so if cli.OnClick throws (for example before onResume
        // has created cli), init.OnClick is skipped for that click, while super.OnClick still
        // runs.
        try {
            cli.OnClick(this, v.getId());
            init.OnClick(v);
        } catch (Exception e) {

        }

        super.OnClick(v);
    }


    @Override
    public void onResume() {
        try {
            // super.onResume is still called before finish because Android requires every onResume
            // override to reach the superclass.
            if (new UserUtil(this).getUser() == null) {
                super.onResume();
                finish();
                return;
            }
        } catch (Exception w) {

        }
        // A new click handler is built on every resume, after the user check, so none is created
        // for a screen that is about to close.
        cli = new AccountSettingOnClick(this, getPool());
        InitFromLocalData();
        super.onResume();
    }

    /**
     * Fills a view only if it is still blank, so a value already set is kept; this is how each
     * field falls back to "-".
     */
    private void initText(TextView t, String txt) {
        if (t.getText().toString().equals("")) {
            t.setText(txt);
        }
    }

    private void InitFromLocalData() {
        try {
            user obj = new UserUtil(this).getUser();
            Log.i("ds", "user:" + obj.getMobile());
            try {
                t1.setText(obj.getMobileOriginal());
            } catch (Exception e) {

            }
            try {
                // Masks all but the first character, so "Wang" shows as "*ang"; an empty or
                // missing name throws here and leaves the view as it was.
                t2.setText("*" + obj.getRealName().substring(1));
            } catch (Exception e) {

            }
            try {
                // Sex code 1 shows "男" and 2 shows "女"; any other code leaves the view empty, so
                // it becomes "-" below.
                if (obj.getSex() == 1) {
                    t3.setText("男");
                } else if(obj.getSex()==2){
                    t3.setText("女");
                }else {
                    t3.setText("");
                }
            } catch (Exception e) {

            }
            try {
                // Keeps the first and last four characters around nine asterisks, so
                // "123456789012345678" shows as "1234*********5678"; a value shorter than four
                // characters throws and the field keeps its old text.
                t4.setText(obj.getIdCard().substring(0, 4) + "*********" + obj.getIdCard().substring(obj.getIdCard().length() - 4));
            } catch (Exception e) {

            }
            initText(t1, "-");
            initText(t2, "-");
            initText(t3, "-");
            initText(t4, "-");

            if(HeadImageUtil.isRenZen(this)){
                String sex="";
                // sex stays empty only when this lookup throws, which selects the same image as an
                // unknown code.
                try {
                     sex= ""+new UserUtil(this).getUser().getSex();
                } catch (Exception e) {

                }
                if (sex.equals("")) {
                    imageView_head.setImageResource(R.drawable.image_yirenzheng_zhon_chapter);
                } else if(sex.equals("1")){
                    imageView_head.setImageResource(R.drawable.image_yirenzheng_man_chapter);
                }else if(sex.equals("2")){
                    imageView_head.setImageResource(R.drawable.image_yirenzheng_women_chapter);
                }else{
                    imageView_head.setImageResource(R.drawable.image_yirenzheng_zhon_chapter);
                }
                // The cert view is hidden for users HeadImageUtil reports as verified and shown
                // for all others.
                cert.setVisibility(View.GONE);
            }else{
                imageView_head.setImageResource(R.drawable.image_weirenzheng_chapter);
                cert.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }

    }

    public void closeDialog() {
        try {
            init.closeDialog();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        try {
            init.closeDialog();
        } catch (Exception e) {

        }
        super.onDestroy();
    }

}
