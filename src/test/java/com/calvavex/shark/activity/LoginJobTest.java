package com.calvavex.shark.activity;

import static com.calvavex.shark.activity.RegisterJobTest.type;
import static com.calvavex.shark.activity.RegisterJobTest.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.LoginUtil;
import com.calvavex.shark.R;
import com.calvavex.shark.StandInTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Log in: field checks, the stand-in's refusal, and routing by the "call" extra. */
public class LoginJobTest extends StandInTest {

	/** Logs in through the screen with the given call extra; returns the screen started next. */
	static Intent logIn(int call, String phone, String password) throws Exception {
		LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				LoginActivity.class).putExtra(LoginActivity._call, call));
		type(login, R.id.ed_name, phone);
		type(login, R.id.ed_pass, password);
		login.findViewById(R.id.login).performClick();
		waitUntil("the login answer", login::isFinishing);
		assertEquals(phone, new UserUtil(login).getUser().getPhone());
		assertEquals(phone, new LoginUtil().getLastLoginNumber(login));
		return nextStarted();
	}

	static String target(Intent i) {
		return i == null ? null : i.getComponent().getClassName();
	}

	@Test
	public void loginStoresUserAndRoutesByCall() throws Exception {
		UserUtil users = new UserUtil(RuntimeEnvironment.getApplication());
		assertEquals(SplashActivity.class.getName(), target(logIn(LoginActivity.GoToSetLocusPassWord, PHONE, PASSWORD)));
		users.removeUser();
		assertNull(target(logIn(LoginActivity.GoToDefault, PHONE, PASSWORD)));
		assertTrue(windows().contains("登录成功"));
		users.removeUser();
		assertEquals(AccountSettingActivity.class.getName(),
				target(logIn(LoginActivity.GoToAccountSettingActivity, PHONE, PASSWORD)));
		users.removeUser();
		Intent web = logIn(LoginActivity.GoToWebActivity, PHONE, PASSWORD);
		assertEquals(WebActivity.class.getName(), target(web));
		assertTrue(web.getStringExtra("url").startsWith(server.baseUrl()));
		users.removeUser();
		// the same number again after a lost gesture lock: the lock is set anew first
		LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				LoginActivity.class).putExtra(LoginActivity._call, LoginActivity.GoToSetLocusPassWord));
		type(login, R.id.ed_name, PHONE);
		type(login, R.id.ed_pass, PASSWORD);
		login.findViewById(R.id.login).performClick();
		waitShown("设置手势密码");
		assertFalse(login.isFinishing());
	}

	@Test
	public void pointsButtonLogsInThenOpensPoints() throws Exception {
		loginSeededUser();
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.bottom_r2).performClick();
		// the tab sends its requests a message later: let them answer first, as sent without a key their refusal clears the new login
		waitUntil("the tab's figures", () -> "4514.79".equals(((TextView) main.root2.findViewById(R.id.assets)).getText().toString())
				&& "47.09".equals(((TextView) main.root2.findViewById(R.id.income)).getText().toString()));
		// the stored user is gone (e.g. a lost gesture lock) while the assets tab still shows
		new UserUtil(main).removeUser();
		main.findViewById(R.id.button_activitys).performClick();
		Intent login = nextStarted();
		assertEquals(LoginActivity.class.getName(), target(login));
		assertEquals(LoginActivity.GoToIntegralActivity, login.getIntExtra(LoginActivity._call, 0));
		assertEquals(IntegralActivity.class.getName(), target(logIn(login.getIntExtra(LoginActivity._call, 0), PHONE, PASSWORD)));
	}

	@Test
	public void loginRejectsEmptyFieldsAndWrongPassword() throws Exception {
		LoginActivity login = start(LoginActivity.class);
		login.findViewById(R.id.login).performClick();
		assertTrue(windows().contains("请输入正确的11位手机号"));
		type(login, R.id.ed_name, PHONE);
		login.findViewById(R.id.login).performClick();
		assertTrue(windows().contains(login.getString(R.string.plaseinput_loginpass)));
		type(login, R.id.ed_pass, "654321");
		login.findViewById(R.id.login).performClick();
		waitShown("密码错误");
		assertFalse(login.isFinishing());
		assertNull(new UserUtil(login).getUser());
	}
}
