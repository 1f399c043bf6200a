/*
 * Handles the password reset and change screen: reads the phone number and mode flags from the
 * launching intent, shows or hides the ID card row, and runs the verification code countdown. The
 * send button, the button_send click and the sendcodenow extra all go through initruning, which
 * schedules a RunTimer on the shared timer whose restSend hook sends the code request. The
 * button_rest click checks the fields and then sends GetEditPass, which closes the screen when it
 * finishes.
 */
package com.calvavex.shark.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvavex.controller.public_method.ShowLinkErrorDialog;
import com.calvavex.model.entity.base.BaseMsg;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.task.RunTimer;
import com.calvavex.model.runnable.templete.GetCheckMobileIsRegistered;
import com.calvavex.model.runnable.templete.GetEditPass;
import com.calvavex.shark.R;
import com.calvavex.view.dialog.WToast;

import java.util.Timer;

/**
 * 重置密码页面
 *
 */
public class RestPassActivity extends BaseActivity {
	/**
	 * Keys of the launching intent's extras, read in initmobile: the phone number as a string,
	 * isauthen as a string compared with "true", isfouget and sendcodenow as booleans, and an
	 * optional title.
	 */
	public static String _mobile="mobile";
	public static String _isAuthen="isauthen";
	public static String _isFouget="isfouget";
	public static String _title="title";
	public static String _sendCodeNow="sendcodenow";

	EditText code;//验证码
	EditText pass;//密码
	EditText sfz;//身份证号
	Button send;//发送验证码按钮
	LinearLayout restline;
	TextView title;
	
	TextView textView_mobile;
	
	boolean sendcodenow=false;//是否立即发送验证码
	
	boolean isForget=true;//是否是找回密码 和修改密码区分
	String isAuthen="";
	long mobile=0;//手机号码
    /**
     * Every RunTimer this screen starts is scheduled on this one Timer, so cancelling it in
     * onDestroy stops them all.
     */
    private Timer timer=new Timer();//一秒时钟的TIMER
    RunTimer runtime;//RUNNABLE
	/**
	 * 1.初始化布局
	 * 2.初始化手机号
	 * 3.如果isauthen为true则显示身份证
	 * 4.如果sendcodenow为true则立即获取验证码
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rest_pass);
		// initview runs before initmobile, so its visibility check only sees the default field
		// values; the check below repeats it once the extras have been read.
		initview();
		initmobile();
		try{
			Log.i("ds", "isauthen:"+isAuthen);
			// If the isauthen extra is missing, isAuthen is null and equals throws; the catch
			// swallows it and the row keeps the visibility that initview set.
			if(isAuthen.equals("true")){
				restline.setVisibility(View.VISIBLE);
			}else{
				restline.setVisibility(View.GONE);
				}}catch(Exception e){}
		if(sendcodenow)
		{
			initruning(send);
		}
		else{
			send.setText("获取验证码");
			send.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					initruning(send);
				}
			});
		}
		}
	/*
	 * 获取手机号，是否认证过是否需要显示身份证
	 */
	private void initmobile() {
		try{
			String mobile=getIntent().getStringExtra(_mobile);
			// A missing or non-numeric extra makes the parse throw, so mobile stays 0 and the
			// label shows "\n0".
			this.mobile=Long.parseLong(mobile);
		}
		catch(Exception e){}
		textView_mobile.append("\n"+mobile);
		try{isAuthen=getIntent().getStringExtra(_isAuthen);}catch(Exception e){}
		try{isForget=getIntent().getBooleanExtra(_isFouget, true);}catch(Exception e){}
		try{
			if(!getIntent().getStringExtra(_title).equals(""))
			{
				title.setText(getIntent().getStringExtra(_title));
			}
		}
		catch(Exception e){}
		try{sendcodenow=getIntent().getBooleanExtra(_sendCodeNow, false);}catch(Exception e){}
	}
	/*
	 * 初始化控件
	 */
	private void initview() {
		code=(EditText) findViewById(R.id.code);
		sfz=(EditText) findViewById(R.id.edit_num1);
		pass=(EditText) findViewById(R.id.edit_num2);
		send=(Button) findViewById(R.id.button_send);
		restline=(LinearLayout) findViewById(R.id.sfz_line);
		title=(TextView) findViewById(R.id.text_title);
		textView_mobile=(TextView) findViewById(R.id.textView_mobile);
		if(isForget)
		{
			restline.setVisibility(View.VISIBLE);
		}
		else{
			restline.setVisibility(View.GONE);
		}
		try{
			Log.i("ds", "isauthen:"+isAuthen);
			if(isAuthen.equals("true")){
				restline.setVisibility(View.VISIBLE);
			}else{
				restline.setVisibility(View.GONE);
			}}catch(Exception e){}
	}
	/*
	 * 初始化DTIMER按钮的TIMER
	 */
	private void initruning(Button btn) {
		btn.setEnabled(false);
		// The button is disabled first, and the subclass's restSend hook sends a code request
		// before the base behaviour whenever RunTimer calls it.
		runtime=new RunTimer(btn,timer){
			@Override
			protected void restSend()
			{
				getCode();
				super.restSend();
			};
		};
		// The first run comes after 1000 ms and the task then repeats every 1000 ms.
		timer.schedule(runtime, 1000,1000);
	}
	protected void getCode() {
		SendCode( mobile, code);
	}
	/**
	 * 获取验证码
	 * @param mobile
	 * @param code
	 */
	private void SendCode(long mobile,EditText code) {
		new GetCheckMobileIsRegistered().getTemplete(this, mobile, new RunnableInteface<BaseMsg>() {
			@Override
			public void getData(BaseMsg checkCode) {
				try{
				// A failed reply goes through error(), which resets the button text and enables it
				// again, and then shows the link error dialog.
				if(!checkCode.isSuccess())
				{
					error();
					new ShowLinkErrorDialog(
							RestPassActivity.this);
				}
				}catch(Exception e){
					
				}
				
			}
			@Override
			public void error() {
				send.setText("获取验证码");
				send.setEnabled(true);
			}
		}).execute();
		
	}
	/*
	 * (non-Javadoc)
	 * @see com.calvavex.shark.activity.BaseActivity#OnClick(android.view.View)
	 * 重置密码
	 * 1.判断各项是否为空
	 * 2.如果不是认证过的，不附加身份证
	 */
	@Override
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.button_send:
			initruning(send);
			break;
		case R.id.button_rest:
			String pas=pass.getText().toString();
			String yz=code.getText().toString();
			String sf=sfz.getText().toString();
			// Only the first failing check shows a toast. The ID number is required only while its
			// row is visible, and a password such as "12345" (5 characters) is rejected by the
			// length check.
			if(yz.equals("")){
				new WToast().makeText(this, "请输入验证码", 2000).show();
			}
			else if(sf.equals("")&&restline.getVisibility()==View.VISIBLE){
				new WToast().makeText(this, "请输入身份证", 2000).show();
			}
			else if(pas.equals("")){
				new WToast().makeText(this, "请输入新登录密码", 2000).show();
			}
			else if(pas.length()<6){
				new WToast().makeText(this, "请输入6-16位长度的密码", 1000).show();
			}
			else{
				String isforget="";
				if(isForget)
				{
					isforget="true";
				}
				else{
					isforget="false";
				}
				// Unless isAuthen is exactly "true", null is passed for the ID number and the
				// typed value is not sent. Both branches close this screen from Finish.
				if(!"true".equals(isAuthen)){
					new GetEditPass(){

						@Override
						public void Finish() {
							RestPassActivity.this.finish();
						}}.getTemplete(this,
							mobile+"",yz,pas,isforget,isAuthen,null).execute();
				}else{
				new GetEditPass(){

					@Override
					public void Finish() {
						RestPassActivity.this.finish();
					}}.getTemplete(this,
					mobile+"",yz,pas,isforget,isAuthen,sf).execute();
				}
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		try{timer.cancel();
		timer=null;}catch(Exception e){}
		super.onDestroy();
	}
	
}
