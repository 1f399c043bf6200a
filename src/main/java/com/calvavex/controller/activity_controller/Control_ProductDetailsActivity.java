/*
 * Fills the product details screen from a Productdetels response. updatetext stores the object on
 * the activity, writes formatted texts, visibility and a risk image into its views, and writes
 * derived link URLs into the activity's fields for later taps. Most sections sit in their own try
 * block, so a missing or unparsable value leaves only that view untouched; the risk-image and URL
 * steps are not wrapped, so a null there throws out of the method. Depending on status it starts a
 * pre-sale countdown on the buy button, and it wires the calculator button to a dialog that
 * estimates simple interest.
 */
package com.calvavex.controller.activity_controller;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calvavex.controller.util.FormatUtil;
import com.calvavex.controller.util.TimeCountUtil;
import com.calvavex.controller.util.TimeTool;
import com.calvavex.controller.util.entity.Time;
import com.calvavex.controller.view_controller.Control_guarantee;
import com.calvavex.controller.view_controller.adapter.ProductRuleAdapter;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.product.detels.Productdetels;
import com.calvavex.shark.R;
import com.calvavex.shark.activity.ProductDetailsActivity;
import com.calvavex.view.FixedListView;
import com.calvavex.view.dialog.CalculatorDialog;

import java.text.DecimalFormat;

public class Control_ProductDetailsActivity {
    /**
     * The screen this controller writes into; updatetext reads and sets its public view and URL
     * fields directly.
     */
    ProductDetailsActivity activity;

    public Control_ProductDetailsActivity(ProductDetailsActivity activity){
        this.activity = activity;
    }
    public void updatetext(final Productdetels obj){

        // Stored first because the pre-sale countdown below reads startTime and serial back
        // through activity.pro.
        activity.pro = obj;
        try{
            // A canBuy of 0 disables and greys the buy button; other values leave the button as it
            // is, and nothing here re-enables it.
            if(activity.pro.getData().getCanBuy()==0) {
                Button btn = (Button) activity.findViewById(R.id.button_buy);
                btn.setEnabled(false);
                btn.setTextColor(0xffffffff);
                btn.setBackgroundColor(0xff888686);
            }
        }catch (Exception e){

        }

        try{
            DecimalFormat df = new DecimalFormat();
            // The bonus rate is a fraction: "0.05" gives 5.0, which the default DecimalFormat
            // prints as "5", shown as "+5%". A zero rate hides the label.
            double d = Double.parseDouble( obj.getData().getBonusRate());
            String per =  df.format(d*100);
            String si = "+"+per+"%";
            activity.text_son.setText(si);

            if(d==0) {
                activity.text_son.setVisibility(View.GONE);
            }else{
                activity.text_son.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){

        }


        try{
            String protocolName = obj.getData().getProtocolName();
            if(TextUtils.isEmpty(protocolName)){
                activity.Protocols1.setVisibility(View.GONE);
                activity.Protocols2.setVisibility(View.GONE);
                activity.Protocols3.setVisibility(View.GONE);
            }else{
                // Three comma-separated titles are expected; with "A,B", tit1 and tit2 are set,
                // then strings[2] throws and tit3 keeps its old text.
                String[] strings = protocolName.split(",");
                activity.tit1.setText(strings[0]);
                activity.tit2.setText(strings[1]);
                activity.tit3.setText(strings[2]);
            }


        }catch (Exception e){

        }




        try{
            activity.text_t1.setText(obj.getData().getName());
        }catch (Exception e){

        }



        try{
            DecimalFormat df =   new  DecimalFormat("0.00");
            // The interest rate is also a fraction: "0.068" becomes 6.8 and shows as "6.80%".
            double year = Double.parseDouble(obj.getData().getInterestRate())*100;
            String s = df.format(year)+"%";
            activity.text_t2_0.setText(s);
        }catch (Exception e){

        }
        try{
            activity.text_t3.setText(obj.getData().getTerm());
        }catch (Exception e){

        }


        // Substrings are matched in this order, so the first of 1R to 5R found wins; any other
        // text falls back to image_r1. This chain is outside a try, so a null risk level throws
        // out of updatetext.
        if(obj.getData().getRiskLevel().indexOf("1R")!=-1){
            activity.image_resk.setImageResource(R.drawable.image_r1);
        }else if(obj.getData().getRiskLevel().indexOf("2R")!=-1){
            activity.image_resk.setImageResource(R.drawable.image_r2);
        }else if(obj.getData().getRiskLevel().indexOf("3R")!=-1){
            activity.image_resk.setImageResource(R.drawable.image_r3);
        }else if(obj.getData().getRiskLevel().indexOf("4R")!=-1){
            activity.image_resk.setImageResource(R.drawable.image_r4);
        }
        else if(obj.getData().getRiskLevel().indexOf("5R")!=-1){
            activity.image_resk.setImageResource(R.drawable.image_r5);
        }else{
            activity.image_resk.setImageResource(R.drawable.image_r1);
        }



        // URLs for later link taps are built from the cached address store; the numeric id is
        // turned into a String by concatenation.
        activity.url = CacheCenter.getAdress().getMoreProduct(obj.getData().getId()+"",obj.getData().getTemplateid());
        activity.saftyurl = CacheCenter.getAdress().getSafety(activity,obj.getData().getSerial(),"" +  obj.getData().getInsurance());
        activity.riskurl = CacheCenter.getAdress().getRisk(activity);
        activity.mustkonwurl = CacheCenter.getAdress().getMustKnow(activity,obj.getData().getSerial());

        String protocols = obj.getData().getProtocols();
        // Protocol ids follow the same three-part layout as the names. A shorter list leaves the
        // later protocolsN fields unset, while a null list throws here because the split is
        // outside the try.
        String[] split = protocols.split(",");
        try{
            activity.protocols1 = CacheCenter.getAdress().getMoreProduct(split[0],obj.getData().getTemplateid());
            activity.protocols2 = CacheCenter.getAdress().getMoreProduct(split[1],obj.getData().getTemplateid());
            activity.protocols3 = CacheCenter.getAdress().getMoreProduct(split[2],obj.getData().getTemplateid());
        }catch (Exception e){

        }



        try{
            activity.scurity_txt.setText(obj.getData().getAcceptingBank());
        }catch (Exception e){

        }

        try{
            // parseLong rejects decimals and normalises the digits, so "0012345" becomes "12345"
            // before thousands grouping; an unparsable count leaves the view unchanged.
            activity.numberOfShoppers.setText(FormatUtil.format_thousands(""+Long.parseLong(obj.getData().getNumberOfShoppers())));
        }catch (Exception e){

        }


        Control_guarantee guarantee = new Control_guarantee(activity.tag1,activity.tag2,activity.tag3,activity.tag1_txt,activity.tag2_txt,activity.tag3_txt);


        try{

            // The amount passes through float, so "50000" reaches format_thousands as "50000.0".
            float veryfloat =  Float.parseFloat(obj.getData().getDisplayTotalAmount());
            activity.text_c1.setText(FormatUtil.format_thousands("" + veryfloat));

        }catch (Exception e){

        }

        try{
            DecimalFormat df_two =   new  DecimalFormat("0.00");
            Float totalamount = Float.parseFloat(obj.getData().getTotalAmount());
            Float soldamount = Float.parseFloat(obj.getData().getSoldAmount());
            // The remaining amount is the absolute difference truncated to int: a total of 100000
            // and 40000 sold give 60000. Because of abs and truncation, fener is 0 only when the
            // difference is under 1, so the branch below fires then, and only if the status is not
            // PUBLISHED.
            activity.fener =(int) Math.abs(totalamount-soldamount);
            activity.text_canbuy.setText(FormatUtil.format_thousands(""+activity.fener));
            if(activity.fener<=0&&!obj.getData().getStatus().equals("PUBLISHED")){
                activity.text_canbuy.setVisibility(View.GONE);
                activity.image_down.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){

        }

        try{
            DecimalFormat df_zero =   new  DecimalFormat("0");
            Double min_d = Double.parseDouble(obj.getData().getMinAmount());
            // "100.00" becomes 100 after intValue, which drops any fraction.
            activity.text_b2.setText(""+min_d.intValue());
        }catch (Exception e){

        }



        try{
            /**
             * 根据活动时间设置
             */
            boolean ispresell = false;
            String buyString = "";
            try{
                if(obj.getData().getStatus().equals("PRESELL")){
                    ispresell = true;
                    long system = System.currentTimeMillis();
                    // Milliseconds left until the sale opens: startTime minus the current clock. A
                    // parse failure here skips the inner try and initCuclarAlarm.
                    long time_can_use = Long.parseLong(activity.pro.getData().getStartTime())-system;
                    try{
                        Time time = TimeTool.getTime( time_can_use);

                        // This first reading becomes the button text at the end of the block; the
                        // countdown then rewrites the text on every tick.
                        buyString = time.getH() + " 时 " + time.getM() + " 分 " + time.getS() + " 秒";

                        // The countdown is keyed by the product serial and ticks every 1000 ms
                        // over time_can_use ms; if the start time has already passed, that value
                        // is negative.
                        TimeCountUtil.CreateTimeCount(activity, activity.pro.getData().getSerial(), time_can_use, 1000, new TimeCountUtil.OnTimeCountListener() {

                            @Override
                            public void onTick(long millisUntilFinished) {

                                try{
                                    Time time = TimeTool.getTime(millisUntilFinished);
                                    Log.i("ds", "millis<5:" + time.getM());
                                    // Under five minutes with zero hours, the alarm view is
                                    // swapped for now_start; otherwise the alarm stays visible.
                                    if (time.getM() < 5 && time.getH() == 0) {
                                        activity. alarm.setVisibility(View.GONE);
                                        activity.now_start.setVisibility(View.VISIBLE);
                                    } else {
                                        activity. alarm.setVisibility(View.VISIBLE);
                                        activity. now_start.setVisibility(View.GONE);
                                    }
                                    activity. button_buy.setText( time.getH() + " 时 " + time.getM() + " 分 " + time.getS() + " 秒");
                                }catch (Exception e){

                                }

                            }

                            @Override
                            public void onFinish() {
                                try{
                                    // When the countdown ends, the button is handed back to the
                                    // activity through restButton.
                                    activity.restButton();
                                }catch (Exception e){

                                }

                            }
                        });
                    }catch (Exception e){

                    }

                }else if(obj.getData().getStatus().equals("PUBLISHED")){
                    // The other statuses get a fixed label; an unknown status leaves buyString
                    // empty, so the button keeps its current text.
                    buyString = "购买";
                }else if(obj.getData().getStatus().equals("SOLDOUT")){
                    buyString = "已售完";
                }else if(obj.getData().getStatus().equals("HONOUR")){
                    buyString = "已兑付";
                }
                // Reached for every status unless getStatus() returns null or startTime fails to
                // parse, in which case the catch below skips it.
                activity.initCuclarAlarm(ispresell,obj);
            }catch (Exception e){

            }

            if(!buyString.equals("")){
                activity.button_buy.setText(buyString);
            }
        }catch (Exception e){

        }



        // The listener captures obj, so each updatetext call installs a listener bound to the new
        // data.
        activity. cuclar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try{
                    // Products in category CURRENT get no calculator; a failure reading the
                    // category is printed and the dialog opens anyway.
                    if(obj.getData().getCategory().equals("CURRENT")){
                        return;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                CalculatorDialog calculatorDialog = new CalculatorDialog(activity){
                    private void initIncome(String s,TextView income,String _day) {
                        double incom = 0;
                        try{
                            double yearincome = Double.parseDouble(obj.getData().getInterestRate());
                            long day = Long.parseLong(_day);
                            long amount = Long.parseLong(s);
                            if (amount == 0) {
                                income.setText("0");
                                return;
                            } else {
                                // Simple interest: a rate of 0.0365 over 30 days on 10000 gives
                                // 0.0365/365*30*10000 = 30. A parse failure leaves incom at 0,
                                // which still goes through getCeil.
                                incom = yearincome/365 * day * amount;
                            }
                        }catch (Exception e){

                        }

                        String res = FormatUtil.getCeil(incom);
                        income.setText(res);
                    }
                    @Override
                    protected void onNextClick(String s, String day) {
                        // An amount of "0" clears the field and skips both the estimate and
                        // super.onNextClick; an empty amount becomes "0", so initIncome prints
                        // "0".
                        if(s.toString().equals("0"))
                            getAmount().setText("");
                        else {
                            String f = s.toString();
                            if(f.equals("0")||f.equals(""))f="0";
                            initIncome(f,  getIncome(), day);
                            super.onNextClick( s,  day);
                        }

                    }
                };
                try{
                    double yearincome = Double.parseDouble(obj.getData().getInterestRate());
                    // The rate times 100 goes through two-decimal thousands formatting before "%"
                    // is appended.
                    String year_income = FormatUtil.format_thousands_decimal2(""+yearincome*100)+"%";
                    calculatorDialog.getYearincome().setText(year_income);
                }catch (Exception e){

                }
                try{
                    calculatorDialog.getDay().setText(""+obj.getData().getTerm());
                }catch (Exception e){

                }

                calculatorDialog.show();
            }
        });

        try {
            // Category "9" reveals the back-time text, the rule section and the must-know button,
            // and attaches a ProductRuleAdapter to the rule list; other categories leave these
            // views as they are.
            if(obj.getData().getCategory().equals("9")){
                activity. text_back_time.setVisibility(View.VISIBLE);
                activity.layout_rule.setVisibility(View.VISIBLE);
                activity.button_buymustknow.setVisibility(View.VISIBLE);
                FormatUtil formatUtil = new FormatUtil();
                FixedListView listView = (FixedListView)activity. layout_rule.findViewById(R.id.listView_items);
                ProductRuleAdapter productRuleAdapter = new ProductRuleAdapter(activity);
                listView.setAdapter(productRuleAdapter);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

}
