/*
 * Shows up to six earnings stages parsed from a JSON intent extra, each with a label giving its
 * holding time and an income worked out for the amount the user types. onCreate must parse the
 * rules before refresh() fills the labels, and initViews() must run before either refresh() or the
 * listener touches any view. Every row is written inside its own try, so fewer than six rules
 * leaves the extra rows as the layout defines them.
 */
package com.calvavex.shark.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.calvavex.controller.public_method.CuclarQGFIncome;
import com.calvavex.controller.util.Font;
import com.calvavex.model.entity.product.detels.EarningsRules;
import com.calvavex.shark.R;
import com.calvavex.view.AutoResizeTextView;

import java.util.ArrayList;
import java.util.List;

public  class CuclarActivity extends BaseActivity {

	/**
	 * Intent extra key whose value is a JSON array of EarningsRules, read once in initIntentData.
	 */
	public static final String _RULES="RULES";
	/**
	 * Starts empty, so if the extra is missing or unparsable each get(i) below throws and is
	 * caught, leaving every row unchanged.
	 */
	List<EarningsRules> earningsRules=new ArrayList<EarningsRules>();
	EditText ed_amount;
	TextView m1,m2,m3,m4,m5,m6;
	AutoResizeTextView income1,income2,income3,income4,income5,income6;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cuclar);
		initIntentData();
		initViews();
		refresh();
		// Incomes are not computed in onCreate; they first appear after the user edits the amount
		// field.
		initListener();
	}

	private void initListener() {
		ed_amount.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Empty input is mapped to "0" before calculating, so clearing the field shows the
				// incomes for an amount of 0 rather than passing an empty string to getincome.
				if(s.toString().equals("0")){
					refreshIncome(s.toString());
					return;
				}
				String amount=s.toString();
				if(amount.equals("0")||amount.equals("")){
					amount="0";
				}
				refreshIncome(amount);
			}
		});
	}

	/**
	 * Writes the result for rule i into income(i+1) with a new calculator per call; a missing rule
	 * or a failing calculation only skips that one row.
	 */
	private void refreshIncome(String s) {
		CuclarQGFIncome getIncome=new CuclarQGFIncome();
		try{
			income1.setText(getIncome.getincome(s, earningsRules.get(0)));
		}catch(Exception e){}
		try{
			income2.setText(getIncome.getincome(s, earningsRules.get(1)));
		}catch(Exception e){}
		try{
			income3.setText(getIncome.getincome(s, earningsRules.get(2)));
		}catch(Exception e){}
		try{
			income4.setText(getIncome.getincome(s, earningsRules.get(3)));
		}catch(Exception e){}
		try{
			income5.setText(getIncome.getincome(s, earningsRules.get(4)));
		}catch(Exception e){}
		try{
			income6.setText(getIncome.getincome(s, earningsRules.get(5)));
		}catch(Exception e){}
	}

	/**
	 * Builds each stage label from the rule's holding time in days, e.g. a first rule with holding
	 * time 30 gives "M1阶段 (30天)".
	 */
	private void refresh() {
		try{
			m1.setText("M1阶段 ("+earningsRules.get(0).getHoldingTime()+"天)");
		}catch(Exception e){}
		try{
			m2.setText("M2阶段 ("+earningsRules.get(1).getHoldingTime()+"天)");
		}catch(Exception e){}
		try{
			m3.setText("M3阶段 ("+earningsRules.get(2).getHoldingTime()+"天)");
		}catch(Exception e){}
		try{
			m4.setText("M4阶段 ("+earningsRules.get(3).getHoldingTime()+"天)");
		}catch(Exception e){}
		try{
			m5.setText("M5阶段 ("+earningsRules.get(4).getHoldingTime()+"天)");
		}catch(Exception e){}
		try{
			m6.setText("M6阶段 ("+earningsRules.get(5).getHoldingTime()+"天)");
		}catch(Exception e){}
	}

	private void initViews() {
		Typeface type = Font.getFont(this);
		ed_amount=(EditText)findViewById(R.id.ed_amount);
		m1=(TextView) findViewById(R.id.m1);
		m2=(TextView) findViewById(R.id.m2);
		m3=(TextView) findViewById(R.id.m3);
		m4=(TextView) findViewById(R.id.m4);
		m5=(TextView) findViewById(R.id.m5);
		m6=(TextView) findViewById(R.id.m6);
		income1=(AutoResizeTextView) findViewById(R.id.income1);
		income2=(AutoResizeTextView) findViewById(R.id.income2);
		income3=(AutoResizeTextView) findViewById(R.id.income3);
		income4=(AutoResizeTextView) findViewById(R.id.income4);
		income5=(AutoResizeTextView) findViewById(R.id.income5);
		income6=(AutoResizeTextView) findViewById(R.id.income6);
		// The same font from Font.getFont is applied to the six income views and the amount field.
		income1.setTypeface(type);
		income2.setTypeface(type);
		income3.setTypeface(type);
		income4.setTypeface(type);
		income5.setTypeface(type);
		income6.setTypeface(type);
		ed_amount.setTypeface(type);
	}

	/**
	 * Keeps the empty default unless parsing yields a non-empty list; a null extra or bad JSON is
	 * caught and its stack trace printed.
	 */
	private void initIntentData() {
		try{
			String rules=getIntent().getStringExtra(_RULES);
			List<EarningsRules> r=JSON.parseArray(rules,EarningsRules.class);
			if(r!=null&&r.size()!=0){
				earningsRules=r;
			}
		}catch(Exception e){e.printStackTrace();}
		
	}
}
