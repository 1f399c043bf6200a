/*
 * Drives the gesture lock dialogs over real activities: the set-pattern dialog, the lock dialog
 * and the prompt offering to set a pattern. The stored state is read back through
 * LocusPassWordManagerUtil. Static state left by earlier tests is cleared before each test.
 * Patterns are drawn as touch events on the pad's 3 by 3 grid, and dialogs are found among all
 * dialogs shown so far, by type or by an id they hold. The main looper is idled after each gesture
 * so the dialog has reacted before the asserts. Time away comes from moving LocusStatus's last
 * time back, with the app's process reported as cached.
 */
package com.calvavex.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.calvavex.controller.util.LocusPassWordManagerUtil;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.controller.view_controller.Control_ShowLocus;
import com.calvavex.controller.view_controller.LocusStatus;
import com.calvavex.shark.R;
import com.calvavex.shark.SharkApplocation;
import com.calvavex.shark.StandInTest;
import com.calvavex.shark.activity.AccountSettingActivity;
import com.calvavex.shark.activity.BuyActivity;
import com.calvavex.shark.activity.LoginActivity;
import com.calvavex.shark.activity.MainActivity;
import com.calvavex.shark.activity.ProductDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

/**
 * Gesture lock: set or skip a pattern, unlock, lose it, reset and turn it off. Time away is given
 * by moving the lock status's last time back, as the app reads the wall clock.
 */
public class LocusJobTest extends StandInTest {

	/**
	 * MainActivity's first-look flag, the set dialog's showed flag and Control_ShowLocus's prompt
	 * dialog are static, so they outlive a test and are reset before each one.
	 */
	@Before
	public void clearLockState() throws Exception {
		MainActivity.setFirst_look(false);
		LocusSetLocusPasswordDialog.showed = false;
		Field prompt = Control_ShowLocus.class.getDeclaredField("dialog");
		prompt.setAccessible(true);
		prompt.set(null, null);
	}

	/** The last shown dialog of the type that is still showing, or null. */
	static <T extends Dialog> T shown(Class<T> type) {
		// Later matches overwrite earlier ones, so the most recently shown dialog wins.
		T found = null;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (type.isInstance(d) && d.isShowing())
				found = type.cast(d);
		return found;
	}

	/** Clicks the view with the id in the last showing dialog that holds one. */
	static void click(int id) {
		// found stays null, and performClick throws, if no showing dialog holds the id. Idling
		// afterwards lets work posted by the click run.
		View found = null;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing() && d.findViewById(id) != null)
				found = d.findViewById(id);
		found.performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** Draws the pattern (points 0-8 row by row) on the dialog's pad with one finger. */
	static void draw(Dialog dialog, String pattern) {
		// Idling first lets the dialog lay out, so the pad has a size.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		View pad = dialog.findViewById(R.id.mLocusPassWordView);
		// The grid is square and centred in the pad. For a 900 by 1200 pad, each cell is 300, left
		// is 0 and top is 150, so point 5 lands at x 750 and y 600.
		float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
		float left = (pad.getWidth() - cell * 3) / 2, top = (pad.getHeight() - cell * 3) / 2;
		long t = SystemClock.uptimeMillis();
		float x = 0, y = 0;
		for (int i = 0; i < pattern.length(); i++) {
			// Point p sits in column p mod 3 and row p divided by 3.
			int p = pattern.charAt(i) - '0';
			x = left + cell * (p % 3 + 0.5f);
			y = top + cell * (p / 3 + 0.5f);
			// The first point presses and each later one moves; the finger then lifts at the last
			// point.
			pad.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
		}
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	static String texts(Dialog d) {
		return texts(d.getWindow().getDecorView());
	}

	private LocusPassWordManagerUtil lock() {
		return new LocusPassWordManagerUtil(RuntimeEnvironment.getApplication());
	}

	/**
	 * Logs in and stores the pattern as already chosen, with the prompt skipped and the lock on.
	 */
	private void storePattern(String pattern) throws Exception {
		loginSeededUser();
		lock().setSkip(true).setOpen(true).resetPassWord(pattern);
	}

	@Test
	public void promptSetsPatternDrawnTwiceWithFourPointsOrMore() throws Exception {
		loginSeededUser();
		start(MainActivity.class);
		// A logged-in user without a pattern gets the prompt, and its create button opens the set
		// dialog.
		click(R.id.button_create_locus);
		LocusSetLocusPasswordDialog set = shown(LocusSetLocusPasswordDialog.class);
		// Three points are too few. A four-point pattern must be drawn twice, and a differing
		// second drawing is rejected while the first is kept.
		draw(set, "012");
		assertTrue(texts(set).contains("最少连接4个点"));
		draw(set, "0125");
		assertTrue(texts(set).contains("再次绘制手势密码"));
		draw(set, "0124");
		assertTrue(texts(set).contains("与上次的绘制不一致"));
		draw(set, "0125");
		assertFalse(set.isShowing());
		assertEquals("设置手势密码成功", ShadowToast.getTextOfLatestToast());
		assertEquals("0125", lock().getPassword());
		assertTrue(lock().getOpen());

		AccountSettingActivity settings = start(AccountSettingActivity.class);
		// With a pattern set, no prompt appears on another screen, and the settings show the lock
		// on with the reset entry visible.
		assertNull(shown(LocusPromptDialog.class));
		assertTrue(((CheckBox) settings.findViewById(R.id.checkbox_locus)).isChecked());
		assertEquals(View.VISIBLE, settings.findViewById(R.id.restlocus).getVisibility());
	}

	@Test
	public void skippedPromptStaysAwayAndExcludedScreensNeverGetIt() throws Exception {
		loginSeededUser();
		MainActivity main = start(MainActivity.class);
		LocusPromptDialog prompt = shown(LocusPromptDialog.class);
		prompt.dismiss();
		// Control_ShowLocus is built directly for three screens. The purchase and product detail
		// screens get no prompt; the main screen does.
		new Control_ShowLocus(main, BuyActivity.class.getName(), null);
		new Control_ShowLocus(main, ProductDetailsActivity.class.getName(), null);
		assertNull(shown(LocusPromptDialog.class));
		new Control_ShowLocus(main, MainActivity.class.getName(), null);
		// Declining through these two buttons marks the prompt as skipped. The prompt then stays
		// away and no pattern is stored.
		click(R.id.button_dot_need);
		click(R.id.button_left);
		assertNull(shown(LocusPromptDialog.class));
		assertTrue(lock().getSkip());
		start(AccountSettingActivity.class);
		assertNull(shown(LocusPromptDialog.class));
		assertEquals("", lock().getPassword());
	}

	@Test
	public void lockShowsAtStartAfterFiveMinutesAwayAndAfterScreenOff() throws Exception {
		storePattern("0125");
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		// The lock appears at start because a pattern is stored and switched on.
		LocusViewDialog lock = shown(LocusViewDialog.class);
		assertTrue(texts(lock).contains("*小明"));
		draw(lock, "0124");
		// A wrong drawing lowers the stored count from 4 to 3, while the text offers 4 more tries,
		// one above the stored count. A right drawing closes the lock and restores 4.
		assertTrue(texts(lock).contains("密码不正确，还可输入4次"));
		assertEquals(3, lock().getErrorTime());
		draw(lock, "0125");
		assertFalse(lock.isShowing());
		assertEquals(4, lock().getErrorTime());

		// The process list is set to report the app's process as cached before the stop and
		// restart cycles.
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
				RuntimeEnvironment.getApplication().getPackageName(), 0, null);
		process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class))
				.setProcesses(Collections.singletonList(process));
		LocusStatus status = ((SharkApplocation) RuntimeEnvironment.getApplication()).getControl().getLocustatus();
		main.pause().stop();
		// Moving the last time back four minutes gives no lock on resume. Moving it back a further
		// five minutes and one second does.
		status.setLasttime(status.getLasttime() - 4 * 60 * 1000);
		main.restart().resume();
		assertNull(shown(LocusViewDialog.class));
		main.pause().stop();
		status.setLasttime(status.getLasttime() - 5 * 60 * 1000 - 1000);
		main.restart().resume();
		draw(shown(LocusViewDialog.class), "0125");
		assertNull(shown(LocusViewDialog.class));

		// Screen off brings the lock up without any resume.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idleFor(10);
		assertNotNull(shown(LocusViewDialog.class));
	}

	/**
	 * Shared end state once the lock is lost: user logged out, pattern cleared and off, the phone
	 * kept in the message pool, and LoginActivity opened with call 4. Intents fired before
	 * LoginActivity's are skipped.
	 */
	private void assertLockLostAndLoginOpened() throws Exception {
		assertNull(shown(LocusViewDialog.class));
		assertNull(new UserUtil(RuntimeEnvironment.getApplication()).getUser());
		assertEquals("", lock().getPassword());
		assertFalse(lock().getOpen());
		assertEquals(PHONE, ((SharkApplocation) RuntimeEnvironment.getApplication()).getMessagePool().get("Message_mobile"));
		Intent login = nextStarted();
		while (!login.getComponent().getClassName().equals(LoginActivity.class.getName()))
			login = nextStarted();
		assertEquals(4, login.getIntExtra("call", 0));
	}

	@Test
	public void fifthWrongTryForcesReLogin() throws Exception {
		storePattern("0125");
		start(MainActivity.class);
		LocusViewDialog lock = shown(LocusViewDialog.class);
		// Four wrong drawings count the offered tries down from 4 to 1, and the fifth ends the
		// session.
		for (int left = 4; left > 0; left--) {
			draw(lock, "3678");
			assertTrue(texts(lock).contains("还可输入" + left + "次"));
		}
		draw(lock, "3678");
		assertEquals("手势密码错误,请重新登录", ShadowToast.getTextOfLatestToast());
		assertLockLostAndLoginOpened();
	}

	@Test
	public void forgottenPatternClearsLockAndOpensLogin() throws Exception {
		storePattern("0125");
		start(MainActivity.class);
		// Forget, then confirm in the dialog that follows.
		click(R.id.button_forget);
		click(R.id.button_right);
		assertLockLostAndLoginOpened();
	}

	@Test
	public void accountSettingsResetsAndTurnsOffThePattern() throws Exception {
		storePattern("0125");
		MainActivity.setFirst_look(true);
		AccountSettingActivity settings = start(AccountSettingActivity.class);
		// With a pattern stored, the reset entry first asks for the old pattern and only then
		// opens the set dialog.
		settings.findViewById(R.id.restlocus).performClick();
		LocusViewDialog old = shown(LocusViewDialog.class);
		assertTrue(texts(old).contains("输入原手势密码"));
		draw(old, "0125");
		LocusSetLocusPasswordDialog set = shown(LocusSetLocusPasswordDialog.class);
		draw(set, "3478");
		draw(set, "3478");
		assertEquals("3478", lock().getPassword());

		CheckBox box = (CheckBox) settings.findViewById(R.id.checkbox_locus);
		// Unchecking asks for the login password. Only after the server accepts it are the pattern
		// cleared, the box unchecked and the reset entry hidden.
		box.performClick();
		assertEquals("3478", lock().getPassword()); // kept until the login password is given
		Dialog ask = ShadowDialog.getLatestDialog();
		((EditText) ask.findViewById(R.id.text)).setText(PASSWORD);
		ask.findViewById(R.id.button_right).performClick();
		waitUntil("the pattern off", () -> "关闭手势密码成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", lock().getPassword());
		assertFalse(lock().getOpen());
		assertFalse(box.isChecked());
		assertEquals(View.GONE, settings.findViewById(R.id.restlocus).getVisibility());

		// Checking again leaves the box unchecked at first and opens the set dialog. The box
		// becomes checked only once a pattern has been drawn twice.
		box.performClick();
		assertFalse(box.isChecked());
		set = shown(LocusSetLocusPasswordDialog.class);
		draw(set, "2468");
		draw(set, "2468");
		assertTrue(box.isChecked());
		assertTrue(lock().getOpen());
		assertEquals(View.VISIBLE, settings.findViewById(R.id.restlocus).getVisibility());
	}
}
