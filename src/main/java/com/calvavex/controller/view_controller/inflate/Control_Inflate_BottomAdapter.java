/*
 * Fills one already-inflated product item view with the fields of a home-page product item.
 * CreateView first calls initview, which looks up every child view into fields and resets them to
 * the non-"CURRENT" layout; it then writes name, rate, remaining and minimum amounts, status image
 * and button label, and makes both the button and the whole item open the product details screen.
 * Because the views live in fields, each CreateView call rebinds them to the base view it is
 * given, and setIsQGF only affects that last bound view. PRESELL builds a countdown label and
 * registers a per-serial timer that rewrites the label each second.
 */
package com.calvavex.controller.view_controller.inflate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvavex.controller.util.Font;
import com.calvavex.controller.util.TimeCountUtil;
import com.calvavex.controller.util.TimeTool;
import com.calvavex.controller.util.entity.Time;
import com.calvavex.controller.view_controller.Control_Status;
import com.calvavex.model.entity.Home;
import com.calvavex.model.entity.product.detels.product;
import com.calvavex.shark.R;
import com.calvavex.shark.activity.ProductDetailsActivity;
import com.calvavex.view.AutoResizeTextView;

import java.text.DecimalFormat;

public class Control_Inflate_BottomAdapter {
	TextView minAmount;
	RelativeLayout buy;
	ImageView image_status;
	TextView buy_text;
	TextView back_time;
	LinearLayout tag1;
	TextView tag1_txt;
	LinearLayout tag2;
	TextView tag2_txt;
	LinearLayout tag3;
	TextView tag3_txt;
	TextView text_t2_0;
	TextView textView_max_income;
	TextView text_t2_1;
	String erwai = "额外";
	TextView textView_maxday;
	Context con;
	LayoutInflater inf;
	/**
	 * Keeps the context for fonts, colors, strings and for starting the details activity.
	 */
	public Control_Inflate_BottomAdapter(Context con) {
		this.con = con;
	}
	ImageView img_clock;

	/**
	 * Each field is written inside its own try, so a null getter or an unparseable number leaves
	 * only that view as initview reset it and binding carries on.
	 */
	public View CreateView(View base ,final Home.DataEntity.ItemsEntity pro){
		DecimalFormat  df = new DecimalFormat("0.00");
		initview(base);
		try{
			title.setText(pro.getName());
		}catch(Exception e){
		}
		try {
			// The rate string is a fraction shown as a percent with two decimals, e.g. "0.065"
			// gives 0.065 * 100 = 6.5, formatted "6.50%".
			text_t2_0.setText(df.format(Double.parseDouble((pro.getInterestRate())) * 100) + "%");
			text_t2_0.setTypeface(Font.getFont(con));
		} catch (Exception e) {
		}
		try {
			// Remaining amount is total minus sold, e.g. 10000 - 2500 shows "7500".
			remainAmount.setText((pro.getTotalAmount() - pro.getSoldAmount()) + "");
		} catch (Exception e) {
		}
		try {
			// The minimum amount is parsed as a float and cast to int, which drops the fraction:
			// "100.9" shows "100".
			minAmount.setText(( int)(Float.parseFloat(pro.getMinAmount())) + "");
		} catch (Exception e) {
		}
		// A default image is set before Control_Status.control chooses the status image for this
		// item.
		image_status.setImageResource(R.drawable.ic_launcher);
		Control_Status.control(pro, image_status, true);
		// One listener serves the buy button and the whole item, passing the item serial as the
		// "_serial" extra.
		View.OnClickListener cli = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				con.startActivity(
						new Intent(con, ProductDetailsActivity.class)
								.putExtra("_serial", pro.getSerial()));
			}
		};
		buy.setOnClickListener(cli);
		base_rela.setOnClickListener(cli);
		try {
			// The label stays empty for PRESELL, for any status not matched below, or when
			// getStatus throws, e.g. on a null status.
			String s = "";
			
			try {
				if(!pro.getStatus().equals("PRESELL")){
					if(pro.getStatus().equals("PUBLISHED")){
						s = "购买";
					}else if(pro.getStatus().equals("EDITING")){
						s = "未上架";
					}else if(pro.getStatus().equals("HONOUR")){
						s = "已兑付";
					}
					
				}
			} catch (Exception e) {
			}
			buy_text.setText(s);
			
		} catch (Exception e) {
		}
		
		// Non-"CURRENT" categories return at once in the non-current layout; if getCategory
		// throws, the layout initview set is kept and the item returns too.
		try {
			
			if (!pro.getCategory().equals("CURRENT")) {
				setIsQGF(false);
				return base;
			}
			setIsQGF(true);
			Control_Status.control(pro, image_status, true);
		} catch (Exception e) {

			return base;
		}
		// The rate is written to both rate views so whichever one setIsQGF left visible shows it.
		try {
			text_t2_0.setText(df.format(Double.parseDouble((pro.getInterestRate())) * 100) + "%");
		} catch (Exception e) {
		}
		try {
			text_t2_1.setText(df.format(Double.parseDouble((pro.getInterestRate())) * 100) + "%");
		} catch (Exception e) {
		}

		return base;
	}
	/**
	 * Time to start is the start time string parsed as epoch milliseconds minus now; the parse
	 * sits outside any try, so a non-numeric start time throws to the caller. The timer is keyed
	 * by serial and ticks every 1000 ms; onFinish restores the buy label and hides the clock, and
	 * the returned string is the label for the first moment.
	 */
	private String PRESELL(Context con,product pro){
		String s = "";
		 
		buy_text.setTextColor(con.getResources().getColor(R.color.presell));
		long _time = Long.parseLong(pro.getStartTime())
				- System.currentTimeMillis();

		try {
			Time time = TimeTool.getTime(_time);
			s = time.getH() + " 时 " + time.getM() + " 分 "
					+ time.getS() + " 秒";
		} catch (Exception e) {

		}
		img_clock.setVisibility(View.VISIBLE);
		buy.setBackgroundResource(R.drawable.image_buy_btn_blue);
		TimeCountUtil.CreateTimeCount(con, pro.getSerial(), _time, 1000,
				new TimeCountUtil.OnTimeCountListener() {
					@Override
					public void onFinish() {
						try {
							buy_text.setText("购买");
							img_clock.setVisibility(View.GONE);
						} catch (Exception e) {
						}
					}

					@Override
					public void onTick(long millisUntilFinished) {
						try {
							Time time = TimeTool.getTime(millisUntilFinished);
							buy_text.setText(time.getH() + " 时 "
									+ time.getM() + " 分 "
									+ time.getS() + " 秒");
						} catch (Exception e) {
						}

					}
				});
		return s;
		
	}
	/**
	 * Must run before any other member touches the view fields; it also resets the button
	 * background, hides the clock, applies the shared font and switches to the non-current layout.
	 */
	private void initview(View base) {
		title = (AutoResizeTextView) base.findViewById(R.id.text_t1);
		text_t2_0 = (TextView) base.findViewById(R.id.textView_number);
		text_t2_1 = (TextView) base.findViewById(R.id.text_t2_1);
		remainAmount = (TextView) base.findViewById(R.id.text_t3);
		minAmount = (TextView) base.findViewById(R.id.text_t4);
		base_rela = (RelativeLayout) base.findViewById(R.id.base_rela);
		
		image_status = (ImageView) base.findViewById(R.id.image_jinxuan);
		buy = (RelativeLayout) base.findViewById(R.id.button_buy);
		buy.setBackgroundResource(R.drawable.image_buy_btn);
		textView_max_income = (TextView) base
				.findViewById(R.id.textView_max_income);
		buy_text = (TextView) base.findViewById(R.id.buy_text);
		img_clock = (ImageView) base.findViewById(R.id.img_clock);
		img_clock.setVisibility(View.GONE);
		textView_maxday = (TextView) base.findViewById(R.id.textView_maxday);
		Typeface typeface = Font.getFont(con);
		title.setTypeface(typeface);
		text_t2_0.setTypeface(typeface);
		text_t2_1.setTypeface(typeface);
		remainAmount.setTypeface(typeface);
		minAmount.setTypeface(typeface);
		buy_text.setTypeface(typeface);
		tag1 = (LinearLayout) base.findViewById(R.id.tag1);
		tag2 = (LinearLayout) base.findViewById(R.id.tag2);
		tag3 = (LinearLayout) base.findViewById(R.id.tag3);
		tag1_txt = (TextView) base.findViewById(R.id.tag1_txt);
		tag2_txt = (TextView) base.findViewById(R.id.tag2_txt);
		tag3_txt = (TextView) base.findViewById(R.id.tag3_txt);
		setIsQGF(false);
	}
	TextView remainAmount;
	/**
	 * true shows text_t2_1 with the max-year-income label, false shows text_t2_0 with the
	 * year-income label; textView_maxday gets the same text either way.
	 */
	public void setIsQGF(boolean isQGF) {
		if (isQGF) {
			text_t2_0.setVisibility(View.GONE);
			text_t2_1.setVisibility(View.VISIBLE);
			textView_max_income.setText(con.getString(R.string.if_max_year_income));
			textView_maxday.setText("可购份额(元)");
		} else {
			text_t2_0.setVisibility(View.VISIBLE);
			text_t2_1.setVisibility(View.GONE);
			textView_max_income.setText(con.getString(R.string.if_year_income));
			textView_maxday.setText("可购份额(元)");
		}
	}

	RelativeLayout base_rela;
	AutoResizeTextView title;

}
