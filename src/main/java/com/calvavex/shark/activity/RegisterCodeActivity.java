/*
 * Second step of registration. It shows the number passed from RegisterActivity, runs an SMS-code
 * countdown on the time button, then posts the number, password and code through PostRegister.
 * Each countdown is a RunTimer task on a single Timer owned by the activity, and its restSend hook
 * requests a new code through GetCheckCode. On success MainActivity is started if none is tracked,
 * a login-success event is sent, and this screen closes. onDestroy cancels the Timer so no task
 * outlives the screen.
 */
package com.calvavex.shark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calvavex.controller.public_method.ShowLinkErrorDialog;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.CheckCode;
import com.calvavex.model.event.event.SharkEvent;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.task.RunTimer;
import com.calvavex.model.runnable.templete.GetCheckCode;
import com.calvavex.model.runnable.templete.PostRegister;
import com.calvavex.shark.R;
import com.calvavex.shark.SharkApplocation;
import com.calvavex.view.dialog.WToast;

import java.util.Timer;

/**
 * 开通账号 注册 短信验证码倒数
 * getcheckcode
 * postregister 注册
 */
public class RegisterCodeActivity extends BaseActivity {

	Button time;
	EditText code;
	EditText pass;
	TextView phone;
	CheckBox check;

	String form = "";
	/**
	 * 输入来源
	 */
	public static final String _form = "_form";
	/**
	 * 手机号码
	 */
	public static final String _mobile = "_mobile";
	/***
	 * 完成后跳回的页面
	 */
	public static final String _completeJump = "completejump";
	/**
	 * Stays 0 when the extra is missing; it is then shown as "0" and sent as "0".
	 */
	private long mobile = 0;
	RunTimer runtime;
	/**
	 * One Timer serves the whole activity; every initruning schedules another RunTimer task on it,
	 * and cancelling it in onDestroy stops them all.
	 */
	private Timer timer = new Timer();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_code);
		initData();
		initview();
		initClick();
		initruning(time);
	}

	private void initData() {
		try {
			mobile = this.getIntent().getLongExtra(_mobile, 0);
		} catch (Exception e) {
		}
		try {
			form = this.getIntent().getStringExtra(_form);
		} catch (Exception e) {
		}
	}

	/**
	 * 开启倒数计时
	 * 
	 * @param btn
	 */
	private void initruning(Button btn) {

		// The button stays disabled from here until error() in SendCode re-enables it.
		time.setEnabled(false);
		runtime = new RunTimer(btn, timer) {

			@Override
			protected void restSend() {

				// The code request is made before the base restSend runs.
				SendCode();

				super.restSend();
			}
		};
		// The first run comes after 1 second, then one every second.
		timer.schedule(runtime, 1000, 1000);
	}

	private void initClick() {
		time.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				initruning(time);

			}
		});
	}

	/**
	 * 发送验证码
	 */
	private void SendCode() {
		new GetCheckCode().getTemplete(this, mobile,
				new RunnableInteface<CheckCode>() {
					@Override
					public void getData(CheckCode data) {
						try {
							// An unsuccessful response resets the button through error() and also
							// shows the link-error dialog; a null response throws here and is
							// ignored.
							if (!data.isSuccess()) {
								error();
								new ShowLinkErrorDialog(
										RegisterCodeActivity.this);
							}
						} catch (Exception e) {
						}
					}

					@Override
					public void error() {
						// Restores the label and enables the button, so a tap starts a new
						// countdown through initruning.
						time.setText("获取验证码");
						time.setEnabled(true);
					}

				}).execute();
	}

	private void initview() {

		time = (Button) findViewById(R.id.text_time);
		code = (EditText) findViewById(R.id.ed_code);
		pass = (EditText) findViewById(R.id.ed_pass);
		phone = (TextView) findViewById(R.id.text_phone);
		check = (CheckBox) findViewById(R.id.checkbox);
		phone.setText("" + mobile);

	}

	@Override
	public void OnClick(View v) {

		int id = v.getId();
		switch (id) {
		case R.id.back:
			finish();
			break;
		case R.id.button_next:
			final String _pass = pass.getText().toString();
			final String _code = code.getText().toString();

			// The checks run in order: code present, password present, password at least 6
			// characters, agreement ticked. The first failure shows a toast and stops, so a
			// 5-character password with the box unticked reports only the length.
			if (_code.equals("")) {
				new WToast().makeText(this, "请输入验证码", 1000).show();
				break;
			}
			if (_pass.equals("")) {
				new WToast().makeText(this, "请输入登录密码", 1000).show();
				break;
			}
			if (_pass.length() < 6) {
				new WToast().makeText(this, "请输入6-16位长度的密码", 1000).show();
				break;
			}
			if (!check.isChecked()) {
				new WToast().makeText(this, "请阅读并同意《网络服务协议》", 1000).show();
				break;
			}

			Log.i("ds", "register:" + mobile);
			new PostRegister() {

				@Override
				public void registersuccess() {

					try {

						// MainActivity is started only if the application has none registered.
						// The login-success event is then sent and this screen closes.
						JumpToMainActivity();

						((SharkApplocation) getApplication()).getSharkEvent()
								.sendEvent(SharkEvent.Event.Event_Login_Success);
						RegisterCodeActivity.this.finish();
					} catch (Exception e) {
					}

				}
			}.getTemplete(this, mobile + "", _pass, _code).execute();

			break;

		case R.id.button_agree:
			// 去网络协议
			startActivity(new Intent(this, WebActivity.class).putExtra("url", CacheCenter.getAdress().getRegisterUrl(this)));
			break;

		default:
			break;
		}

	}

	private void JumpToMainActivity() {

		try {
			// A null result means the application tracks no MainActivity, and only then is one
			// started.
			MainActivity main = ((SharkApplocation) getApplication()).getActivity(MainActivity.class);
			if (main == null) {
				startActivity(new Intent(this, MainActivity.class));
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onDestroy() {
		try {
			// Any exception from cancelling the Timer is ignored, so super.onDestroy still runs.
			timer.cancel();
		} catch (Exception e) {
		}

		super.onDestroy();
	}

}
