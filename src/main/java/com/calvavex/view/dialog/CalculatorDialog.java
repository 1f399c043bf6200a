/*
 * A Dialog subclass that inflates dialog_calculator, takes an amount and a day count in two
 * EditTexts, and has income and yearincome views for results. The next button resets income's text
 * size, then passes both raw strings to onNextClick, which is empty here. A subclass must override
 * it to compute and show anything. The close button dismisses the dialog. The number views share
 * the typeface from Font.getFont, and the getters give callers the inner views.
 */
package com.calvavex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.calvavex.controller.util.Font;
import com.calvavex.shark.R;
import com.calvavex.view.AutoResizeTextView;

public class CalculatorDialog extends Dialog{
	Context con;
	View base;
	EditText amount,day;
	AutoResizeTextView income;
	Button next;
	ImageButton close;
	TextView yearincome,textView_title;

	/**获取基础View对象*/
	public View getBase() {
		return base;
	}
	/**获取额度EditText*/
	public EditText getAmount() {
		return amount;
	}
	/**获取日期额度EditText*/
	public EditText getDay() {
		return day;
	}
	/**获取收益TextView*/
	public TextView getIncome() {
		return income;
	}
	/**获取下一步Button*/
	public Button getNext() {
		return next;
	}
	/**获取关闭ImageButton*/
	public ImageButton getClose() {
		return close;
	}
	/**获取标题TextView*/
	public TextView getTextView_title() {
		return textView_title;
	}
	
	public CalculatorDialog(Context con) {
		super(con,com.norlario.R.style.dialog);
		this.con = con;
		base = LayoutInflater.from(con).inflate(R.layout.dialog_calculator, null);
		setContentView(base);
		initView();
		initListener();
	}
	/**
	 * Receives the raw field text; empty or non-numeric input has to be handled by the override.
	 */
	protected void onNextClick(String amount,String day) {}

	/**
	 * One listener serves both buttons and picks the action by view id. Any other id does nothing.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.button_next:
				// Restores income's text size from the dimension resource, in pixels, before each
				// calculation, so a size left by an earlier result does not carry over.
				income.setTextSize(TypedValue.COMPLEX_UNIT_PX, 
						con.getResources().
						getDimension(R.dimen.dialog_cuclar_textsize));
				onNextClick(amount.getText().toString(),day.getText().toString());
				break;
			case R.id.button_close:
				// Any exception from dismiss is swallowed.
				try{dismiss();}catch(Exception e){}
				break;
			default:
				break;
			}
		}
	};

	private void initListener() {
		next.setOnClickListener(clickListener);
		close.setOnClickListener(clickListener);
	}

	private void initView() {
		amount = (EditText) base.findViewById(R.id.ed_amount);
		day = (EditText) base.findViewById(R.id.ed_day);
		income = (AutoResizeTextView) base.findViewById(R.id.textView_income);
		next = (Button) base.findViewById(R.id.button_next);
		close = (ImageButton) base.findViewById(R.id.button_close);
		yearincome = (TextView) base.findViewById(R.id.yearincome);
		textView_title = (TextView) base.findViewById(R.id.textView_title);
		// The title is the only text view here that keeps its layout typeface.
		Typeface typeface = Font.getFont(con);
		income.setTypeface(typeface);
		amount.setTypeface(typeface);
		day.setTypeface(typeface);
		yearincome.setTypeface(typeface);
		
	}
	public TextView getYearincome() {
		return yearincome;
	}

}
