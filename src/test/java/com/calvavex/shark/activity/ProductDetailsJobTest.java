/*
 * Tests the product details screen against the test server. open() starts the screen with a serial
 * and waits until the bottom bar shows, which marks a loaded product. click() taps a view and
 * returns the next started intent. The tests cover the details and their sub-pages, buying before
 * and after login, the income calculator, the link error when the server is down, sold-out and
 * current products, and the pre-sale reminder. The reminder test first resets static fields of the
 * countdown utility by reflection, then drives the clock to fire a notification.
 */
package com.calvavex.shark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calvavex.model.Dao.DbUtilsManager;
import com.calvavex.model.entity.table.Table_Product;
import com.calvavex.shark.R;
import com.calvavex.shark.StandInTest;
import com.lidroid.xutils.db.sqlite.Selector;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Product details, buying, the income calculator and the pre-sale reminder. */
public class ProductDetailsJobTest extends StandInTest {

	private ProductDetailsActivity open(String serial) {
		ProductDetailsActivity a = start(ProductDetailsActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra(ProductDetailsActivity._serial, serial));
		// The bottom bar only becomes visible after the product loads, so it serves as the ready
		// signal.
		waitUntil("the product", () -> a.rela_bottom.getVisibility() == View.VISIBLE);
		return a;
	}

	private static Intent click(ProductDetailsActivity a, int id) {
		a.findViewById(id).performClick();
		return nextStarted();
	}

	@Test
	public void detailsShowStandInFieldsOpenSubPagesAndBuyNeedsLogin() throws Exception {
		ProductDetailsActivity a = open("DD15121416072187");
		String shown = texts(a.getWindow().getDecorView());
		assertTrue(shown, shown.contains("稳盈30天") && shown.contains("购买") && shown.contains("41"));
		assertTrue(shown, shown.contains("产品说明书") && shown.contains("认购协议") && shown.contains("风险揭示书"));
		// Amounts are shown with grouping, and the term label must not appear twice.
		assertTrue(shown, shown.contains("产品总额(元)\n100,000\n") && shown.contains("起购金额(元)\n100\n") && !shown.contains("期限\n期限"));

		Intent risk = click(a, R.id.button_risk);
		assertEquals(RiskActivity.class.getName(), risk.getComponent().getClassName());
		// The risk button and the security button open the same screen, told apart by ADAPTER
		// values 1 and 2.
		assertEquals("1", risk.getStringExtra("ADAPTER"));
		assertEquals("2", click(a, R.id.scurity).getStringExtra("ADAPTER"));
		start(RiskActivity.class, risk);
		Intent more = click(a, R.id.more);
		assertEquals(WebActivity.class.getName(), more.getComponent().getClassName());
		assertTrue(more.getStringExtra("url"), more.getStringExtra("url").startsWith(server.baseUrl() + "/DrhManage/AndroidProductInfo.jsp"));
		Intent protocol = click(a, R.id.Protocols2);
		assertEquals("认购协议", protocol.getStringExtra("title"));
		assertTrue(protocol.getStringExtra("url").startsWith(server.baseUrl()));

		// Without a user, buying leads to the login screen. After login, the same button opens the
		// checkout page for product 476.
		assertEquals(LoginActivity.class.getName(), click(a, R.id.button_buy).getComponent().getClassName());
		loginSeededUser();
		Intent buy = click(a, R.id.button_buy);
		assertEquals(WebActivity.class.getName(), buy.getComponent().getClassName());
		assertTrue(buy.getStringExtra("url"), buy.getStringExtra("url").contains("/drhh5/checkuser?") && buy.getStringExtra("url").contains("productId=476"));
		assertEquals(3, server.state().orders.size());

		a.cuclar.performClick();
		Dialog calc = ShadowDialog.getLatestDialog();
		// The calculator prefills the product's 30-day term. 10000 over that term yields 69.87.
		assertEquals("30", ((EditText) calc.findViewById(R.id.ed_day)).getText().toString());
		((EditText) calc.findViewById(R.id.ed_amount)).setText("10000");
		calc.findViewById(R.id.button_next).performClick();
		assertEquals("69.87", ((TextView) calc.findViewById(R.id.textView_income)).getText().toString());
	}

	@Test
	public void detailsWithoutBackendShowLinkErrorWhoseButtonCloses() {
		// The server stops before the screen starts, so the first details request fails.
		server.stop();
		ProductDetailsActivity a = start(ProductDetailsActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra(ProductDetailsActivity._serial, "DD15121416072187"));
		// the request's progress dialog shows first: wait for the link error's own text
		waitUntil("the link error", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(a.getString(R.string.link_error)));
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertTrue(texts(dialog).contains(a.getString(R.string.link_error)));
		dialog.findViewById(R.id.button_one).performClick();
		// The error button closes the screen, and the bottom bar never shows.
		assertTrue(a.isFinishing());
		assertEquals(View.GONE, a.rela_bottom.getVisibility());
	}

	@Test
	public void soldOutCannotBeBoughtAndCurrentHasNoCalculator() {
		ProductDetailsActivity soldOut = open("DD15111810000002");
		assertEquals("已售完", soldOut.button_buy.getText().toString());
		assertFalse(soldOut.button_buy.isEnabled());
		ProductDetailsActivity current = open("CUR20151201");
		Dialog before = ShadowDialog.getLatestDialog();
		current.cuclar.performClick();
		// The current product opens no calculator dialog, so the latest dialog is still the one
		// from before.
		assertEquals(before, ShadowDialog.getLatestDialog());
	}

	@Test
	public void presaleReminderSetUnsetAndFiresFiveMinutesBeforeStart() throws Exception {
		// Clears the static state of the countdown utility, so reminders from earlier tests do not
		// carry over.
		for (String f : new String[] { "dbUtils", "manager" }) {
			Field field = Class.forName("com.calvavex.controller.util.TimeCountUtil").getDeclaredField(f);
			field.setAccessible(true);
			field.set(null, "manager".equals(f) ? new java.util.HashMap<>() : null);
		}
		// The start is six minutes ahead. After the first 70 s idle, 4 min 50 s remain, which is
		// past the five-minute mark.
		String start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 6 * 60000));
		// Product index 3 in the server list is the one opened below with serial DD16010509300001.
		server.state().products.getJSONObject(3).put("StartTime", start);
		ProductDetailsActivity a = open("DD16010509300001");
		CheckBox alarm = (CheckBox) a.findViewById(R.id.alarm);
		assertEquals(View.VISIBLE, alarm.getVisibility());
		// A product not yet started shows a countdown on its buy button.
		assertTrue(a.button_buy.getText().toString().contains(" 分 "));

		alarm.performClick();
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提醒已开启"));
		// The reminder flag is kept in the database as a string.
		assertEquals("true", row().getIsSetNotice());
		alarm.performClick();
		assertEquals("false", row().getIsSetNotice());
		idleFor(70000);
		// The reminder was off when the five-minute mark passed, so no notification fired, and the
		// start countdown still shows.
		assertEquals(0, notifications().getActiveNotifications().length);
		assertFalse(texts(a.now_start).isEmpty());
		alarm.performClick();
		idleFor(70000);
		// Once turned back on, the reminder notifies within the next 70 s, with the product name
		// as the title.
		assertEquals(1, notifications().getActiveNotifications().length);
		assertEquals("稳盈90天", shadowOf(notifications().getActiveNotifications()[0].getNotification()).getContentTitle());
		// After firing, the reminder's row is deleted and the alarm checkbox is hidden.
		assertNull(row());
		assertFalse(alarm.getVisibility() == View.VISIBLE);
	}

	/**
	 * Returns the stored reminder for this product, or null when none is stored.
	 */
	private static Table_Product row() throws Exception {
		return DbUtilsManager.getDbUtils(RuntimeEnvironment.getApplication())
				.findFirst(Selector.from(Table_Product.class).where("noticeId", "=", "DD16010509300001"));
	}

	private static NotificationManager notifications() {
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
