/*
 * A gesture-pattern lock dialog that checks the user's pattern and reports the result. Both
 * constructors inflate the layout and call onCreate, which binds the views, wires the listeners
 * and then fills in the masked name, phone and avatar. Each pattern entry is checked by
 * LocusPassWordView. A match resets the stored error count and dismisses with success. A miss
 * lowers the count kept in LocusPassWordManagerUtil, and at zero onLostPower wipes the gesture
 * settings, user and session and opens LoginActivity. dismiss passes the outcome to the
 * OnVerificationListener, destroys the lock view and drops the activity reference.
 */
package com.calvavex.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvavex.controller.public_method.HeadImageUtil;
import com.calvavex.controller.util.LocusPassWordManagerUtil;
import com.calvavex.controller.util.RepleceUtil;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.controller.view_controller.locusUtil.Shake;
import com.calvavex.model.entity.user;
import com.calvavex.shark.R;
import com.calvavex.shark.SharkApplocation;
import com.calvavex.shark.activity.LoginActivity;
import com.calvavex.view.LocusPassWordView;

import cry.http.Http_Get;

public class LocusViewDialog extends Dialog  {
	private LocusPassWordView lpwv;
	private TextView textView_name,textView_phone,textView_error;
	private Button button_forget;
	private ImageView imageView;
	OnVerificationListener verificationListener = null;
	private Toast toast;
	/**
	 * Attempts left before a forced logout. It starts at 4 and is replaced in initData by the
	 * persisted count, so counting carries on across dialog instances.
	 */
	private int error_time =4;
	/**
	 * Stays false unless a pattern matched; dismiss hands this value to the listener.
	 */
	private boolean verification = false;
	View base;
	Activity con;
	/**
	 * Optional text from the second constructor, shown in white in the error line when non-empty.
	 */
	private String  message = null;
	public LocusViewDialog(Activity context) {
		super(context, R.style.locusdialog);
		con = context;
		base = LayoutInflater.from(con).inflate(R.layout.dialog_locusviewdialog,null);
		setContentView(base);
		onCreate();
	}
	public LocusViewDialog(Activity context, String message) {
		super(context, R.style.locusdialog);
		con = context;
		this.message = message;
		base = LayoutInflater.from(con).inflate(R.layout.dialog_locusviewdialog,null);
		setContentView(base);
		onCreate();
	}
	/**
	 * Reuses one Toast instance, so a new message replaces the text of the current toast instead
	 * of queueing another.
	 */
	private void showToast(CharSequence message) {
		if (toast == null) {
			toast = Toast.makeText(con, message,
					Toast.LENGTH_SHORT);
		} else {
			toast.setText(message);
		}
		toast.show();
	}
	/**
	 * initView must run first, because initListener and initData dereference the view fields it
	 * fills.
	 */
	public void onCreate() {
		initView();
		initListener();
		initData();
	}
	private void initData() {

		textView_phone.setText("");
		textView_name.setText("");
		if (!TextUtils.isEmpty(message)) {
			textView_error.setText(""+message);
			textView_error.setTextColor(Color.WHITE);
		}
		user user;
		try {
			user = new UserUtil(con).getUser();
			try {
				String name = user.getRealName();
				// Masks the first character, so "ABC" becomes "*BC". A null or empty name throws
				// here and is swallowed, leaving the label blank for the next check to fill.
				name = "*" + name.substring(1);
				textView_name.setText(name);
			} catch (Exception e) {
			}
			try {
				if(TextUtils.isEmpty(user.getRealName())) {
					textView_name.setText("未实名认证");
				}
			} catch (Exception e) {
			}
			HeadImageUtil.setHeadImage(con, imageView);
		} catch (Exception e) {
			// If the user or the head image cannot be loaded, the method stops here, so the phone
			// stays blank and error_time keeps its current value.
			return;
		}
		try {
			textView_phone.setText(user.getMobile());

		} catch (Exception e) {
		}
		try {
			// Reads the number back from the view so the masking in RepleceUtil works on whatever
			// was set just above, even a blank.
			String phone = textView_phone.getText().toString();
			phone = RepleceUtil.repleceCardNumber(phone);
			textView_phone.setText(phone);
		} catch (Exception e) {
		}
		try {
			error_time = new LocusPassWordManagerUtil(con).getErrorTime();
		} catch (Exception e) {

		}

	}
	private void initListener() {
		button_forget.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new AAlertDialog(con).setTitle("提示").setLeftButton("取消", null).setMessage("忘记手势密码需要重新登录").setRightButton("重新登录", new AAlertDialog.OnClickListener() {
					
					@Override
					public void Click(View v, Dialog dialog) {
						try {
							dialog.dismiss();
						} catch (Exception e) {
						}
						onLostPower();
					}
				}).show();
			}
		});
		lpwv.setOnCompleteListener(new LocusPassWordView.OnCompleteListener() {
			@Override
			public void onComplete(String mPassword, String links) {
				// Trace from a stored count of 4: four wrong patterns show 4, 3, 2 and 1 tries
				// left and store 3, 2, 1 and 0. The fifth wrong pattern finds 0 and forces a
				// re-login.
				if (lpwv.verifyPassword(mPassword)) {
					// A correct pattern restores the full allowance of 4 in storage, not just in
					// this dialog.
					new LocusPassWordManagerUtil(con).setErrorTime(4);
					verification =true;
					dismiss();
				}else {
					if (error_time == 0) {
						Toast.makeText(con, "手势密码错误,请重新登录", Toast.LENGTH_SHORT).show();
						onLostPower();
						// onLostPower has already cleared the listener and dismissed, so the
						// caller gets no callback on this path.
						verification =false;
					}else {

						textView_error.setText("密码不正确，还可输入"+error_time+"次");
						new Shake(textView_error).start();
						lpwv.markError();
						error_time--;
						new LocusPassWordManagerUtil(con).setErrorTime(error_time);
					}
				}
			}
		});
	}
	/**
	 * 丢失手型密码
	 */
	public void onLostPower() {
		// Reads the related phone number into the app-wide message pool under "Message_mobile"
		// before removeUser below, since it cannot be read once the user record is gone.
		try {
			((SharkApplocation)con.getApplicationContext()).getMessagePool().put("Message_mobile", new UserUtil(con).getRelaPhoneNumber());
		} catch (Exception e) {

		}
		verificationListener = null;
		// Resets the lock completely: closed, not skipped, count back to 4 and an empty stored
		// pattern.
		new LocusPassWordManagerUtil(con).setOpen(false).setSkip(false).setErrorTime(4).resetPassWord("");
		new UserUtil(con).removeUser();
		Http_Get.ClearSession();
		try {
			// Finishes any LoginActivity already registered, so only the one started below stays.
			// If none is registered, the exception is ignored.
			Activity activity = ((SharkApplocation)con.getApplicationContext()).getActivity(LoginActivity.class);
			activity.finish();
		} catch (Exception e) {

		}
		Intent inte  = new Intent(con.getApplicationContext(), LoginActivity.class);
		inte.putExtra("call", 4);
		// FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
		// context, not from an activity.
		inte.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		con.getApplicationContext().startActivity(inte);
		dismiss();

	}
	private void initView() {
		lpwv = (LocusPassWordView) base.findViewById(R.id.mLocusPassWordView);
		textView_name =  (TextView) base.findViewById(R.id.textView_name);
		textView_phone =  (TextView) base.findViewById(R.id.textView_phone);
		textView_error =  (TextView) base.findViewById(R.id.textView_error);
		button_forget =  (Button) base.findViewById(R.id.button_forget);
		imageView =  (ImageView) base.findViewById(R.id.imageView);
	}
	/**
	 * Listener exceptions are logged instead of thrown, so the lock view is always destroyed and
	 * the dialog always closes.
	 */
	@Override
	public void dismiss() {
		try {
			if (verificationListener!=null) {
				verificationListener.onVerification(verification);	
			}
		} catch (Exception e) {
			Log.e("ds", e.toString());
		}
		try {
			lpwv.onDestroy();
		} catch (Exception e) {
			e.printStackTrace();
		}
		con=null;
		super.dismiss();
	}
	
	public LocusViewDialog setVerificationListener(OnVerificationListener verificationListener){
		this.verificationListener =  verificationListener;
		return this;
	}
	
	/**
	 * Does not register a normal cancel callback. It installs a key listener that calls the given
	 * listener when Back is pressed down, and it replaces any earlier key listener. Returning
	 * false lets Back still close the dialog as usual.
	 */
	@Override
	public void setOnCancelListener(final OnCancelListener listener) {
		setOnKeyListener(new OnKeyListener() {
			
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
					listener.onCancel(LocusViewDialog.this);
				}
				return false;
			}
		});
	}
	

    @Override
    public void show() {
        super.show();
        Log.i("ds", "LocusViewDialog:show");
    }


	/**
	 * The callback may throw; dismiss catches and logs it.
	 */
	public interface OnVerificationListener{
		public void onVerification (boolean verification) throws Exception;
	}
}
