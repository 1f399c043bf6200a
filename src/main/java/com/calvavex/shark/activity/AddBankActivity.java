/*
 * Binds a bank card for the signed-in user. On start it hides the bank-dependent views, fills in
 * name and ID number from the stored user, and loads the banks that can be signed; choosing a bank
 * in the wheel dialog unlocks the inputs. Pressing next posts ID, name and card number to get
 * payment info, hands that to a BindCard flow, and posts the flow's result back. A status of "0"
 * refreshes the user through an event and closes the screen after a success dialog.
 */
package com.calvavex.shark.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvavex.controller.lianlian.BindCard;
import com.calvavex.controller.public_method.ShowLinkErrorDialog;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.BankCardCanSignObj;
import com.calvavex.model.entity.BankSign;
import com.calvavex.model.entity.ListDialogItem;
import com.calvavex.model.entity.MsgObj;
import com.calvavex.model.entity.user;
import com.calvavex.model.event.event.SharkEvent;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.GetCanSignBankCard;
import com.calvavex.model.runnable.templete.PostBankSign;
import com.calvavex.model.runnable.templete.PostBindReturn;
import com.calvavex.shark.R;
import com.calvavex.view.HideText;
import com.calvavex.view.dialog.AAlertDialog;
import com.calvavex.view.dialog.ListWheelDialog;

import java.util.ArrayList;
import java.util.List;

public class AddBankActivity extends BaseActivity {


    EditText ed_card;
    /**
     * HideText fields; the values sent to the server come from getRealText, not getText.
     */
    HideText ed_name, ed_sfz;
    TextView text_bank, limit, num;
    LinearLayout line_bank, line_name_sfz;
    ImageView image_bank;
    Button next;

    /**
     * Filled by getData with the signable bank groups and flattened by getList for the picker, so
     * the picker is empty until that request succeeds.
     */
    List<BankCardCanSignObj.DataEntity.ItemsEntity> banks = new ArrayList<BankCardCanSignObj.DataEntity.ItemsEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);
        initview();
        initlistener();
        // checkData runs after initview because it writes into the views found there.
        checkData();
        getData();
    }

    private void getData() {
        new GetCanSignBankCard().getTemplete(this, new RunnableInteface<BankCardCanSignObj>() {
            @Override
            public void getData(BankCardCanSignObj bankCardinfo) {
                // Only a successful response is added; a failed one leaves the list unchanged and
                // shows nothing.
                if (bankCardinfo.isSuccess()) {
                    banks.add(bankCardinfo.getData().getItems());
                }
            }

            @Override
            public void error() {
                // A failed request shows the link-error dialog, whose button dismisses it and also
                // closes this screen.
                new ShowLinkErrorDialog(AddBankActivity.this, null, new AAlertDialog.OnClickListener() {
                    @Override
                    public void Click(View v, final Dialog dialog) {
                        try {
                            dialog.dismiss();
                        } catch (Exception E) {

                        }
                        AddBankActivity.this.finish();
                    }
                });
            }
        }).execute();
    }

    private void checkData() {
        try {
            user user = new UserUtil(this).getUser();
            // Uses the unmasked values; the row holding both fields is hidden only when both are
            // non-empty, so a user missing either one must type it.
            ed_name.setText(user.getRealNameOriginal());
            ed_sfz.setText(user.getIdCardOriginal());
            if (!ed_name.getText().toString().equals("") && !ed_sfz.getText().toString().equals("")) {
                line_name_sfz.setVisibility(View.GONE);
            } else {
                line_name_sfz.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {

        }


    }

    private void initview() {
        limit = (TextView) findViewById(R.id.text_limit);
        ed_name = (HideText) findViewById(R.id.ed_name);
        ed_sfz = (HideText) findViewById(R.id.ed_sfz);
        ed_card = (EditText) findViewById(R.id.ed_card);
        next = (Button) findViewById(R.id.button_next);
        text_bank = (TextView) findViewById(R.id.text_bank);
        line_bank = (LinearLayout) findViewById(R.id.line_bank);
        num = (TextView) findViewById(R.id.textView_num);

        line_name_sfz = (LinearLayout) findViewById(R.id.line_name_sfz);

        image_bank = (ImageView) findViewById(R.id.image_bank);
        num.setVisibility(View.GONE);
        line_bank.setVisibility(View.GONE);

        limit.setVisibility(View.GONE);
    }

    /**
     * Each bank group holds a list of bank infos, and each info becomes one dialog item with the
     * bank name as first text and its max pay info as next text; two groups of three banks give
     * six items in order.
     */
    private List<ListDialogItem> getList(List<BankCardCanSignObj.DataEntity.ItemsEntity> banks) {

        List<ListDialogItem> lis = new ArrayList<>();

        for (int i = 0; i < banks.size(); i++) {
            for (BankCardCanSignObj.DataEntity.ItemsEntity.BankInfoEntity b : banks.get(i).getBankInfo()) {
                ListDialogItem item = new ListDialogItem();
                item.setFirst(b.getBankName());
                item.setNext(b.getMaxPayInfo());
                lis.add(item);
            }
        }
        return lis;
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button_select:

                ListWheelDialog dia = new ListWheelDialog(this, getList(banks));
                dia.setOnWheelSelectListener(new ListWheelDialog.OnWheelSelectListener() {
                    @Override
                    public void Whitch(int which, ListDialogItem obj) {
                        // Choosing a bank shows its name and limit, unlocks the inputs and clears
                        // the card number.
                        limit.setVisibility(View.VISIBLE);
                        limit.setText(obj.getNext());
                        unlook();
                        text_bank.setText(obj.getFirst());
                        try {
                            image_bank.setVisibility(View.VISIBLE);
                        } catch (Exception e) {

                        }
                    }
                });
                dia.show();
                break;
            case R.id.button_next:
                // Read as final strings so the callback can pass the same card number on to
                // OnGetData.
                final String sfz = ed_sfz.getRealText().toString();
                final String name = ed_name.getRealText().toString();
                final String card = ed_card.getText().toString();
                new PostBankSign().getTemplete(this, sfz, name, card, new RunnableInteface<BankSign>() {
                    @Override
                    public void getData(BankSign bankSign) {
                        OnGetData(bankSign, card);
                    }

                    @Override
                    public void error() {

                    }
                }).execute();
                break;
            case R.id.button_xieyi:
                startActivity(new Intent(this, WebActivity.class).putExtra("url", CacheCenter.getAdress().getRegisterUrl(this)));
                break;
        }
    }

    private void OnGetData(final BankSign bankSign, final String card) {
        try {
            // BindCard subclass whose sBackGetInfo receives the binding result string.
            BindCard bindCard = new BindCard() {
                @Override
                protected void sBackGetInfo(String strRet) {
                    Log.i("ds", "addbank:3");
                    // A null or empty result counts as a failed signing and shows "签约失败"; only a
                    // non-empty result is posted back.
                    if (strRet == null) {
                        new AAlertDialog(AddBankActivity.this).setMessage("签约失败").setButton("确定", null).show();
                    } else {
                        if (strRet.equals("")) {
                            new AAlertDialog(AddBankActivity.this).setMessage("签约失败").setButton("确定", null).show();
                        } else {
                            // The card number and result string go to PostBindReturn; status "0"
                            // means success, any other status shows the server's error message,
                            // and an exception while reading the status falls back to the generic
                            // link-error text.
                            new PostBindReturn().getTemplete(AddBankActivity.this, card, strRet, new RunnableInteface<MsgObj>() {
                                @Override
                                public void getData(MsgObj msgObj) {
                                    try {
                                        if (msgObj.getStatus().equals("0")) {
                                            updateInfo();
                                        } else {
                                            showErrorDialog(msgObj);
                                        }
                                    } catch (Exception w) {
                                        showErrorDialog(null);
                                    }
                                }

                                @Override
                                public void error() {

                                }
                            }).execute();

                            // The superclass handler runs only for a non-empty result, after the
                            // post-back request has been started.
                            super.sBackGetInfo(strRet);
                        }
                    }
                }
            };
            Log.i("ds", "addbank:2");
            // Starts binding with the payment info from the sign response; any exception is shown
            // in a long toast with its message.
            bindCard.onCreate(this, bankSign.getPaymentInfo(), card);
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void showErrorDialog(MsgObj msgObj) {
        if (msgObj != null) {
            new AAlertDialog(this).setTitle("提示").setMessage("" + msgObj.getErrorMsg()).show();
        } else {
            // Without a response object, the generic link-error string from resources is shown.
            new AAlertDialog(this).setTitle("提示").setMessage(getResources().getString(R.string.link_error)).show();
        }
    }

    private void updateInfo() {
        try {
            // Sends Event_Update_User through the app's event object. A failure is only logged, so the
            // success dialog still shows.
            getSharkApplocation().getSharkEvent().sendEvent(SharkEvent.Event.Event_Update_User);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Not cancelable, so the screen closes only through the button.
        new AAlertDialog(this).setMessage("绑卡成功").setCancelable(false).setButton("确定", new AAlertDialog.OnClickListener() {
            @Override
            public void Click(View v, final Dialog d) {
                d.dismiss();
                AddBankActivity.this.finish();
            }
        }).show();
    }

    private void initlistener() {
        ed_card.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Mirrors the card number, grouped, in a separate view while typing and hides that
                // view when the field is empty.
                if (str.length() > 0) {
                    if (num.getVisibility() == View.GONE) {
                        num.setVisibility(View.VISIBLE);
                    }


                    str = changeStr(str);

                    num.setText(str.toString());
                } else {
                    num.setVisibility(View.GONE);
                }
            }
        });
    }

    protected String changeStr(String str) {
        // Inserts a space after each run of four digits that does not end the string, so
        // "6222021234567" becomes "6222 0212 3456 7", while "12345678" becomes "1234 5678" with no
        // trailing space.
        return str.replaceAll("\\d{4}(?!$)", "$0 ");
    }

    /**
     * Enables the name, ID and card inputs, clears any card number typed for a previous bank, and
     * shows the bank row.
     */
    protected void unlook() {
        ed_sfz.setEnabled(true);
        ed_name.setEnabled(true);
        ed_card.setEnabled(true);
        ed_card.setText("");
        line_bank.setVisibility(View.VISIBLE);
    }
}
