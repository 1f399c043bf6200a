/*
 * Lets the signed-in user set a new password. initview names the stored user's phone number in a
 * label. Tapping the reset button rejects passwords of five characters or fewer, otherwise sends
 * both text fields through SetNewPass. On success the stored user is cleared and LoginActivity
 * replaces this screen; on failure a toast is shown and the screen stays.
 */
package com.calvavex.shark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.entity.base.BaseMsg;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.SetNewPass;
import com.calvavex.shark.R;
import com.calvavex.shark.SharkApplocation;
import com.calvavex.view.dialog.WToast;

public class NewPassActivity extends BaseActivity {
	public static String _mobile = "mobile";
	public static String _isAuthen = "isauthen";
	public static String _isFouget = "isfouget";
	public static String _title = "title";
	public static String _sendCodeNow = "sendcodenow";
	LinearLayout restline;
	TextView textView_mobile;
	TextView title;
	Button button;
	EditText code;
	EditText sfz;
	EditText pass;
	boolean isForget = true;
	String isAuthen = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_pass);
		initview();

	}

	private void initview() {
		sfz = (EditText) findViewById(R.id.edit_num1);
		pass = (EditText) findViewById(R.id.edit_num2);
		title = (TextView) findViewById(R.id.text_title);
		textView_mobile = (TextView) findViewById(R.id.textView_mobile);
		try {
			// If reading the stored user throws, the stack trace is printed and the label keeps
			// its layout text.
			textView_mobile.setText("正在修改" + new UserUtil(this).getUser().getPhone() + "手机号密码");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back: {
			finish();
			break;
		}
		case R.id.button_rest: {
			// length() counts the typed characters: five or fewer stops here, so six is the
			// shortest password that is sent.
			if (pass.length() <= 5) {
				new WToast().makeText(this, "请输入密码长度大于6", 2 * 1000).show();
				break;
			}
			// The edit_num1 text is the first argument and the new password the second; the
			// callback below handles the result.
			new SetNewPass().getTemplete(this, sfz.getText().toString(), pass.getText().toString(), new RunnableInteface<BaseMsg>() {

				@Override
				public void getData(BaseMsg data) {
					if (data.isSuccess()) {
						((SharkApplocation) NewPassActivity.this.getApplicationContext()).clearUser(NewPassActivity.this);
						new WToast().makeText(NewPassActivity.this, "成功设置新密码", 1000).show();
						NewPassActivity.this.startActivity(new Intent(NewPassActivity.this, LoginActivity.class));
						NewPassActivity.this.finish();
					} else {
						// A response without success keeps the screen open with both fields as
						// typed.
						new WToast().makeText(NewPassActivity.this, "密码输入有误", 2 * 1000).show();
					}
				}

				@Override
				public void error() {
				}
			}).execute();

			break;
		}
		default:
			break;
		}
	}

}
