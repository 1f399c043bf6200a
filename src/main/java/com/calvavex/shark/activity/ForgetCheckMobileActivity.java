/*
 * First step of the password reset flow: the user types a mobile number, sees a live preview
 * grouped 3-4-4, and can press next only once exactly 11 characters are entered. Next asks the
 * server through GetCheckMobileIsRegistered; on success this screen closes and RestPassActivity
 * opens with the number and reset flags. A failed check shows the server's error message in a
 * toast.
 */
package com.calvavex.shark.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.calvavex.model.entity.base.BaseMsg;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.GetCheckMobileIsRegistered;
import com.calvavex.shark.R;
import com.calvavex.view.dialog.WToast;

public class ForgetCheckMobileActivity extends BaseActivity {

	EditText ed;
	TextView num;
	ImageButton clean;
	Button next;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_checkmobile);
		initview();
		initListener();
	}

	private void initListener() {
		clean.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ed.setText("");

			}
		});
		ed.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The preview and clear button are shown only while there is text, and both hide
				// again when the field is emptied.
				String text = s.toString();
				if (text.length() > 0) {
					if (num.getVisibility() == View.GONE) {
						num.setVisibility(View.VISIBLE);
					}
					if (clean.getVisibility() == View.GONE) {
						clean.setVisibility(View.VISIBLE);
					}

					// Inserts spaces after the 3rd and 7th characters: "13812345678" becomes "138
					// 1234 5678", "12345" becomes "123 45", and up to three characters stay as
					// typed.
					if (text.toString().length() > 3 && text.length() <= 7) {
						text = text.substring(0, 3) + " "
								+ text.substring(3);
					} else if (text.length() > 7) {
						text = text.substring(0, 3) + " "
								+ text.substring(3, 7) + " "
								+ text.substring(7);
					}

					num.setText(text.toString());
				} else {
					num.setVisibility(View.GONE);
					clean.setVisibility(View.GONE);
				}
				// Checks the raw field text, not the preview, so the inserted spaces never count
				// toward the 11 characters.
				if (s.toString().length() == 11) {
					next.setAlpha(1);
					next.setEnabled(true);
				} else {
					next.setAlpha((float) 0.6);
					next.setEnabled(false);
				}

			}
		});

	}

	private void initview() {
		ed = (EditText) findViewById(R.id.editText);
		num = (TextView) findViewById(R.id.textView_num);
		clean = (ImageButton) findViewById(R.id.button_clean);
		next = (Button) findViewById(R.id.button_next);
		// Next starts disabled and dimmed to 0.6 alpha; afterTextChanged turns it on at full alpha
		// only at exactly 11 characters.
		clean.setVisibility(View.GONE);
		num.setVisibility(View.GONE);
		next.setAlpha((float) 0.6);
		next.setEnabled(false);
		// Posting with a 100 ms delay requests the soft keyboard after onCreate has returned and
		// the layout is attached, instead of during setup.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				callInput(ed);
			}
		}, 100);
	}

	public void callInput(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(v, 0);
	}

	@Override
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.button_next:
			final String phone = ed.getText().toString();
			// Repeats the length rule here so the request is only made with an 11-character
			// number.
			if (phone.length() != 11) {
				new WToast().makeText(ForgetCheckMobileActivity.this,
						"手机号码输入不正确！", 1000).show();
				return;
			}
			new GetCheckMobileIsRegistered().getTemplete(this,
					Long.parseLong(phone), new RunnableInteface<BaseMsg>() {

						@Override
						public void getData(BaseMsg msgObj) {
							try {
								if (msgObj.isSuccess()) {
									// Success opens the reset screen with isAuthen set to "false";
									// any exception while handling the reply goes to error().
									finish("false", Long.parseLong(phone));
								} else {
									new WToast().makeText(
											ForgetCheckMobileActivity.this,
											"" + msgObj.getErrorMsg(), 1000)
											.show();
								}
							} catch (Exception e) {
								error();
							}
						}

						@Override
						public void error() {

						}
					}).execute();
			break;
		case R.id.back:
			finish();
			break;
		}
	}

	/**
	 * Closes this screen first so back from RestPassActivity does not return here, then passes the
	 * number as a string, the forgot-password flag, a title and a request to send the code at
	 * once.
	 */
	public void finish(String isAuthen, long phone) {
		finish();
		try {
			startActivity(new Intent(this, RestPassActivity.class)
					.putExtra(RestPassActivity._mobile, "" + phone)
					.putExtra(RestPassActivity._isAuthen, isAuthen)
					.putExtra(RestPassActivity._isFouget, true)
					.putExtra(RestPassActivity._title, "忘记密码")
					.putExtra(RestPassActivity._sendCodeNow, true));
			Log.i("ds", "isauthen:" + isAuthen);
		} catch (Exception e1) {
		}
	}
}
