/*
 * Shows one bank card passed in as a JSON intent extra, lists the financing items tied to it, and
 * lets the user unbind the card after re-entering the login password. onCreate parses the extra,
 * then finds and blanks the header views. It then fills them and asks the server whether the card
 * can be unbound; the reply fills the list and turns the unbind button on or off. Unbinding is two
 * chained requests: a password check, and on its success the delete request, whose reply closes
 * the activity whether it succeeds or fails.
 */
package com.calvavex.shark.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.calvavex.controller.util.BankUtil;
import com.calvavex.controller.util.RepleceUtil;
import com.calvavex.controller.util.UmengOnLineStringUtil;
import com.calvavex.controller.view_controller.adapter.FinancingAdapter;
import com.calvavex.model.entity.CanUnBindCard;
import com.calvavex.model.entity.MsgObj;
import com.calvavex.model.entity.bankcards;
import com.calvavex.model.entity.base.BaseMsg;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.GetCheckLoginPassWord;
import com.calvavex.model.runnable.templete.PostBankCardCanUnBind;
import com.calvavex.model.runnable.templete.PostDeleteBankCard;
import com.calvavex.shark.R;
import com.calvavex.view.dialog.AAlertDialog;
import com.calvavex.view.dialog.AAlertEditDialog;

public class BankDetailActivity extends BaseActivity {
    /**
     * Intent extra key whose value is the card as a JSON string; initData parses it into bankcard.
     */
    public static final String _bankcards = "_bankcards";
    LinearLayout bottom;
    ListView listView;
    Button unbund;
    /**
     * Stays null if parsing the extra throws.
     */
    private bankcards bankcard = null;
    /**
     * Holds the four header views found in initView so invateView can fill them.
     */
    ViewHolder holder = new ViewHolder();
    /**
     * Created once in invateView and reused; CompleteDLL pushes the server's financing list into
     * it.
     */
    FinancingAdapter financingAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankdetail);
        // Order matters: bankcard must be parsed and the views found before invateView reads both.
        initData();
        initView();
        invateView();
    }

    /**
     * Handles this screen's own buttons, then passes every click to BaseActivity.OnClick, which
     * handles the back button.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.button_sun:
                startActivity(new Intent(BankDetailActivity.this, WebActivity.class).putExtra("url",
                        new UmengOnLineStringUtil().get(BankDetailActivity.this, "SunshineInsurance")));
                break;
            case R.id.unbind:
                showDelete(BankDetailActivity.this);
                break;

            default:
                break;
        }
        super.OnClick(v);
    }

    /**
     * Fills the header from bankcard, each field in its own try so a missing value leaves only
     * that text blank, then starts the can-unbind request whose callback, CompleteDLL, fills the
     * list and sets the unbind button.
     */
    private void invateView() {
        try {
            holder.name.setText(bankcard.getBankName());
        } catch (Exception e) {
        }
        try {
            // The card number goes through RepleceUtil.replece before it is displayed.
            holder.number.setText(RepleceUtil.replece(bankcard.getCardNumber()));
        } catch (Exception e) {
        }
        try {
            holder.info.setText(bankcard.getMaxPayInfo());
        } catch (Exception e) {
        }
        // BankUtil maps the bank code to an icon resource.
        holder.img.setImageResource(BankUtil.getDrawable(bankcard
                .getBankCode()));
        if (financingAdapter == null) {
            financingAdapter = new FinancingAdapter(this);
        }
        listView.setAdapter(financingAdapter);
        try {
            new PostBankCardCanUnBind().getTemplete(BankDetailActivity.this,
                    bankcard.getId(), new RunnableInteface<CanUnBindCard>() {
                        @Override
                        public void getData(CanUnBindCard t) {
                            CompleteDLL(t);
                        }

                        @Override
                        public void error() {
                        }
                    }).execute();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // These run right after the request is started and leave the button disabled and the
        // bottom bar hidden; setUnbundEnble(false) on its own would show the bar, so the next line
        // hides it again.
        setUnbundEnble(false);
        bottom.setVisibility(View.GONE);

    }

    /**
     * true enables the button in the accent colour and hides the bottom bar; false disables it,
     * greys its text and shows the bar.
     */
    private void setUnbundEnble(boolean isunbind) {
        if (isunbind) {// 可解绑
            bottom.setVisibility(View.GONE);
            unbund.setEnabled(true);
            unbund.setTextColor(0xFFFF6F42);
        } else {// 不可解绑
            bottom.setVisibility(View.VISIBLE);
            unbund.setEnabled(false);
            unbund.setTextColor(0xFF969696);

        }
    }

    /**
     * Each step has its own try so a missing financing list does not stop the button update. An
     * unbindable value of "0" keeps unbinding off, any other non-null value turns it on, and a
     * null value throws and leaves the button as it was.
     */
    private void CompleteDLL(CanUnBindCard t) {
        try {
            financingAdapter.setData(t.getFinancingList());
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            if (t.getUnbindable().equals("0")) {
                setUnbundEnble(false);
            } else {
                setUnbundEnble(true);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }

    }

    /**
     * Finds the views and clears the header and bottom bar so nothing stale shows before
     * invateView runs.
     */
    private void initView() {
        listView = (ListView) findViewById(R.id.listview);
        bottom = (LinearLayout) findViewById(R.id.bottom);
        unbund = (Button) findViewById(R.id.unbind);
        holder.name = (TextView) findViewById(R.id.text_card0);
        holder.number = (TextView) findViewById(R.id.text_card1);
        holder.info = (TextView) findViewById(R.id.text_card2);
        holder.img = (ImageView) findViewById(R.id.imageView_img);
        holder.name.setText("");
        holder.number.setText("");
        holder.info.setText("");
        holder.img.setImageDrawable(null);
        bottom.setVisibility(View.GONE);
    }

    private void initData() {
        try {
            String json = getIntent().getStringExtra(_bankcards);
            bankcard = JSON.parseObject(json, bankcards.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class ViewHolder {
        TextView name;
        TextView number;
        TextView info;
        ImageView img;
    }

    /**
     * Asks for the login password in a dialog that cannot be cancelled. An empty entry only shows
     * a toast and keeps the dialog open; otherwise the password is checked on the server, and on
     * status "0" the dialog closes and deleteCard runs. Any other status shows a toast, with the
     * loginpass_error text for status 1014 and empty text for every other status.
     */
    void showDelete(Context con) {
        AAlertEditDialog ad = new AAlertEditDialog(con);
        ad.setTitle("请输入登录密码,以验证身份,解绑后,可重新绑定.").setMessageHint("输入登录密码").setLeftButton("取消", null).setRightButton("确定", new AAlertEditDialog.OnClickListener() {

            @Override
            public void Click(View v, final Dialog dialog, String text) {
                if (text.equals("")) {
                    Toast.makeText(BankDetailActivity.this, "请输入登录密码", Toast.LENGTH_SHORT).show();
                } else {
                    RunnableInteface<BaseMsg> face = new RunnableInteface<BaseMsg>() {
                        @Override
                        public void getData(BaseMsg baseMsg) {
                            try {
                                if (baseMsg.getStatus().equals("0")) {
                                    dialog.dismiss();
                                    deleteCard();
                                } else {
                                    String info = "";
                                    if (baseMsg.getStatus().equals("1014")) {
                                        info = getString(R.string.loginpass_error);
                                    }
                                    Toast.makeText(BankDetailActivity.this, info, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void error() {

                        }
                    };
                    GetCheckLoginPassWord gcp = new GetCheckLoginPassWord();
                    gcp.getTemple(BankDetailActivity.this, text, face).execute();
                }

            }
        });
        ad.setCancelable(false);
        ad.getEditTextView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // Masks the typed password.
        ad.getEditTextView().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        ad.show();
    }

    /**
     * Sends the card id as a string. Success and failure each show an alert that cannot be
     * cancelled, whose only button closes this activity; on failure it shows the server's error
     * message, and a null message prints as "null" because of the string concatenation. If
     * handling the reply throws, error() does nothing and the activity stays open.
     */
    void deleteCard() {
        new PostDeleteBankCard().getTemplete(BankDetailActivity.this, bankcard.getId() + "", new RunnableInteface<MsgObj>() {
            @Override
            public void getData(MsgObj msgObj) {
                try {
                    if (msgObj.getStatus().equals("0")) {// 成功
                        new AAlertDialog(BankDetailActivity.this).setMessage("解绑成功").setCancelable(false).setButton("确定", new AAlertDialog.OnClickListener() {
                            @Override
                            public void Click(View v, Dialog dialog) {
                                dialog.dismiss();
                                BankDetailActivity.this.finish();
                            }
                        }).show();
                    } else {
                        new AAlertDialog(BankDetailActivity.this).setMessage(msgObj.getErrorMsg() + "").setCancelable(false).setButton("确定", new AAlertDialog.OnClickListener() {
                            @Override
                            public void Click(View v, Dialog dialog) {
                                dialog.dismiss();
                                BankDetailActivity.this.finish();
                            }
                        }).show();
                    }

                } catch (Exception e) {
                    error();
                }
            }

            @Override
            public void error() {

            }
        }).execute();
    }
}
