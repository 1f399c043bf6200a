/*
 * Signs a user in from a name and password form, then sends them to a follow-up screen picked by
 * the caller. onCreate clears the HTTP session, reads the "call" and "_form" extras, and may
 * prefill the name from a mobile number left in the application's message pool. Tapping login
 * checks that both fields are non-empty and posts them through PostLogin. On success it saves the
 * returned user, broadcasts a login-success event, resets the locus status and dispatches on the
 * call code. onResume closes the screen as soon as a stored user exists.
 */
package com.calvavex.shark.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.calvavex.controller.activity_controller.Control_Activity;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.controller.view_controller.LocusStatus;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.Cache.LoginUtil;
import com.calvavex.model.entity.MsgObj;
import com.calvavex.model.entity.user;
import com.calvavex.model.event.event.SharkEvent;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.PostLogin;
import com.calvavex.shark.R;
import com.calvavex.shark.SharkApplocation;
import com.calvavex.view.dialog.AAlertDialog;
import com.calvavex.view.dialog.LocusSetLocusPasswordDialog;
import com.calvavex.view.dialog.WToast;

import cry.http.Http_Get;

public class LoginActivity extends BaseActivity {

	/**
	 * Extra key; its value is read in onCreate and handed on unchanged to RegisterActivity.
	 */
	public static final String _form = "_form";

	/**
	 * Values of the "call" extra; CallActivity switches on them, and any other value takes the
	 * default branch.
	 */
	public static final int GoToAccountSettingActivity = 1;
	public static final int GoToIntegralActivity = 2;
	public static final int GoToWebActivity = 3;
	public static final int GoToSetLocusPassWord = 4;

	public static final int GoToDefault = 0;
	/**
	 * Becomes null when the launching intent carries no "_form" extra, because getStringExtra
	 * returns null for a missing key.
	 */
	String form = "";

	EditText ed_name;
	EditText ed_pass;
	static public final String _call = "call";
	int call = GoToDefault;
	RelativeLayout button_register;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		setStatusBarColor(this, getResources().getColor(R.color.c6f40));
		Http_Get.ClearSession();
		initView();
		try {
			// A missing extra yields GoToDefault, which only records the last login number and
			// finishes.
			call = getIntent().getIntExtra(_call, GoToDefault);
		} catch (Exception e) {
		}
		try {
			form = getIntent().getStringExtra(_form);
		} catch (Exception e) {
		}
		init();
		// Must run after initView and init, because it writes to ed_name and hides
		// button_register.
		getMessageObject();
	}

	private void initView() {
		button_register = (RelativeLayout) findViewById(R.id.button_register);
	}

	public static final String _Message_mobile = "Message_mobile";

	/**
	 * When another screen left a mobile number in the message pool under _Message_mobile, this
	 * shows it in the name field and hides registration. It then removes the entry, so the prefill
	 * happens only once.
	 */
	private void getMessageObject() {
		try {
			if (getSharkApplocation().getMessagePool().get(_Message_mobile) != null) {
				button_register.setVisibility(View.GONE);
				ed_name.setText("" + getSharkApplocation().getMessagePool().get(_Message_mobile));
				getSharkApplocation().getMessagePool().remove(_Message_mobile);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void init() {
		ed_name = (EditText) findViewById(R.id.ed_name);
		ed_pass = (EditText) findViewById(R.id.ed_pass);
	}

	/**
	 * Kept as fields so that saveLast and the GoToSetLocusPassWord comparison use the values that
	 * were submitted, not whatever is in the fields later.
	 */
	String name = "";
	String pass = "";

	@Override
	public void onResume() {
		try {
			// Any stored user closes this screen on resume, including one saved while a screen
			// launched from here was in front.
			user u = new UserUtil(this).getUser();
			if (u != null) {
				finish();
			}
		} catch (Exception e) {
		}

		super.onResume();
	}

	@Override
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.button_register:

			startActivity(new Intent(this, RegisterActivity.class).putExtra(_form, form));
			break;

		case R.id.back:
			finish();
			break;
		case R.id.login:
			name = ed_name.getText().toString();

			pass = ed_pass.getText().toString();

			// Only the empty case is checked here; the number's length is not.
			if (name.equals("")) {
				new WToast().makeText(this, "请输入正确的11位手机号", 1000).show();
				return;
			}
			if (pass.equals("")) {
				new WToast().makeText(this, getString(R.string.plaseinput_loginpass), 1000).show();
				return;
			}
			// A reply reaches OnGetData through getData. The error callback is empty, so a failed
			// request leaves the form as it is with no message.
			new PostLogin().getTemplete(this, name, pass, new RunnableInteface<MsgObj>() {
				@Override
				public void getData(MsgObj t) {
					OnGetData(t);
				}

				@Override
				public void error() {
				}

			}).execute();
			break;

		case R.id.forgot:
			startActivity(new Intent(this, ForgetCheckMobileActivity.class));
			break;
		}
	}

	private void logined() {
		final LoginUtil loginUtil = new LoginUtil();
		((SharkApplocation) getApplication()).getSharkEvent().sendEvent(SharkEvent.Event.Event_Login_Success);
		getControl().setLocustatus(new LocusStatus());
		getControl().getLocustatus().restStart();
		CallActivity(call, loginUtil);
	}

	/**
	 * The user is saved before logined runs, because the GoToWebActivity branch reads the UID back
	 * through UserUtil. A failed login shows the server's error text in a dialog instead.
	 */
	private void OnGetData(MsgObj t) {
		try {
			if (t.isSuccess() == true) {
				UserUtil uu = new UserUtil(LoginActivity.this);
				uu.saveUser(t.getUser());
				new WToast().makeText(this, "登录成功", 1000).show();
				logined();
			} else {
				new AAlertDialog(this).setTitle("提示").setMessage(t.getErrorMsg()).setButton("确定", null).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Every branch ends in saveLast and finish; for GoToSetLocusPassWord this happens only once
	 * the dialog is dismissed.
	 */
	private void CallActivity(int call_, final LoginUtil loginUtil) {
		switch (call_) {
		case GoToAccountSettingActivity:
			startActivity(new Intent(this, AccountSettingActivity.class));
			saveLast(loginUtil);
			finish();
			break;
		case GoToIntegralActivity:
			startActivity(new Intent(this, IntegralActivity.class));
			saveLast(loginUtil);
			finish();
			break;
		case GoToWebActivity:
			// If building the invitation URL throws, for example because no user is stored, the
			// screen still saves the number and finishes.
			try {
				startActivity(new Intent(this, WebActivity.class).putExtra("title", "邀请好友").putExtra("url",
						CacheCenter.getAdress().getInvitation(new UserUtil(this).getUser().getUID())));
			} catch (Exception e) {
				e.printStackTrace();
			}
			saveLast(loginUtil);
			finish();
			break;
		case GoToSetLocusPassWord:
			// Compares the previously stored number before saveLast overwrites it. For example, if
			// the last number matches the typed name, the locus password dialog opens. If it
			// differs, the app restarts at the splash screen.
			if (loginUtil.getLastLoginNumber(this).equals(name)) {
				final LocusSetLocusPasswordDialog dialog = new LocusSetLocusPasswordDialog(this, null, getControl());
				dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface arg0) {
						// Runs on any dismissal of the dialog and uses the dialog's own controller
						// to reset to the splash screen.
						new Control_Activity(dialog.getCon()).restToSplashActivity();
						saveLast(loginUtil);
						finish();

					}
				});
				dialog.show();
			} else {
				new Control_Activity(this).restToSplashActivity();
				saveLast(loginUtil);
				finish();
			}
			break;
		default:
			saveLast(loginUtil);
			finish();
			break;
		}
	}

	private void saveLast(LoginUtil loginUtil) {
		loginUtil.saveLastLoginNumber(this, name);
	}

}
