/*
 * Collects purchase input for one product (amount, identity and bank card), checks it, and submits
 * an order whose payment pages open in WebActivity. onCreate must bind the views first. The intent
 * extras and the minimum amount read them, and the bound-card request then fills the bank section
 * asynchronously. All widgets and selection state live in the shared Entity_BuyActivity, so the
 * watchers, dialog listener and submit path read the same fields. In red-envelope withdrawal mode,
 * the minimum and the bonus record ids come from the live RedEnvelopeActivity instance.
 */
package com.calvavex.shark.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.calvavex.controller.PayIntFace;
import com.calvavex.controller.util.BankUtil;
import com.calvavex.controller.util.FormatUtil;
import com.calvavex.controller.util.TextViewColorUtil;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.controller.view_controller.entity.Entity_BuyActivity;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.BankCardCanSignObj;
import com.calvavex.model.entity.ListDialogItem;
import com.calvavex.model.entity.payBankInfo;
import com.calvavex.model.entity.product.detels.Productdetels;
import com.calvavex.model.entity.redenvelop.Readnvelop;
import com.calvavex.model.entity.user;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.CreateOrder_v2;
import com.calvavex.model.runnable.templete.GetCanSignBankCard;
import com.calvavex.shark.R;
import com.calvavex.view.HideText;
import com.calvavex.view.dialog.AAlertDialog;
import com.calvavex.view.dialog.ListWheelDialog;
import com.calvavex.view.dialog.WToast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BuyActivity extends BaseActivity {
    /**
     * Holds every bound view plus the order state (product, proid, canbuy, card lists, bankCardId,
     * isUseable) shared by all handlers below.
     */
    Entity_BuyActivity entity_buyActivity = new Entity_BuyActivity();
    /**
     * Intent extra key for the product JSON; without a non-empty, parseable value the screen shows
     * an error and finishes.
     */
    public static String _product = "product";
    public static String _canbuy = "canbuy";
    public static String _rookie = "rookie";
    /**
     * Boolean intent extra switching the screen into red-envelope withdrawal mode, which changes
     * the title, the minimum amount and the bonus ids sent with the order.
     */
    public final static String _RednvelopTake = "_RednvelopTake";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        // Order matters: every later step reads views through entity_buyActivity, so initview must
        // bind them first, and setdata needs the product parsed by initIntentData.
        initview();
        initIntentData();
        initviewData();
        initlistener();
        setdata();
        // Runs last and asynchronously; the bank section is empty until the response arrives.
        initUserBankCard();
    }

    private void initviewData() {
        try {
            // Looks up the live ProductDetailsActivity; if it is gone the lookup throws and the
            // default income label is kept.
            if (getSharkApplocation().getActivity(ProductDetailsActivity.class).isQGF()) {
                entity_buyActivity.getTextView_if_income().setText(
                        "到期预估收益");
            }
        } catch (Exception e) {

        }
    }

    public Entity_BuyActivity getEntity_buyActivity() {
        return entity_buyActivity;
    }

    private void initIntentData() {
        try {
            // The flag is stored before the product is parsed, so setdata and addBonusRecordIds
            // see it even when the product extra is bad.
            redNvelopTake = getIntent().getBooleanExtra(_RednvelopTake, false);
            if (redNvelopTake) {
                entity_buyActivity.getTitle().setText("红包提现");
                entity_buyActivity.getTitle().setTextColor(0xFFFF4027);
            }
        } catch (Exception e) {
        }
        try {
            entity_buyActivity.rookie = getIntent().getBooleanExtra(_rookie, false);
        } catch (Exception e) {
        }
        try {
            String pro = getIntent().getStringExtra(_product);
            if (pro == null) {
                // onError calls finish, but onCreate keeps running its remaining steps, which is
                // why they all tolerate a null product.
                onError();
                return;
            }
            if (pro.equals("")) {
                onError();
                return;
            }
            // fastjson maps the extra into the product entity; malformed JSON throws and lands in
            // the catch below.
            entity_buyActivity.product = JSON.parseObject(pro, Productdetels.DataEntity.class);
            if (entity_buyActivity.product == null) {
                onError();
            }
        } catch (Exception e) {
            onError();
            return;
        }

        try {
            entity_buyActivity.canbuy = getIntent().getStringExtra(_canbuy);
        } catch (Exception e) {
        }

        try {
            // Wrapped because product can still be null here, in which case proid stays unset.
            entity_buyActivity.proid = entity_buyActivity.product.getSerial();
        } catch (Exception e) {

        }
    }

    private void onError() {
        Toast("数据错误");
        finish();
    }

    /**
     * Minimum purchase amount enforced by clickBuyButton and shown in the amount hint.
     */
    private int qigou = 0;

    private void setdata() {
        int minAmount = 0;
        try {
            // The minimum arrives as a string and is truncated, so "1000.50" gives 1000; an
            // unparsable value leaves 0.
            minAmount = (int) Double.parseDouble(entity_buyActivity.product.getMinAmount());
        } catch (Exception e) {
        }
        qigou = minAmount;

        try {
            // In withdrawal mode the minimum becomes the envelope cash held by
            // RedEnvelopeActivity.
            if (redNvelopTake)
                qigou = getSharkApplocation().getActivity(RedEnvelopeActivity.class).getCash();
        } catch (Exception e) {
        }
        // Never goes below the product minimum: with a minimum of 100, a cash value of 50 gives
        // 100 and a cash value of 300 gives 300, and the hint then reads minimum 300, steps of
        // 100.
        if (qigou < minAmount)
            qigou = minAmount;
        entity_buyActivity.getText_buy().setText(FormatUtil.format(entity_buyActivity.canbuy, ",###"));
        entity_buyActivity.getEd_amount().setHint("最低" + qigou + "起 每" + minAmount + "累加");
    }

    private void initUserBankCard() {
        new GetCanSignBankCard().getTemplete(
                BuyActivity.this,
                new RunnableInteface<BankCardCanSignObj>() {

                    @Override
                    public void getData(BankCardCanSignObj bankCardObj) {
                        try {
                            // Any parsing or view failure is only logged, leaving the bank section
                            // as the layout defines it.
                            getBankCardData(bankCardObj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void error() {

                    }
                }).execute();
    }

    private void getBankCardData(BankCardCanSignObj bankCardObj) throws Exception {
        checkLocalUser();
        // lis holds the user's bound cards and banks holds the banks available without a bound
        // card; the selection dialog lists lis first and banks after it.
        entity_buyActivity.lis = bankCardObj.getData().getItems().getBankCard();
        entity_buyActivity.banks = bankCardObj.getData().getItems().getBankInfo();
        // Only id and bank code are copied, in lis order, so index 0 of this list is the same card
        // as lis.get(0) used in lookFirst.
        List<payBankInfo> list = new ArrayList<payBankInfo>();
        for (BankCardCanSignObj.DataEntity.ItemsEntity.BankCardEntity card : entity_buyActivity.lis) {
            payBankInfo info = new payBankInfo();
            info.setId(card.getId() + "");
            info.setBankCode(card.getBankCode());
            list.add(info);
        }
        lookFirst(list);
    }

    private void checkLocalUser() {
        try {
            user localuser = new UserUtil(BuyActivity.this).getUser();
            if (localuser != null) {
                String name = localuser.getRealNameOriginal();
                String idc = localuser.getIdCardOriginal();
                // Both the real name and the ID number must be non-empty before either is filled
                // in and masked; look then hides those rows.
                if (!name.equals("") && (!idc.equals(""))) {
                    entity_buyActivity.getEd_name().setText(name);
                    entity_buyActivity.getEd_name().setHide();
                    entity_buyActivity.getEd_sfz().setText(idc);
                    entity_buyActivity.getEd_sfz().setHideCardNumber();
                    look();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Preselects the first bound card. An empty list means no card is bound, so the limit and
     * bank-entry block are hidden; a null list only hides the bank-entry block.
     */
    protected void lookFirst(List<payBankInfo> list) {
        if (list != null)
            if (list.size() > 0) {
                payBankInfo t = list.get(0);
                // 设置银行的图标
                try {
                    entity_buyActivity.getImage_bank().setVisibility(View.VISIBLE);
                    entity_buyActivity.getImage_bank().setImageResource(BankUtil.getDrawable(t.getBankCode()));
                } catch (Exception e) {

                }
                try {
                    // Defaults to usable; only a non-empty useable value from the card overrides
                    // it, and clickBuyButton blocks submission when it is "false".
                    entity_buyActivity.isUseable = "true";
                    String useable = t.getUseable();
                    if (useable != null && !useable.equals(""))
                        entity_buyActivity.isUseable = useable;
                } catch (Exception e) {

                }
                try {
                    entity_buyActivity.bankCardId = t.getId();
                    entity_buyActivity.getEd_name().setHide();
                    entity_buyActivity.getEd_sfz().setHideCardNumber();
                    try {
                        // The limit text comes from lis.get(0), matching list.get(0) because the
                        // list was built in lis order.
                        TextViewColorUtil.Change(entity_buyActivity.getLimit(),
                                entity_buyActivity.lis.get(0).getMaxPayInfo());
                    } catch (Exception e) {
                        entity_buyActivity.getLimit().setText("");
                    }
                    look();
                } catch (Exception e) {

                }
                entity_buyActivity.getBank_title().setText("银行卡");
            } else {
                entity_buyActivity.getLimit().setVisibility(View.GONE);
                entity_buyActivity.getLine_bank().setVisibility(View.GONE);
                entity_buyActivity.getBank_title().setText("银行");
            }
        else
            entity_buyActivity.getLine_bank().setVisibility(View.GONE);
    }

    private void initlistener() {
        // 购买金额输入回调
        TextWatcher tw1 = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // A lone leading "0" is cleared at once; clearing fires this watcher again with
                // "", which maps to "0" and sets the income to 0.
                if (arg0.toString().equals("0")) {
                    entity_buyActivity.getEd_amount().setText("");
                    return;
                }
                String amount = arg0.toString();
                if (amount.equals("0") || amount.equals("")) {
                    amount = "0";
                }

                // Recomputes the expected income on every edit of the amount.
                initIncome(amount);
            }
        };
        entity_buyActivity.getEd_amount().addTextChangedListener(tw1);

        // edittext
        TextWatcher tw = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            protected String changeStr(String str) {
                // Matches each run of four digits that is not at the end of the text, so a space
                // follows each group except the last: "12345678" becomes "1234 5678", with no
                // trailing space.
                String matchStr = "\\d{4}(?!$)";
                String replaceStr = "$0 ";

                return str.replaceAll(matchStr, replaceStr);
            }

            @Override

            public void afterTextChanged(Editable arg0) {
                // Mirrors the typed card number into the num TextView in groups of four, and hides
                // that view again when the field is emptied.
                String str = arg0.toString();
                if (str.length() > 0) {
                    if (entity_buyActivity.getNum().getVisibility() == View.GONE) {
                        entity_buyActivity.getNum().setVisibility(View.VISIBLE);
                    }
                    str = changeStr(str).toString();
                    if (str.equals("0.00")) {
                        str = "0";
                    }
                    entity_buyActivity.getNum().setText(str);
                } else {
                    entity_buyActivity.getNum().setVisibility(View.GONE);
                }
            }

        };
        entity_buyActivity.getEd_card().addTextChangedListener(tw);
    }

    /**
     * Simple-interest estimate: rate / 365 × term days × amount. With rate 0.08, term 30 and
     * amount 10000 this gives about 65.75 before FormatUtil.getCeil formats it.
     */
    private void initIncome(String s) {
        double incom = 0;
        try {
            double perent = Double.parseDouble(entity_buyActivity.product.getInterestRate());
            long day = Long.parseLong(entity_buyActivity.product.getTerm());
            // A decimal amount such as "100.5" fails Long.parseLong, so income stays 0 and the
            // formatted 0 is shown.
            long amount = Long.parseLong(s);
            // An amount of zero skips formatting and shows plain "0".
            if (amount == 0) {
                entity_buyActivity.getIncome().setText("0");
                return;
            }
            incom = (((perent) / 365) * (day) * amount);
        } catch (Exception e1) {
            // 计算失败
        }
        String res = FormatUtil.getCeil(incom);
        entity_buyActivity.getIncome().setText(res);
    }

    private void initview() {
        entity_buyActivity.setTitle((TextView) findViewById(R.id.title));
        entity_buyActivity.setBank_title((TextView) findViewById(R.id.title_bank));
        entity_buyActivity.setEd_amount((EditText) findViewById(R.id.ed_amount));
        entity_buyActivity.setEd_name((HideText) findViewById(R.id.ed_name));
        entity_buyActivity.setEd_sfz((HideText) findViewById(R.id.ed_sfz));
        entity_buyActivity.setEd_card((EditText) findViewById(R.id.ed_card));
        entity_buyActivity.setIncome((TextView) findViewById(R.id.textView_income));
        entity_buyActivity.setText_buy((TextView) findViewById(R.id.textView_buy));
        entity_buyActivity.setNum((TextView) findViewById(R.id.textView_num));
        entity_buyActivity.setNext((Button) findViewById(R.id.button_next));

        entity_buyActivity.setText_bank((TextView) findViewById(R.id.text_bank));
        entity_buyActivity.setLine_bank((LinearLayout) findViewById(R.id.line_bank));

        entity_buyActivity.setCheckbox((CheckBox) findViewById(R.id.checkbox));
        entity_buyActivity.setLimit((TextView) findViewById(R.id.text_limit));
        entity_buyActivity.setLinear_name((LinearLayout) findViewById(R.id.linear_name));
        entity_buyActivity.setLinear_sfz((LinearLayout) findViewById(R.id.linear_sfz));
        entity_buyActivity.setImage_bank((ImageView) findViewById(R.id.image_bank));
        // The card-number preview starts hidden and the card watcher shows it once text is
        // entered.
        entity_buyActivity.getNum().setVisibility(View.GONE);

        entity_buyActivity.setTextView_if_income((TextView) findViewById(R.id.textView_if_income));
    }

    @Override
    public void OnClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.back:
                    callExitDialog();
                    break;
                case R.id.button_select:
                    selectBank();// 选择银行卡
                    break;
                case R.id.button_next:
                    // Disabled before submitting so repeated taps cannot create a second order.
                    // Each early return in clickBuyButton and the order callback's end() enable it
                    // again.
                    entity_buyActivity.getNext().setEnabled(false);
                    clickBuyButton();// 点击提交按钮
                    break;
                case R.id.button_xieyi:
                    // Opens the purchase agreement page, whose URL is built from the product
                    // serial and the user key.
                    startActivity(new Intent(
                            BuyActivity.this,
                            WebActivity.class)
                            .putExtra(
                                    "url",
                                    CacheCenter.getAdress().getBuyUrl(
                                            BuyActivity.this,
                                            entity_buyActivity.proid,
                                            new UserUtil(BuyActivity.this)
                                                    .getUserKey()))
                    );
                    break;
            }
        } catch (Exception e) {
        }
    }

    private void enableBuyButton() {
        entity_buyActivity.getNext().setEnabled(true);
    }

    private void clickBuyButton() throws Exception {
        try {
            MobclickAgent.onEvent(BuyActivity.this, "event_buy_press");
        } catch (Exception e) {

        }
        // getRealText returns the unmasked value behind the HideText masking, so the order
        // receives the real name and ID number.
        String sfz = entity_buyActivity.getEd_sfz().getRealText()
                .toString();
        String name = entity_buyActivity.getEd_name().getRealText()
                .toString();
        String amount = entity_buyActivity.getEd_amount().getText()
                .toString();
        String card = entity_buyActivity.getEd_card().getText().toString();

        // Null means input is acceptable; otherwise the returned message is shown and the button
        // is re-enabled.
        String kong = getNull(name, sfz, amount, card);
        if (kong != null) {
            Toast(kong);
            enableBuyButton();
            return;
        }

        try {
            // Compares against qigou, not the raw product minimum. A non-numeric amount throws
            // here and skips this check.
            if (Double.parseDouble(amount) < qigou) {
                Alert("该产品单笔最低购买金额为" + qigou + "元");
                enableBuyButton();
                return;
            }
        } catch (Exception e) {

        }

        // Set to "false" only by a preselected card whose useable value says so; choosing a card
        // in the dialog resets it to "true".
        if (entity_buyActivity.isUseable.equals("false")) {
            Toast(getResources().getString(R.string.title_bank_fix));
            enableBuyButton();
            return;
        }

        List<String> bonusRecordIds = new ArrayList<String>();
        // Stays empty unless the screen is in red-envelope mode.
        addBonusRecordIds(bonusRecordIds);

        // bankCardId is empty when the user picked a bank without a bound card; card then carries
        // the typed card number instead.
        new CreateOrder_v2()
                .getTemple(
                        BuyActivity.this,
                        entity_buyActivity.proid,
                        amount,
                        sfz,
                        name,
                        card,
                        entity_buyActivity.bankCardId,
                        bonusRecordIds,
                        new PayIntFace() {

                            @Override
                            public void payRequestUrl(String url) {
                                try {
                                    startActivity(new Intent(
                                            BuyActivity.this,
                                            WebActivity.class)
                                            .putExtra("url", url).putExtra(
                                                    "addotherinfo", false));
                                } catch (Exception e) {

                                }
                            }

                            @Override
                            public void comfirmPayUrl(String url) {
                                try {
                                    startActivity(new Intent(
                                            BuyActivity.this,
                                            WebActivity.class)
                                            .putExtra("url", url).putExtra(
                                                    "addotherinfo", true));
                                } catch (Exception e) {

                                }
                            }

                            @Override
                            public void end() {
                                try {
                                    entity_buyActivity.getNext().setEnabled(true);
                                } catch (Exception e) {

                                }
                            }
                        }).execute();
    }

    boolean redNvelopTake = false;

    /**
     * Adds the UID of every envelope held by RedEnvelopeActivity; if that activity is gone, the
     * list stays empty.
     */
    private void addBonusRecordIds(List<String> bonusRecordIds) {
        if (redNvelopTake) {
            try {
                List<Readnvelop.DataEntity.ItemsEntity> nvelops = getSharkApplocation()
                        .getActivity(RedEnvelopeActivity.class)
                        .getNvelops();
                for (int i = 0; i < nvelops.size(); i++) {
                    bonusRecordIds.add(nvelops.get(i).getUID());
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * 拿到银行卡数据
     */
    private void selectBank() {
        // A null card list means the card request has not returned or failed, so it is started
        // again instead of opening the dialog; the user must tap again.
        if (entity_buyActivity.lis == null) {
            initUserBankCard();
            return;
        }
        ListWheelDialog dialog = new ListWheelDialog(BuyActivity.this, getDialogListItem());
        dialog.setOnWheelSelectListener(getOnWheelSelectListener());
        dialog.show();
    }

    /**
     * 获得选中的监听
     *
     * @return OnWheelSelectListener
     */
    private ListWheelDialog.OnWheelSelectListener getOnWheelSelectListener() {
        return new ListWheelDialog.OnWheelSelectListener() {
            @Override
            public void Whitch(int which, ListDialogItem obj) {
                // Dialog indices cover lis first, then banks. With 2 bound cards and 3 banks,
                // which 3 maps to banks.get(1) and which 1 maps to lis.get(1).
                if (which >= entity_buyActivity.lis.size()) {
                    SelectBankIcon(entity_buyActivity.banks.get(
                            which - entity_buyActivity.lis.size()).getBankCode());
                    entity_buyActivity.getBank_title().setText("银行");
                    // Picking a bank without a bound card clears bankCardId and reopens card
                    // entry, so the typed number is sent with the order.
                    unlook();
                    entity_buyActivity.getText_bank().setText(obj.getFirst());

                    entity_buyActivity.bankCardId = "";

                    try {
                        TextViewColorUtil.Change(entity_buyActivity.getLimit(),
                                entity_buyActivity.banks.get(which
                                        - entity_buyActivity.lis.size()).getMaxPayInfo());
                    } catch (Exception e) {
                        entity_buyActivity.getLimit().setText("");
                    }

                } else {
                    try {
                        // Choosing a bound card always marks it usable, overriding any "false" set
                        // by lookFirst.
                        entity_buyActivity.isUseable = "true";
                    } catch (Exception e) {

                    }
                    entity_buyActivity.getBank_title().setText("银行卡");
                    SelectBankIcon(entity_buyActivity.lis.get(which).getBankCode());
                    try {
                        entity_buyActivity.bankCardId = entity_buyActivity.lis.get(which).getId() + "";
                        entity_buyActivity.getEd_name().setHide();
                        entity_buyActivity.getEd_sfz().setHideCardNumber();
                        try {
                            TextViewColorUtil.Change(entity_buyActivity.getLimit(),
                                    entity_buyActivity.lis.get(which).getMaxPayInfo());
                        } catch (Exception e) {
                            entity_buyActivity.getLimit().setText("");
                        }
                        // look locks the filled identity fields and hides manual card entry for
                        // the chosen card.
                        look();
                    } catch (Exception e) {

                    }

                }
            }
        };
    }

    private List<ListDialogItem> getDialogListItem() {
        List<ListDialogItem> items = new ArrayList<ListDialogItem>();
        // The item count is the sum of both lists, in the same order the select listener uses to
        // map indices back.
        int size = entity_buyActivity.lis.size() + entity_buyActivity.banks.size();
        String appendString = "";
        for (int i = 0; i < size; i++) {
            ListDialogItem item = new ListDialogItem();
            if (i >= entity_buyActivity.lis.size()) {
                // Banks without a bound card get a suffix marking that a card must be entered.
                appendString = "(" + getString(R.string.buy_activity_bankfixed) + ")";
                BankCardCanSignObj.DataEntity.ItemsEntity.BankInfoEntity bank = entity_buyActivity.banks.get(i - entity_buyActivity.lis.size());
                item.setFirst(bank.getBankName() + appendString);
                item.setNext(bank.getMaxPayInfo());
            } else {
                BankCardCanSignObj.DataEntity.ItemsEntity.BankCardEntity card = entity_buyActivity.lis.get(i);
                String number = card.getCardNumber();
                try {
                    // Shows only the last four digits; a number shorter than four characters
                    // throws and is shown whole.
                    number = number.substring(number.length() - 4, number.length());
                } catch (Exception e) {
                }
                item.setFirst(card.getBankName() + " 尾号" + number);
                item.setNext(card.getMaxPayInfo());
            }
            items.add(item);
        }
        return items;
    }

    private void SelectBankIcon(String bankCode) {
        try {
            entity_buyActivity.getImage_bank().setVisibility(View.VISIBLE);
            entity_buyActivity.getImage_bank().setImageResource(BankUtil.getDrawable(bankCode));
        } catch (Exception e) {

        }
    }

    /**
     * 用户输入判空
     */
    private String getNull(String name, String sfz, String amount, String card) {
        // Only the amount and the agreement checkbox are checked here; the name, ID and card
        // arguments are not examined.
        if (amount.equals(""))
            return "请输入购买金额";

        if (!entity_buyActivity.getCheckbox().isChecked())
            return "请阅读并同意《用户服务协议》";
        return null;
    }

    /**
     * 是否隐藏银行卡页面
     */
    private void look() {
        // Each filled identity field has its row hidden and is locked; an empty field stays
        // editable.
        if (!entity_buyActivity.getEd_name().getRealText().toString().equals("")) {
            entity_buyActivity.getLinear_name().setVisibility(View.GONE);
            entity_buyActivity.getEd_name().setEnabled(false);
        }

        if (!entity_buyActivity.getEd_card().getText().toString().equals("")) {
            entity_buyActivity.getEd_card().setEnabled(false);
        }

        if (!entity_buyActivity.getEd_sfz().getRealText().toString().equals("")) {
            entity_buyActivity.getLinear_sfz().setVisibility(View.GONE);
            entity_buyActivity.getEd_sfz().setEnabled(false);
        }

        // The manual bank-entry block is always hidden, whether or not the fields were filled.
        entity_buyActivity.getLine_bank().setVisibility(View.GONE);
    }

    private void unlook() {
        entity_buyActivity.getEd_card().setEnabled(true);
        // Clearing the card field fires the card watcher, which hides the number preview.
        entity_buyActivity.getEd_card().setText("");
        entity_buyActivity.getLine_bank().setVisibility(View.VISIBLE);
    }


    @Override
    public boolean onKeyUp(int KeyCode, KeyEvent event) {
        boolean handled = false;
        // Back is consumed and routed to the cancel confirmation instead of closing the screen
        // directly.
        if (KeyCode == KeyEvent.KEYCODE_BACK) {
            callExitDialog();
            return true;
        } else {
            handled = super.onKeyUp(KeyCode, event);
        }
        return handled;
    }

    /**
     * 退出对话框
     */
    private void callExitDialog() {
        AAlertDialog aAlertDialog = new AAlertDialog(BuyActivity.this);
        aAlertDialog
                .setMessage("确定取消购买?")
                .setLeftButton("否", null)
                .setRightButton("是", new AAlertDialog.OnClickListener() {
                    @Override
                    public void Click(View v, Dialog dialog) {
                        try {
                            // The submit button is disabled before finish so no order can start
                            // while the screen closes.
                            entity_buyActivity.getNext()
                                    .setEnabled(false);
                        } catch (Exception e) {

                        }
                        finish();
                    }
                }).show();
    }

    private void Toast(String info) {
        // Short message shown for 2000 ms.
        new WToast().makeText(BuyActivity.this, info, 2000).show();
    }

    private void Alert(String info) {
        // Modal message with a single confirm button, used for the minimum-amount warning.
        new AAlertDialog(BuyActivity.this).setMessage(info)
                .setButton("确定", null)
                .show();
    }

}
