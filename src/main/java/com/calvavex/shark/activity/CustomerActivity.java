/*
 * Customer service screen that shows a hotline number, a list driven by CustomAdapter, and an
 * entry to OpinionActivity. The displayed and dialled number comes from a string resource unless
 * the online parameter "HotLine" is non-empty. Tapping the call button opens a confirm dialog
 * whose right button dials the stored number.
 */
package com.calvavex.shark.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvavex.controller.util.RepleceUtil;
import com.calvavex.controller.util.UmengOnLineStringUtil;
import com.calvavex.controller.view_controller.adapter.CustomAdapter;
import com.calvavex.shark.R;
import com.calvavex.view.dialog.AAlertDialog;

public class CustomerActivity extends BaseActivity {
	ListView list_custom;
	RelativeLayout opinion;
	CustomAdapter ada;
	TextView phone;
	/**
	 * One instance is shared with CustomAdapter, so the hotline lookup and the list read online
	 * parameters through the same object.
	 */
	UmengOnLineStringUtil get = new UmengOnLineStringUtil();
	TextView time;
	/**
	 * Holds the unformatted number used in the tel: URI; only the displayed text and dialog title
	 * are formatted.
	 */
	String number = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer);
		initview();
		initdata();
	}

	private void initdata() {
		number = getResources().getString(R.string.phone);
		String numb = get.get(this, "HotLine");
		if (!numb.equals("")) {
			phone.setText(RepleceUtil.FormatPhone(numb));
			number = numb;
		} else {
			phone.setText(RepleceUtil.FormatPhone(number));
		}

		ada = new CustomAdapter(CustomerActivity.this, get);
		list_custom.setAdapter(ada);
		opinion.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(CustomerActivity.this,
						OpinionActivity.class));

			}
		});
	}

	private void initview() {
		list_custom = (ListView) findViewById(R.id.list_custom);
		phone = (TextView) findViewById(R.id.phone);
		time = (TextView) findViewById(R.id.time);
		opinion = (RelativeLayout) findViewById(R.id.opinion);
	}

	/**
	 * Every click, including R.id.call, is passed on to super.OnClick after the switch.
	 */
	@Override
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.call:
			new AAlertDialog(CustomerActivity.this)
					.setTitle(RepleceUtil.FormatPhone("" + number))
					.setLeftButton("取消", null)
					.setRightButton("呼叫", new AAlertDialog.OnClickListener() {

						@Override
						public void Click(View v, Dialog d) {
							d.dismiss();
							// ACTION_CALL dials without showing the dialer, which is why a confirm
							// dialog comes first; Android requires the CALL_PHONE permission for
							// it.
							Intent intent = new Intent(Intent.ACTION_CALL, Uri
									.parse("tel:" + number));
							startActivity(intent);
						}
					}).show();
			break;

		default:
			break;
		}
		super.OnClick(v);
	}

}
