/*
 * Covers resetting a forgotten password by code, changing the login password, and the
 * payment-password page. resetScreen() and changeScreen() lead through the screens to the form
 * under test. onlyLogsInWith() proves the outcome: the other password must be refused, and the
 * given one must log in. hashLogged() checks the request log for the new password's MD5 hash.
 * Failure cases check that local field checks run before the server answers, and that the old
 * password still works afterwards.
 */
package com.calvavex.shark.activity;

import static com.calvavex.shark.activity.LoginJobTest.logIn;
import static com.calvavex.shark.activity.LoginJobTest.target;
import static com.calvavex.shark.activity.RegisterJobTest.type;
import static com.calvavex.shark.activity.RegisterJobTest.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.calvavex.controller.util.MD5Utils;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.shark.R;
import com.calvavex.shark.StandInTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Forgot password, change of the login password, and the payment-password page. */
public class PasswordJobTest extends StandInTest {

	/**
	 * Enters the phone, waits until the check screen finishes after the server's answer, and
	 * starts the reset screen from the intent it sent.
	 */
	private RestPassActivity resetScreen(String phone) {
		ForgetCheckMobileActivity check = start(ForgetCheckMobileActivity.class);
		type(check, R.id.editText, phone);
		check.findViewById(R.id.button_next).performClick();
		waitUntil("the reset screen", check::isFinishing);
		Intent next = nextStarted();
		assertEquals(RestPassActivity.class.getName(), target(next));
		return start(RestPassActivity.class, next);
	}

	/** Only the given password logs in afterwards; the other is refused. */
	private void onlyLogsInWith(String good, String bad) throws Exception {
		LoginActivity login = start(LoginActivity.class);
		type(login, R.id.ed_name, PHONE);
		type(login, R.id.ed_pass, bad);
		login.findViewById(R.id.login).performClick();
		waitShown("密码错误");
		assertNull(new UserUtil(login).getUser());
		// logIn also asserts that the user and the last login number were stored.
		logIn(LoginActivity.GoToDefault, PHONE, good);
	}

	/** Whether the app logged the password's hash, as it logs the address of each request. */
	private static boolean hashLogged(String password) {
		// The log is compared against the uppercase hex MD5 of the password.
		for (ShadowLog.LogItem l : ShadowLog.getLogs())
			if (l.msg.contains(MD5Utils.getMD5(password).toUpperCase()))
				return true;
		return false;
	}

	@Test
	public void forgotPasswordSetsNewOneByCode() throws Exception {
		RestPassActivity reset = resetScreen(PHONE);
		// The code sent to the phone is read back from the server.
		type(reset, R.id.code, server.lastCode(PHONE));
		type(reset, R.id.edit_num2, "newpass1");
		reset.findViewById(R.id.button_rest).performClick();
		waitUntil("the reset answer", reset::isFinishing);
		assertTrue(windows().contains("成功设置新密码"));
		assertFalse(hashLogged("newpass1"));
		onlyLogsInWith("newpass1", PASSWORD);
	}

	@Test
	public void forgotPasswordRejectsUnknownPhoneFieldsAndWrongCode() throws Exception {
		ForgetCheckMobileActivity check = start(ForgetCheckMobileActivity.class);
		type(check, R.id.editText, "13700000000");
		check.findViewById(R.id.button_next).performClick();
		waitShown("该手机号未注册");
		assertFalse(check.isFinishing());

		RestPassActivity reset = resetScreen(PHONE);
		reset.findViewById(R.id.button_rest).performClick();
		assertTrue(windows().contains("请输入验证码"));
		// Picks a code that differs from the real one, even when the real one happens to be
		// 000000.
		type(reset, R.id.code, "000000".equals(server.lastCode(PHONE)) ? "111111" : "000000");
		reset.findViewById(R.id.button_rest).performClick();
		// Checks run in order: code present, new password present, then length. Each click stops
		// at the first failed check.
		assertTrue(windows().contains("请输入新登录密码"));
		type(reset, R.id.edit_num2, "short");
		reset.findViewById(R.id.button_rest).performClick();
		// Five letters is below the 6 to 16 range.
		assertTrue(windows().contains("请输入6-16位长度的密码"));
		type(reset, R.id.edit_num2, "newpass1");
		reset.findViewById(R.id.button_rest).performClick();
		// All local checks pass, so the wrong code is refused by the server.
		waitShown("验证码错误，验证码错误");
		assertFalse(reset.isFinishing());
		onlyLogsInWith(PASSWORD, "newpass1");
	}

	/**
	 * Logs the seeded user in and opens the change screen from account settings.
	 */
	private NewPassActivity changeScreen() throws Exception {
		loginSeededUser();
		AccountSettingActivity settings = start(AccountSettingActivity.class);
		settings.findViewById(R.id.button_rest).performClick();
		Intent next = nextStarted();
		assertEquals(NewPassActivity.class.getName(), target(next));
		return start(NewPassActivity.class, next);
	}

	@Test
	public void changePasswordOnlyNewOneLogsIn() throws Exception {
		NewPassActivity change = changeScreen();
		EditText old = change.findViewById(R.id.edit_num1);
		// The old-password field asks for the login password and masks its input.
		assertTrue(old.getHint().toString().contains("登录密码") && old.getTransformationMethod() instanceof PasswordTransformationMethod);
		type(change, R.id.edit_num1, PASSWORD);
		type(change, R.id.edit_num2, "newpass1");
		change.findViewById(R.id.button_rest).performClick();
		waitUntil("the change answer", change::isFinishing);
		assertTrue(windows().contains("成功设置新密码"));
		assertFalse(hashLogged("newpass1"));
		// A successful change logs the user out and opens the login screen.
		assertNull(new UserUtil(change).getUser());
		assertEquals(LoginActivity.class.getName(), target(nextStarted()));
		onlyLogsInWith("newpass1", PASSWORD);
	}

	@Test
	public void changePasswordRejectsShortNewAndWrongOld() throws Exception {
		NewPassActivity change = changeScreen();
		type(change, R.id.edit_num1, PASSWORD);
		type(change, R.id.edit_num2, "short");
		change.findViewById(R.id.button_rest).performClick();
		// The short new password is refused locally before any request is sent.
		assertTrue(windows().contains("请输入密码长度大于6"));
		type(change, R.id.edit_num1, "654321");
		type(change, R.id.edit_num2, "newpass1");
		change.findViewById(R.id.button_rest).performClick();
		// The wrong old password is refused by the server, and the user stays logged in.
		waitShown("密码输入有误");
		assertFalse(change.isFinishing());
		assertEquals(PHONE, new UserUtil(change).getUser().getPhone());
	}

	@Test
	public void paymentPasswordOpensUnpaidPage() throws Exception {
		loginSeededUser();
		AccountSettingActivity settings = start(AccountSettingActivity.class);
		settings.findViewById(R.id.pay_button_rest).performClick();
		Intent web = nextStarted();
		assertEquals(WebActivity.class.getName(), target(web));
		WebActivity shown = start(WebActivity.class, web);
		assertEquals("修改支付密码", shown.text_title.getText().toString());
		// The URL actually loaded may carry more parameters after the extra's URL.
		String loaded = shadowOf(shown.web).getLastLoadedUrl();
		assertTrue(loaded.startsWith(web.getStringExtra("url")));
		String page;
		// The page is fetched from the server directly, because the shadow WebView does not render
		// it.
		try (InputStream in = new URL(loaded).openStream()) {
			page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		assertTrue(page.contains("交易密码"));
		assertTrue(page.contains("stays unpaid"));
		assertFalse(page.contains("Please log in first"));
	}
}
