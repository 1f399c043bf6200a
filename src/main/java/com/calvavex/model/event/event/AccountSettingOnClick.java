/*
 * Handles clicks from the account settings screen by view id. The certification entry opens
 * BankcardActivity. The logout button shows a confirmation dialog whose confirm side clears the
 * HTTP session and then logs out by removing the push alias, clearing the stored user and
 * finishing the activity.
 */
package com.calvavex.model.event.event;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.shark.R;
import com.calvavex.shark.SharkApplocation;
import com.calvavex.shark.activity.AccountSettingActivity;
import com.calvavex.shark.activity.BankcardActivity;
import com.calvavex.view.dialog.AAlertDialog;
import com.umeng.message.PushAgent;

import cry.http.Http_Get;

import java.util.concurrent.ThreadPoolExecutor;

public class AccountSettingOnClick {

	Context con;
	ThreadPoolExecutor pool;

	public AccountSettingOnClick(Context con, ThreadPoolExecutor pool) {
		this.con = con;
		this.pool = pool;
	}

	/**
	 * Ids other than the two handled cases fall through the switch and do nothing.
	 */
	public void OnClick(final AccountSettingActivity con, int id) {

		switch (id) {

			case R.id.cert:
				con.startActivity(new Intent(con,BankcardActivity.class));
				break;
			case R.id.button_exit_login:
				new AAlertDialog(con)
						.setMessage("您确定要退出登录吗？")
						.setLeftButton("取消", new AAlertDialog.OnClickListener() {
							@Override
							public void Click(View v,Dialog d) {
								d.dismiss();
							}
						})
						.setRightButton("确定", new AAlertDialog.OnClickListener() {
							@Override
							public void Click(View v,Dialog d) {
								Http_Get.ClearSession();
								exitUser(con);

							}
						})
						.show();

				break;

		}

	}

	private void exitUser(final AccountSettingActivity con) {

		try {
			PushAgent mPushAgent = PushAgent.getInstance(con.getApplicationContext());
			// The alias value is read from the stored user, so this step must run before
			// clearUser. Any exception, including one from a missing user, is swallowed so logout
			// still completes.
			mPushAgent.removeAlias(new UserUtil(con.getApplicationContext()).getUser().getExternal(), "EXTERNAL");
		}catch (Exception e){
			// 推送别名移除失败时继续退出
		}

		// 移除会员信息
		((SharkApplocation)con.getApplicationContext()).clearUser(con);
		con.finish();
	}

}
