package com.calvavex.shark;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.calvavex.controller.util.MD5Utils;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.Cache.adress.BaseAdress;
import com.calvavex.model.entity.MsgObj;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.StandInServer;

/**
 * Runs the app under Robolectric against a fresh stand-in backend: the host setting points
 * BaseAdress at it, and static state the app keeps between screens is cleared between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
	public static final String PHONE = "13800138000";
	public static final String PASSWORD = "123456";

	protected StandInServer server;

	@Before
	public void startStandIn() throws Exception {
		System.setProperty("standin.clock", "2026-12-17 12:00:00"); // the seed's dates are judged on one day, whatever today is
		server = StandInServer.start(0);
		CacheCenter.getAdress().setHost(server.baseUrl());
		BaseAdress.h5host = server.baseUrl();
		System.setProperty("upyun.api", server.baseUrl() + "/upyun");
		for (String[] f : new String[][] { { "com.calvavex.controller.util.UserUtil", "cachedUser" },
				{ "com.calvavex.controller.util.CacheUtil", "shard" }, { "com.calvavex.model.Dao.DbUtilsManager", "dbUtils" },
				{ "com.calvavex.shark.SharkApplocation", "manager" },
				{ "com.calvavex.controller.public_method.ShowLinkErrorDialog", "dialog" } }) {
			Field field = Class.forName(f[0]).getDeclaredField(f[1]);
			field.setAccessible(true);
			field.set(null, null);
		}
	}

	@After
	public void stopStandIn() {
		server.stop();
	}

	/**
	 * Runs the main looper one message at a time until the condition holds (requests answer on
	 * other threads). Checking after each message sees a toast before a later message removes
	 * it, however far an animating screen's frames move the looper's clock on. Then the messages
	 * due (layout, the next frames) run for up to 100 ms of that clock, far less than a toast lasts.
	 */
	protected static void waitUntil(String what, BooleanSupplier condition) {
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			if (condition.getAsBoolean()) {
				long frames = SystemClock.uptimeMillis() + 100;
				while (!main.isIdle() && SystemClock.uptimeMillis() < frames) {
					main.runOneTask();
				}
				return;
			}
			if (!main.isIdle()) {
				main.runOneTask();
				continue;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		assertTrue("timed out waiting for " + what + "; windows show:\n" + windows(), condition.getAsBoolean());
	}

	/** Lets the main looper run for that many real milliseconds, for requests whose answer changes nothing. */
	protected static void settle(long millis) {
		long end = System.currentTimeMillis() + millis;
		waitUntil("time to pass", () -> System.currentTimeMillis() > end);
	}

	/** Lets the given time pass on the main looper's clock. */
	protected static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Logs the seeded user in the way LoginActivity stores a login answer. */
	protected void loginSeededUser() throws Exception {
		String url = server.baseUrl() + "/Live/login?option=login&username=" + PHONE + "&pwd="
				+ MD5Utils.getMD5(PASSWORD).toUpperCase() + "&appId=drh&regtype=phone";
		try (InputStream in = new URL(url).openStream()) {
			MsgObj msg = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), MsgObj.class);
			new UserUtil(RuntimeEnvironment.getApplication()).saveUser(msg.getUser());
		}
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected static <T extends Activity> T start(Class<T> type) {
		return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
	}

	/** The next activity the app started, or null. */
	protected static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Texts of every window shown now: activities, dialogs, popups and WToasts. */
	protected static String windows() {
		StringBuilder sb = new StringBuilder();
		for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
			sb.append(texts(v));
		}
		return sb.toString();
	}

	/** Every text that the shown views of the tree hold, one a line. */
	protected static String texts(View view) {
		StringBuilder sb = new StringBuilder();
		collect(view, sb);
		return sb.toString();
	}

	private static void collect(View view, StringBuilder sb) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			sb.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), sb);
			}
		}
	}
}
