/*
 * Walks the two-screen registration against the test server. RegisterActivity checks the phone
 * number and asks the server whether it is free, then finishes and starts RegisterCodeActivity.
 * That screen checks the code, the password length and the agreement box before it registers.
 * codeScreen drives the first screen and starts the second from the intent it fired, and the tests
 * read the last code the server issued for the phone. Success stores the user locally and on the
 * server and opens MainActivity logged in. The resend test runs the countdown runnable by hand
 * instead of waiting in real time.
 */
package com.calvavex.shark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.shark.R;
import com.calvavex.shark.StandInTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/** Register: phone screen, then code + password + agreement; resend after the countdown. */
public class RegisterJobTest extends StandInTest {
	/**
	 * Not among the server's users, unlike PHONE, which the phone screen must reject as taken.
	 */
	static final String NEW_PHONE = "13912345678";

	/** Waits until a window shows the text. */
	static void waitShown(String text) throws Exception {
		// windows() can throw a checked exception, so the lambda wraps it. A timeout in waitUntil
		// is caught and rethrown with everything the windows showed.
		try {
			waitUntil(text, () -> {
				try {
					return windows().contains(text);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		} catch (AssertionError e) {
			throw new AssertionError("no \"" + text + "\" in:\n" + windows());
		}
	}

	static void type(android.app.Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private RegisterCodeActivity codeScreen(String phone) {
		RegisterActivity reg = start(RegisterActivity.class);
		type(reg, R.id.editText, phone);
		reg.findViewById(R.id.button_next).performClick();
		// The phone screen finishes only after the server answers, so waiting for isFinishing
		// waits for that answer.
		waitUntil("the code screen", reg::isFinishing);
		Intent next = nextStarted();
		assertEquals(RegisterCodeActivity.class.getName(), next.getComponent().getClassName());
		return start(RegisterCodeActivity.class, next);
	}

	@Test
	public void registerStoresUserAndShowsThemLoggedIn() throws Exception {
		RegisterCodeActivity code = codeScreen(NEW_PHONE);
		assertNotNull(server.lastCode(NEW_PHONE));
		type(code, R.id.ed_code, server.lastCode(NEW_PHONE));
		type(code, R.id.ed_pass, "abcdef");
		((CheckBox) code.findViewById(R.id.checkbox)).setChecked(true);
		code.findViewById(R.id.button_next).performClick();
		waitUntil("the register answer", code::isFinishing);

		assertEquals(NEW_PHONE, new UserUtil(RuntimeEnvironment.getApplication()).getUser().getPhone());
		assertTrue(server.state().users.toJSONString().contains(NEW_PHONE));
		Intent main = nextStarted();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		MainActivity m = start(MainActivity.class, main);
		m.findViewById(R.id.bottom_r3).performClick();
		assertEquals(View.VISIBLE, m.findViewById(R.id.btn_persion).getVisibility());
	}

	@Test
	public void resendAfterCountdownIssuesNewCode() throws Exception {
		RegisterCodeActivity code = codeScreen(NEW_PHONE);
		String first = server.lastCode(NEW_PHONE);
		Button time = code.time;
		assertFalse(time.isEnabled());
		// The countdown step is run 61 times by hand; after that the button must be enabled and
		// offer a resend.
		for (int i = 0; i <= 60; i++) {
			code.runtime.run();
		}
		idleFor(100);
		assertTrue(time.isEnabled());
		assertEquals("重发验证码", time.getText().toString());
		time.performClick();
		waitUntil("a new code", () -> !first.equals(server.lastCode(NEW_PHONE)));
		waitUntil("the new countdown", () -> time.getText().toString().startsWith("重发("));
	}

	@Test
	public void phoneScreenRejectsBadAndTakenNumbers() throws Exception {
		RegisterActivity reg = start(RegisterActivity.class);
		// Ten digits keep the next button disabled. Eleven digits starting with 12 enable it, but
		// the click fails the format check with a message.
		type(reg, R.id.editText, "1381234567");
		assertFalse(reg.findViewById(R.id.button_next).isEnabled());
		type(reg, R.id.editText, "12345678901");
		reg.findViewById(R.id.button_next).performClick();
		assertTrue(windows().contains("手机号码输入不正确！"));
		type(reg, R.id.editText, PHONE);
		reg.findViewById(R.id.button_next).performClick();
		waitShown("该手机号已注册");
		assertFalse(reg.isFinishing());
		// A taken number gets no code issued.
		assertNull(server.lastCode(PHONE));
	}

	@Test
	public void codeScreenChecksFieldsAgreementAndCode() throws Exception {
		RegisterCodeActivity code = codeScreen(NEW_PHONE);
		View next = code.findViewById(R.id.button_next);
		next.performClick();
		assertTrue(windows().contains("请输入验证码"));
		// Picks a code certain to differ from the issued one: 000000, or 111111 if 000000 was
		// issued.
		type(code, R.id.ed_code, "000000".equals(server.lastCode(NEW_PHONE)) ? "111111" : "000000");
		next.performClick();
		assertTrue(windows().contains("请输入登录密码"));
		// Five characters break the 6 to 16 length rule; six pass it.
		type(code, R.id.ed_pass, "abcde");
		next.performClick();
		assertTrue(windows().contains("请输入6-16位长度的密码"));
		type(code, R.id.ed_pass, "abcdef");
		next.performClick();
		assertTrue(windows().contains("请阅读并同意《网络服务协议》"));
		((CheckBox) code.findViewById(R.id.checkbox)).setChecked(true);
		next.performClick();
		waitShown("验证码错误");
		// A wrong code registers nothing, locally or on the server, and the issued code stays on
		// record.
		assertNull(new UserUtil(RuntimeEnvironment.getApplication()).getUser());
		assertFalse(server.state().users.toJSONString().contains(NEW_PHONE));
		assertNotEquals(null, server.lastCode(NEW_PHONE));
	}
}
