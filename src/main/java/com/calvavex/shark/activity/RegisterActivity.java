/*
 * Collects a mobile number for opening an account. afterTextChanged mirrors the input into a
 * preview label spaced 3-4-4 and enables Next only at 11 characters. Next checks the number with
 * Validator.isMobile and runs GetMobileRegister, whose finish override closes this screen and
 * opens RegisterCodeActivity with the number, source and jump target. The soft keyboard is
 * requested 100 ms after the views are bound.
 */
package com.calvavex.shark.activity;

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

import com.calvavex.controller.util.Validator;
import com.calvavex.model.runnable.templete.GetMobileRegister;
import com.calvavex.shark.R;
import com.calvavex.view.dialog.WToast;

/**
 * 开通账号 手机号码填写 getmobileregister
 */
public class RegisterActivity extends BaseActivity {

	Button next;
	EditText ed;
	ImageButton clean;
	TextView num;
	/**
	 * Becomes null if the intent has no _form extra, and is forwarded unchanged to the code
	 * screen.
	 */
	String form = "";
	/**
	 * 输入来源
	 */
	public static final String _form = "_form";
	/***
	 * 完成后跳回的页面
	 */
	public static final String _completeJump = "completejump";
	/**
	 * Defaults to 0 when the extra is absent, and is forwarded to RegisterCodeActivity under the
	 * same key.
	 */
	private int jump = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);

		initdata();
		initview();

		initListener();
	}

	private void initdata() {
		try {
			form = this.getIntent().getStringExtra(_form);
		} catch (Exception e) {
		}
		try {
			jump = this.getIntent().getIntExtra(_completeJump, 0);
		} catch (Exception e) {
		}
	}

	private void initListener() {

		clean.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ed.setText("");
			}
		});

		ed.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {
				try {
					String str = s.toString();
					if (str.length() > 0) {
						if (num.getVisibility() == View.GONE) {
							num.setVisibility(View.VISIBLE);
						}
						if (clean.getVisibility() == View.GONE) {
							clean.setVisibility(View.VISIBLE);
						}
						// For example, "1381234" (7 chars) becomes "138 1234" and "13812345678"
						// becomes "138 1234 5678"; inputs of 1 to 3 characters are shown unspaced.
						if (str.toString().length() > 3
								&& str.length() <= 7) {
							str = str.substring(0, 3) + " "
									+ str.substring(3);
						} else if (str.length() > 7) {
							str = str.substring(0, 3)
									+ " "
									+ str.substring(3, 7)
									+ " "
									+ str.substring(7);
						}
						num.setText(str.toString());
					} else {
						num.setVisibility(View.GONE);
						clean.setVisibility(View.GONE);
					}
					// Counts the raw input, not the spaced preview, so only exactly 11 characters
					// enable Next; any other length dims it to 0.6 alpha.
					if (s.toString().length() == 11) {
						next.setAlpha(1f);
						next.setEnabled(true);
					} else {
						next.setAlpha(0.6f);
						next.setEnabled(false);
					}
				} catch (Exception e) {
				}
			}
		});

	}

	private void initview() {

		ed = (EditText) findViewById(R.id.editText);
		num = (TextView) findViewById(R.id.textView_num);
		clean = (ImageButton) findViewById(R.id.button_clean);
		next = (Button) findViewById(R.id.button_next);

		clean.setVisibility(View.GONE);
		num.setVisibility(View.GONE);

		next.setAlpha(0.6f);
		next.setEnabled(false);

		// The keyboard request is posted through a Handler with a 100 ms delay instead of being
		// made directly in onCreate.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {

				callInput(ed);
			}
		}, 100);

	}

	public void callInput(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, 0);
	}

	@Override
	public void OnClick(View v) {

		int id = v.getId();
		switch (id) {
		case R.id.back:
			finish();
			break;
		case R.id.button_next:
			try {
				final String phone = ed.getText().toString();
				if (Validator.isMobile(phone)) {
					// The anonymous subclass overrides finish; when GetMobileRegister calls it,
					// the code screen starts with the number parsed to a long.
					new GetMobileRegister() {

						@Override
						public void finish() {
							// Inside this subclass a bare finish() would call the override itself,
							// so the activity is closed through RegisterActivity.this.
							RegisterActivity.this.finish();

							try {
								startActivity(new Intent(RegisterActivity.this,
										RegisterCodeActivity.class).putExtra(
										RegisterCodeActivity._mobile,
										Long.parseLong(phone)).putExtra(
										RegisterCodeActivity._form, form)
										.putExtra(_completeJump, jump));
								Log.i("ds", "jump:" + jump);
							} catch (Exception e) {
							}

						}

					}.getTemplete(this, Long.parseLong(phone)).execute();
				} else {
					// A number rejected by Validator.isMobile only shows a toast, and no request
					// is sent.
					new WToast().makeText(this, "手机号码输入不正确！", 1000).show();
				}
			} catch (Exception e) {
			}

			break;

		default:
			break;
		}

	}

}
