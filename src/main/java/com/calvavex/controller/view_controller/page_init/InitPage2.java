/*
 * Drives the account page. A pull-to-refresh scroll view has a refresh listener that calls
 * requestData, which starts two independent asynchronous requests, one for assets and one for
 * integral balance, and fills the assets and income labels with their sums. The two callbacks
 * share jiachenA and jiachenB as running totals: whichever arrives first stores its figure, and
 * the second adds to it with BigDecimal and writes the label. haveResult also sets the plain
 * amount and points labels and sizes the wave from the rate, then updates the red point through
 * the activity's redPointManager. init must run before any refresh, since it binds the views and
 * the listener.
 */
package com.calvavex.controller.view_controller.page_init;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvavex.controller.WaveHelper;
import com.calvavex.controller.public_method.ShowLinkErrorDialog;
import com.calvavex.controller.util.Font;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.entity.Assets;
import com.calvavex.model.entity.BankCardCanSignObj;
import com.calvavex.model.entity.integral.IntegralObj;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.GetAssets;
import com.calvavex.model.runnable.templete.GetIntegral;
import com.calvavex.shark.R;
import com.calvavex.shark.activity.MainActivity;
import com.calvavex.view.AutoChangeNumberText;
import com.calvavex.view.WaveView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import cry.view.LoopView;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class InitPage2 {
    public TextView income;
    public TextView assets;
    public TextView my_money;
    public MainActivity con;
    public View pag;
    public LoopView loopView;
    public TextView take_num;
    public TextView bank_num;
    public TextView textView_jifen;
    public PullToRefreshScrollView pull;
    public ImageView redpoint_hongbao;
    public AutoChangeNumberText text0;
    public AutoChangeNumberText text1;
    public AutoChangeNumberText text2;
    public WaveView waveView;
    private WaveHelper mWaveHelper;
    private int mBorderColor = Color.parseColor("#3C60c9ff");
    /**
     * Width and color passed to waveView.setBorder in initview.
     */
    private int mBorderWidth = 10;
    public InitPage2(View pag) {
        this.pag = pag;
    }
    /**
     * Running total for the assets label, shared by both request callbacks. Null or empty means no
     * figure has arrived yet in this refresh, and both count as empty for TextUtils.isEmpty.
     */
    public String jiachenA;
    /**
     * Running total for the income label, kept the same way as jiachenA.
     */
    public String jiachenB;
    /**
     * initview must run first: it looks up pull, whose refresh listener runs requestData, and the
     * text views that requestData's callbacks write to.
     */
    public void init(final MainActivity con){
        this.con=con;
        initview();
        // Clearing the totals before the refresh starts makes the first callback store its figure
        // rather than add to a stale one.
        jiachenA = "";
        jiachenB = "";
        pull.setRefreshing();


    }


    /**
     * Fires the assets and integral requests without waiting for either, so their callbacks can
     * run in either order. Both callbacks end the refresh spinner, and the points label is filled
     * at once from the stored user.
     */
    private void requestData() throws Exception {
        jiachenA = "";
        jiachenB = "";
        pull.setRefreshing();
        GetAssets getAssets = new GetAssets();
        getAssets.getTemelete(con, new RunnableInteface<Assets>() {

            @Override
            public void getData(Assets ast) {
                try {
                    // 是否重新登陆
                    if (ast.isSuccess()) {
                        // 展示红包
                        if (ast.getData() != null) {
                            // haveResult merges the assets figures into the shared totals and ends
                            // the refresh.
                            haveResult(con, InitPage2.this, ast);
                        } else {
                            error();
                        }
                        // The success path returns here, so con.updateView runs only after the
                        // re-login branch has cleared the stored user.
                        return;

                    } else {
                        // A response that is not successful clears the stored user and asks the
                        // user to log in again.
                        Toast.makeText(con, "请从新登录", Toast.LENGTH_SHORT).show();
                        con.getSharkApplocation().clearUser(con);
                    }
                } catch (Exception e) {
                    // An exception from a null response or from haveResult's caller path shows the
                    // link error dialog, the same as error.
                    error();
                    return;
                }
                try {
                    con.updateView();// 更新一些状态
                } catch (Exception e2) {
                }
            }

            @Override
            public void error() {
                new ShowLinkErrorDialog(con);
            }

            @Override
            protected void end() {
                try {
                    // Stops the spinner when the request finishes, whatever the outcome. The catch
                    // keeps a failure here from skipping super.end.
                    pull.onRefreshComplete();
                } catch (Exception e) {
                }
                super.end();
            }
        }).execute();

        new GetIntegral().getTemplete(con, new RunnableInteface<IntegralObj>() {
            @Override
            public void getData(IntegralObj integralObj) {

                try {
                    // Only "APPLY_SUCCESS" counts. Any other code adds 0.00: the labels show the
                    // assets figures already here, or those still to come add onto 0.00.
                    if (integralObj.getResponse_code().equals("APPLY_SUCCESS")) {
                        // Example: if assets came first with amount 100.50, jiachenA is "100.50"
                        // and integral's 20.00 makes it 120.50, which is written to the label. If
                        // integral comes first, it only stores 20.00 and haveResult writes the sum
                        // later.
                        if(TextUtils.isEmpty(jiachenA)){
                            jiachenA = integralObj.getAvailable_balance();
                        }else{
                         BigDecimal A1 = new BigDecimal(jiachenA);
                         BigDecimal B1 = new BigDecimal(integralObj.getAvailable_balance());
                         BigDecimal A2 = A1.add(B1);
                        jiachenA = A2+"";
                        assets.setText(jiachenA);
                        }
                        if(TextUtils.isEmpty(jiachenB)){
                            // The income share is the third "^"-separated field of the bonus
                            // string, so "a^b^2.00" gives 2.00. A string with fewer fields throws,
                            // and the catch skips the rest of this update.
                            jiachenB = integralObj.getBonus().split("\\^")[2];
                        }else {
                            BigDecimal A1 = new BigDecimal(jiachenB);
                            BigDecimal B1 = new BigDecimal(integralObj.getBonus().split("\\^")[2]);
                            BigDecimal A2 = A1.add(B1);
                            jiachenB =A2+"";
                            income.setText(jiachenB);
                        }
                    }else{
                        // Treats a missing figure as 0.00, so with no assets figure both labels
                        // read 0.00 until haveResult adds to them.
                        jiachenA = TextUtils.isEmpty(jiachenA) ? "0.00" : jiachenA;
                        jiachenB = TextUtils.isEmpty(jiachenB) ? "0.00" : jiachenB;
                        assets.setText(jiachenA);
                        income.setText(jiachenB);
                    }
                } catch (Exception E) {
                }
                // Runs even when parsing threw, because the catch above swallows the exception, so
                // the spinner always stops here.
                pull.onRefreshComplete();
            }

            @Override
            public void error() {
                pull.onRefreshComplete();
            }
        }).execute();
        // Shows the stored user's points right away. haveResult sets them again when the assets
        // arrive.
        textView_jifen.setText(new UserUtil(con).getUser().getPoint() + "");
        getBankNum();
    }

    private void getBankNum() {
    }

    /**
     * Shows the bank card count with a 张 suffix, so 2 cards shows "2张", and hides the label when
     * the list is empty. An unsuccessful response leaves the label as it was.
     */
    private void getBankCardData(BankCardCanSignObj bankCardObj) throws Exception {
        if (bankCardObj.isSuccess()) {
            try {
                if (bankCardObj.getData().getItems().getBankCard().size() > 0) {
                    bank_num.setVisibility(View.VISIBLE);
                    bank_num.setText(bankCardObj.getData().getItems().getBankCard().size() + "张");
                } else {
                    bank_num.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }
    }
    private void initview() {
        // pull is looked up only once per instance, but the refresh listener is set on every call,
        // replacing the previous one.
        if (pull == null) {
            pull = (PullToRefreshScrollView) pag.findViewById(R.id.pullToRefresh_account);
        }
        pull.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                try {
                    // Resets the totals for a user-started pull as well, so totals from the
                    // previous refresh are never added to.
                    jiachenA = null;
                    jiachenB = null;
                    requestData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        waveView = (WaveView)  pag.findViewById(R.id.wave);
        // The helper is created once and stays bound to the first waveView, even though waveView
        // is looked up again on each call.
        if(mWaveHelper==null) {
            mWaveHelper = new WaveHelper(waveView);
        }
        waveView.setShapeType(WaveView.ShapeType.CIRCLE);
        waveView.setBorder(mBorderWidth, mBorderColor);
        take_num = (TextView) pag.findViewById(R.id.take_num);
        textView_jifen = (TextView) pag.findViewById(R.id.textView_jifen);
        bank_num = (TextView) pag.findViewById(R.id.bank_num);
		redpoint_hongbao = (ImageView) pag.findViewById(R.id.redpoint_hongbao);

		assets = (TextView) pag.findViewById(R.id.assets);
		income = (TextView) pag.findViewById(R.id.income);
		my_money = (TextView) pag.findViewById(R.id.my_money);

        // Starts hidden. Registering it with redPointManager lets the manager decide its
        // visibility on refresh.
        redpoint_hongbao.setVisibility(View.GONE);
        try {
			con.redPointManager.putImageView(redpoint_hongbao);
        } catch (Exception e) {
        }
         Typeface type = Font.getFont(con);
        textView_jifen.setTypeface(type);
        bank_num.setTypeface(type);
        // Stays hidden until getBankCardData finds at least one card.
        bank_num.setVisibility(View.GONE);

    }
    /**
     * Adds the assets figures to the shared totals, sets the amount and points labels, sizes the
     * wave, then updates the red point. Each label step has its own catch so one bad field does
     * not stop the others, but a failure in rate parsing skips the red point handling.
     */
    private void haveResult(MainActivity con, InitPage2 page, Assets res) {
        try {
            page.pull.onRefreshComplete();

            try {

                // If assets arrive first, the amount is only stored and the label waits for the
                // integral callback to write the sum.
                if(TextUtils.isEmpty(jiachenA)){
                        jiachenA = res.getData().getAmount();
                }else{
                    BigDecimal A1 = new BigDecimal(jiachenA);
                    BigDecimal B1 = new BigDecimal(res.getData().getAmount());
                    BigDecimal A2 = A1.add(B1);
                    jiachenA = A2+"";
                    assets.setText(jiachenA);
                }

            } catch (Exception e2) {
            }

            try {
                 // Income here is interest plus red interest. Example: 3.00 and 1.50 store 4.50 if
                 // assets came first. If integral already stored 2.00, the label shows 6.50.
                 if(TextUtils.isEmpty(jiachenB)){
                     BigDecimal A1 = new BigDecimal(res.getData().getInterest());
                     BigDecimal B1 = new BigDecimal(res.getData().getRedInterest());
                     BigDecimal A2 = A1.add(B1);
                     jiachenB = A2.toString();
                 }else {
                     BigDecimal A1 = new BigDecimal(jiachenB);
                     BigDecimal B1 = new BigDecimal(res.getData().getInterest());
                     BigDecimal B2 = new BigDecimal(res.getData().getRedInterest());
                     BigDecimal A2 = A1.add(B1);
                     BigDecimal A3 = A2.add(B2);
                     jiachenB =A3.toString();
                     income.setText(jiachenB);
                 }

            }catch (Exception e){

            }

            try {
                // Shows this response's amount alone, with a 元 suffix, not the combined total.
                my_money.setText(res.getData().getAmount() + "元");
            } catch (Exception e) {
            }



            try {
                page.textView_jifen.setText(new UserUtil(con).getUser().getPoint() + "");
            } catch (Exception e) {
            }

             String rate = res.getData().getRate();
             // The percent parser reads "35%" as 0.35. The wave height is clamped to the range
             // 0.10 to 1.0, so "5%" gives 0.10 and "120%" gives 1.0. A rate the parser cannot read
             // throws and is caught by the outer catch.
             float v = NumberFormat.getPercentInstance().parse(rate).floatValue();
             if(v<0.1F){
                 mWaveHelper.setMy_height(0.10F);
                 mWaveHelper.initAnimation();
                 mWaveHelper.start();
             }else if(v>=0.1F && v<1){
                 mWaveHelper.setMy_height(v);
                 mWaveHelper.initAnimation();
                 mWaveHelper.start();
             }else{
                 mWaveHelper.setMy_height(1.0F);
                 mWaveHelper.initAnimation();
                 mWaveHelper.start();
             }
            page.pull.onRefreshComplete();// 完成
            // 处理红包
            dealWithRedPackage(con, page, res);
            dealWithPayOrder(con, res);// 处理提币

        } catch (Exception e) {

        }
    }
    /**
     * num is set to "" before the checks, so the first branch is not taken. The point is hidden
     * unless getisFirstRedPoint returns true for this view's id and the current user key, and then
     * the manager redraws.
     */
    private void dealWithPayOrder(MainActivity con, Assets res) {
        int i = 0;
        String num = null;
        try {
            if (i == 0) {
                num = "";
            }
            if (!num.equals("") && !num.equals("0")) {
                con.redPointManager.setPointVisible(redpoint_hongbao.getId(), true);
            } else if (!con.redPointManager.getisFirstRedPoint("" + redpoint_hongbao.getId(), con.redPointManager.getUserkey())) {
                con.redPointManager.setPointVisible(redpoint_hongbao.getId(), false);
            }
            con.redPointManager.refresh();
        } catch (Exception e) {
        }
    }

    /**
     * Clears take_num when the count is "0" or empty, then applies the same red point rule as
     * dealWithPayOrder to the same image view.
     */
    private void dealWithRedPackage(MainActivity con, InitPage2 page, Assets res) {
        try {

            try {
                String num = "0";
                take_num.setText("可提现" + num + "个");
                if (num.equals("0") || num.equals("")) {
                    take_num.setText("");
                }
            } catch (Exception e) {

            }

            String num = "0";
            if (num == null) {
                num = "";
            }
            if (!num.equals("") && !num.equals("0")) {
                con.redPointManager.setPointVisible(page.redpoint_hongbao.getId(), true);
            } else if (!con.redPointManager.getisFirstRedPoint("" + page.redpoint_hongbao.getId(), con.redPointManager.getUserkey())) {
                con.redPointManager.setPointVisible(page.redpoint_hongbao.getId(), false);
            }
            con.redPointManager.refresh();
        } catch (Exception e) {
        }
    }
}
