/*
 * Walks the user through drawing a gesture password twice on a LocusPassWordView. draw_time tracks
 * the stage: 0 expects the first drawing, 1 expects a confirming one. setFirstDraw and setNextDraw
 * switch stages and update the hint, error text and reset button. When the two drawings match, the
 * password is stored, the manager's flags are updated, the controller's lock status restarts, the
 * listener is notified and the dialog closes.
 */
package com.calvavex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.calvavex.controller.util.LocusPassWordManagerUtil;
import com.calvavex.controller.view_controller.Control_LocusViewDialog;
import com.calvavex.controller.view_controller.locusUtil.Shake;
import com.calvavex.controller.view_controller.locusUtil.StringUtil;
import com.calvavex.shark.R;
import com.calvavex.view.LocusPassWordView;
import com.calvavex.view.LocusView;

public class LocusSetLocusPasswordDialog extends Dialog {
	/**
	 * Static, so it is shared by all instances; it is true from show() until dismiss(), and
	 * LocusPromptDialog reads it.
	 */
	public static boolean showed = false;
	private View base = null;
	Context con;
	private String Info_first = "绘制手势密码";
	private String Info_next = "再次绘制手势密码";
	private String info = Info_first;
	private String Info_toshort = "最少连接4个点，请重新输入";
	private String draw_time_two_error = "与上次的绘制不一致 请重新绘制";
	private String title = "设置手势密码";
	private int draw_time = 0;
	private LocusView locusview;

	private LocusPassWordView lpwv;
	private TextView textView_title;
	private TextView textView_info;
	private TextView textView_error;
	private Button button_rest;
	private String mpassword = "";
	/**
	 * Minimum length of the links string; for example, a links string of length 3 fails the check
	 * and leaves draw_time unchanged.
	 */
	private int passwordsize = 4;
	private Toast toast = null;
	Control_LocusViewDialog control;

	OnSetPassWordCompleteListener onSetPassWordCompleteListener;

	public LocusSetLocusPasswordDialog(Context con, String title, Control_LocusViewDialog control) {
		super(con, R.style.locusdialog);
		this.con = con;
		this.control = control;
		onCreate(title);

	}

	/**
	 * Reuses a single Toast, so a new message replaces the current text rather than queuing
	 * another toast.
	 */
	private void showToast(CharSequence message) {
		if (toast == null) {
			toast = Toast.makeText(con, message, Toast.LENGTH_SHORT);
		} else {
			toast.setText(message);
		}
		toast.show();
	}

	/**
	 * initview must run first because the listener and setFirstDraw use the views it finds;
	 * initData sets the title before setFirstDraw displays it.
	 */
	public void onCreate(String title) {
		base = LayoutInflater.from(con).inflate(R.layout.dialog_locus_setpassword, null);
		this.setContentView(base);
		initview();
		initListener();
		initData(title);
		setFirstDraw(Info_first, "");

	}

	private void setdata() {
		info = Info_first;

		invate();
	}

	public Context getCon() {
		return con;
	}

	private void invate() {
		textView_title.setText(title);
		textView_info.setText(info);
	}

	private void initData(String mtitle) {
		try {
			// A null title throws here and the exception is caught, so both null and "" keep the
			// default title.
			if (!mtitle.equals("")) {
				title = mtitle;
			}
		} catch (Exception e) {

		}

	}

	private void initListener() {
		lpwv.setOnCompleteListener(new LocusPassWordView.OnCompleteListener() {

			@Override
			public void onComplete(String password, String links) {
				textView_error.setText("");
				if (StringUtil.isNotEmpty(password)) {
					if (links.length() < passwordsize) {
						setTooShort();
					} else {

						// Shows the first drawing's path on the preview view; the confirming
						// drawing leaves the preview as it is.
						if (draw_time == 0) {
							locusview.setFocus(links);
						}

						draw_time++;
						if (draw_time == 1) {
							mpassword = password;
							lpwv.clearPassword();
							setNextDraw(Info_next, "");
						} else {

							// On a mismatch, setNextDraw sets draw_time back to 1, so the next
							// drawing is again compared with the first one rather than replacing
							// it.
							if (password.equals(mpassword)) {

								lpwv.resetPassWord(password);
								lpwv.clearPassword();
								new LocusPassWordManagerUtil(con).setSkip(true).setOpen(true).setErrorTime(4);
								try {
									control.getLocustatus().restStart();
								} catch (Exception e) {

								}

								if (onSetPassWordCompleteListener != null) {
									onSetPassWordCompleteListener.PassWordComplete();
								}
								showToast("设置手势密码成功");
								dismiss();

							} else {
								setNextDraw(Info_next, draw_time_two_error);
							}
						}
					}
				} else {
					textView_error.setText("密码不能为空");
					new Shake(textView_error).start();
					lpwv.markError();
				}

			}
		});

		button_rest.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Reset discards the stored first drawing by returning to stage 0.
				setFirstDraw(Info_first, "");

			}
		});
	}

	private void setTooShort() {
		textView_error.setText(Info_toshort);
		lpwv.markError();
		new Shake(textView_error).start();

	}

	private void setFirstDraw(String info, String error) {
		draw_time = 0;
		if (info != null) {
			this.info = info;

		}
		button_rest.setVisibility(View.GONE);
		locusview.setFocus("");
		// error must not be null because equals is called on it; a non-empty error also marks the
		// pattern as wrong and shakes the message.
		if (!error.equals("")) {
			textView_error.setText(error);
			lpwv.markError();
			new Shake(textView_error).start();
		} else {
			textView_error.setText(error);
		}
		invate();

	}

	private void setNextDraw(String info, String error) {
		draw_time = 1;
		if (info != null) {
			this.info = info;
		}
		button_rest.setVisibility(View.VISIBLE);
		if (!error.equals("")) {
			textView_error.setText(error);
			lpwv.markError();
			new Shake(textView_error).start();
		} else {
			textView_error.setText(error);
		}
		invate();
	}

	private void initview() {

		lpwv = (LocusPassWordView) base.findViewById(R.id.mLocusPassWordView);// 触摸控件
		textView_error = (TextView) base.findViewById(R.id.textView_error);
		locusview = (LocusView) base.findViewById(R.id.locusview);
		textView_info = (TextView) base.findViewById(R.id.textView_info);
		textView_title = (TextView) base.findViewById(R.id.textView_title);
		button_rest = (Button) base.findViewById(R.id.button_rest);
		button_rest.setVisibility(View.GONE);
	}

	public void setOnSetPassWordCompleteListener(OnSetPassWordCompleteListener onSetPassWordCompleteListener) {
		this.onSetPassWordCompleteListener = onSetPassWordCompleteListener;
	}

	public interface OnSetPassWordCompleteListener {
		void PassWordComplete();
	}

	@Override
	public void show() {
		super.show();
		showed = true;
	}

	@Override
	public void dismiss() {
		// Sets a null content view before releasing the touch view's resources. Failures in either
		// step are swallowed or only logged, so super.dismiss() and the flag reset still run.
		try {
			base = null;
			this.setContentView(base);
		} catch (Exception e) {

		}
		try {

			lpwv.onDestroy();

		} catch (Exception e) {
			e.printStackTrace();
		}

		super.dismiss();
		showed = false;
	}
}
