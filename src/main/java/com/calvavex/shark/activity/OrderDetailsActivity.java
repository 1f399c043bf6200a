/*
 * Shows the details of one order that a caller passes in as a JSON string under the _morder extra.
 * onCreate runs three steps in a fixed order: initintent parses the JSON into the trades field,
 * initview binds the views, and initdata copies the order's fields into those views. Each field is
 * filled inside its own try block, so a missing product, bank card or status leaves only that view
 * as the layout drew it.
 */
package com.calvavex.shark.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.calvavex.controller.util.BankUtil;
import com.calvavex.controller.util.Font;
import com.calvavex.controller.util.FormatUtil;
import com.calvavex.controller.util.RepleceUtil;
import com.calvavex.controller.util.TimeTool;
import com.calvavex.model.entity.trades;
import com.calvavex.shark.R;

public class OrderDetailsActivity extends BaseActivity {
	
	/**
	 * Intent extra key. Its value must be a JSON string that fastjson can map onto trades.
	 */
	public static String _morder="morder";
	ImageView image_bank;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_details);
		// initdata needs both the parsed order and the bound views, so it must run after these two
		// calls.
		initintent();
		initview();
		initdata();
	}

	private void initdata() {
		
		
		try {
			Log.i("ds", "trades:"+trades.getOrderNumber());
		} catch (Exception e) {
			
		}
		try {
			txt1.setText(trades.getProduct().getName());
		} catch (Exception e) {
			
		}
		try {
			txt2.setText(FormatUtil.format_thousands(trades.getAmount()));
		} catch (Exception e) {
			
		}
		try {
			txt3.setText(trades.getOrderNumber());
		} catch (Exception e) {
			
		}
		try {
			txt4.setText(TimeTool.getDateAndTime(trades.getCreateDate()));
		} catch (Exception e) {
			
		}
		try {
			// Bank name, a space, then the card number as returned by RepleceUtil.replece.
			txt5.setText(trades.getBankcard().getBankName()+" "+RepleceUtil.replece(trades.getBankcard().getCardNumber()));
		} catch (Exception e) {
			
		}
		try {
			image_bank.setImageResource(BankUtil.getDrawable(trades.getBankcard().getBankCode()));
		} catch (Exception e) {
		}
		try {
			txt6.setText(trades.getStatusStr());
		} catch (Exception e) {
		}
		try {
			// Only this one status text changes the state icon. Any other status keeps the
			// layout's default image.
			if (trades.getStatusStr().equals("交易失败")) {
				imageView_state.setImageResource(R.drawable.image_flaue);
			}
		} catch (Exception e) {
		}
	}

	TextView txt1, txt2, txt3, txt4, txt5,txt6;
	ImageView imageView_state;
	private void initview() {
		txt1=(TextView) findViewById(R.id.text_order1);
		txt2=(TextView) findViewById(R.id.text_order2);
		txt3=(TextView) findViewById(R.id.text_order3);
		txt4=(TextView) findViewById(R.id.text_order4);
		txt5=(TextView) findViewById(R.id.text_order5);
		txt6=(TextView) findViewById(R.id.text_info);
		imageView_state=(ImageView) findViewById(R.id.imageView_state);
		image_bank=(ImageView) findViewById(R.id.image_bank);
		
		txt1.setTypeface(Font.getFont(this));
		txt2.setTypeface(Font.getFont(this));
		txt3.setTypeface(Font.getFont(this));
		txt4.setTypeface(Font.getFont(this));
		
	}
	
	/**
	 * This stays null if the extra is absent or parsing fails. Every step in initdata then throws
	 * inside its own try block, and its view keeps the layout default.
	 */
	trades trades=null;

	private void initintent() {
		String str = getIntent().getStringExtra(_morder);
		try {
			// Parse errors are swallowed here, which leaves trades as it was.
			trades=JSON.parseObject(str, trades.class);
		} catch (Exception e) {
		}

	}

	@Override
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		default:
			break;
		}

	}

}
