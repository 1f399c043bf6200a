/*
 * Exercises the wallet's assets screens against the test server, whose in-memory users, orders and
 * ledger the tests change before opening a screen. Helpers act as the user: click searches every
 * attached window from the top for a visible text, pull drags a pull-to-refresh view with raw
 * touch events, rows counts list items, and webPage opens the WebActivity an intent names and
 * fetches the page it loaded. Tests then poll with waitUntil for asynchronous answers and compare
 * shown text, started intents and server state.
 */
package com.calvavex.shark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.shark.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** The assets jobs: tab 2, asset and income lists, the report by status, the ledger, details, purchase, order details. */
public class AssetsJobTest extends WalletJobBase {

	/** Clicks the shown view with that text (or its clickable row) in the topmost window that has one. */
	private static void click(String text) {
		// Windows are searched from the last one added, so a dialog or popup over the activity
		// wins over the same text beneath it.
		List<View> ws = WindowManagerGlobal.getInstance().getWindowViews();
		for (int i = ws.size() - 1; i >= 0; i--) {
			View v = find(ws.get(i), text);
			// A text view inside a list row or button often has no listener of its own; climbing
			// parents reaches the view that handles the click, and the climb stops at the window
			// root, whose parent is not a View.
			while (v != null && !v.hasOnClickListeners() && v.getParent() instanceof View) {
				v = (View) v.getParent();
			}
			if (v != null) {
				v.performClick();
				return;
			}
		}
		// The failure message carries the windows() dump so the visible texts show why nothing
		// matched.
		fail("no view shows " + text + "\n" + windows());
	}

	private static View find(View v, String text) {
		// A subtree that is not visible is skipped whole, so text under a GONE or INVISIBLE parent
		// is never matched even when the child itself is visible.
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		// The search is depth first and needs the full text to match exactly; the first match
		// wins.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), text);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	/** Drags the pull-to-refresh view down (at the top) or up (at the bottom of its list) and lets go. */
	private static void pull(View ptr, boolean down) {
		if (ptr instanceof PullToRefreshListView) {
			ListView lv = ((PullToRefreshListView) ptr).getRefreshableView();
			// The inner list is scrolled to the edge the drag needs first, in steps of 200 pixels
			// and at most 100 of them, so a list that never reaches its edge cannot loop forever.
			for (int i = 0; i < 100 && lv.canScrollVertically(down ? -1 : 1); i++) {
				lv.scrollListBy(down ? -200 : 200);
				idleFor(20);
			}
		}
		// The drag starts at the view's centre and d sets its direction: a pull-down adds the
		// offsets to y and a pull-up subtracts them, so a pull-up is released at height/2 - 600.
		float x = ptr.getWidth() / 2f, y = ptr.getHeight() / 2f, d = down ? 1 : -1;
		long t = SystemClock.uptimeMillis();
		for (float[] e : new float[][] { { MotionEvent.ACTION_DOWN, 0 }, { MotionEvent.ACTION_MOVE, 40 },
				{ MotionEvent.ACTION_MOVE, 120 }, { MotionEvent.ACTION_MOVE, 600 }, { MotionEvent.ACTION_UP, 600 } }) {
			// Every event shares the same down and event time; the view only sees the positions
			// change, from 0 through 40 and 120 to 600 pixels.
			ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], x, y + d * e[1], 0));
		}
		// Idling after the release lets the refresh callback run before the caller starts polling.
		idleFor(100);
	}

	/** Rows of the pull-to-refresh list, without its header row. */
	private static int rows(Activity a, int id) {
		// With 20 loaded items the adapter reports 21, and this returns 20.
		return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView().getAdapter().getCount() - 1;
	}

	private static boolean emptyShown(BaseActivity a) {
		return a.getImg_data_null().getVisibility() == View.VISIBLE;
	}

	/** Opens the WebActivity of that intent and answers the page it loaded from the stand-in. */
	private static String webPage(Intent intent) throws Exception {
		assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
		WebActivity web = start(WebActivity.class, intent);
		// The shadow records the last URL passed to the WebView, and reading that URL over HTTP
		// gives the page body the screen asked for.
		String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private JSONObject user() {
		// Tests change fields of this first user on the server so that later requests made with
		// its key behave differently.
		return server.state().users.getJSONObject(0);
	}

	private JSONObject order(int id, int productId, String amount, String status, String interest, String date) {
		// new JSONObject(true) keeps the fields in insertion order; the order number is "T"
		// followed by the id, and adding the order to server state makes later list requests
		// include it.
		JSONObject o = new JSONObject(true).fluentPut("id", id).fluentPut("orderNumber", "T" + id).fluentPut("phone", PHONE)
				.fluentPut("productId", productId).fluentPut("amount", amount).fluentPut("status", status)
				.fluentPut("interest", interest).fluentPut("createDate", date);
		server.state().orders.add(o);
		return o;
	}

	@Test
	public void assetsTabShowsLoginOrFiguresRefreshesAndLogsOutOnRejectedKey() throws Exception {
		MainActivity out = start(MainActivity.class);
		out.findViewById(R.id.bottom_r2).performClick();
		// While logged out, the tab shows register and login buttons instead of the figures.
		View root2 = out.root2;
		assertNotNull(root2.findViewById(R.id.button_register));
		root2.findViewById(R.id.button_login).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		out.finish();

		loginSeededUser();
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.bottom_r2).performClick();
		TextView assets = main.root2.findViewById(R.id.assets), income = main.root2.findViewById(R.id.income);
		// invested 3000.00 + balance 1514.79; interest 12.30 + used red packet 20 + income 14.79
		waitUntil("both figures", () -> "4514.79".equals(assets.getText().toString()) && "47.09".equals(income.getText().toString()));
		// The band colour is the background of the view three parents above the figure, and each
		// figure's text colour must differ from it to be readable.
		int band = ((ColorDrawable) ((View) assets.getParent().getParent().getParent()).getBackground()).getColor();
		assertTrue(assets.getCurrentTextColor() != band && income.getCurrentTextColor() != band);
		assertEquals("3000.00元", ((TextView) main.root2.findViewById(R.id.my_money)).getText().toString());
		assertEquals("150", ((TextView) main.root2.findViewById(R.id.textView_jifen)).getText().toString());

		server.state().ledger.add(new JSONObject().fluentPut("phone", PHONE).fluentPut("title", "充值").fluentPut("kind", "deposit")
				.fluentPut("time", "2026-12-06 10:00:00").fluentPut("amount", "100.00"));
		// A new 100.00 deposit raises total assets from 4514.79 to 4614.79 once a pull-down
		// refreshes the tab.
		pull(main.root2.findViewById(R.id.pullToRefresh_account), true);
		waitUntil("refreshed figures", () -> "4614.79".equals(assets.getText().toString()));
		// The routes map is reached by reflection; put returns the handler it replaces, which is
		// restored afterwards.
		Field field = server.getClass().getDeclaredField("routes"); // the points balance fails, the assets answer
		field.setAccessible(true);
		@SuppressWarnings("unchecked")
		Map<String, Function<Object, Object>> routes = (Map<String, Function<Object, Object>>) field.get(server);
		Function<Object, Object> balance = routes.put("/drhh5/querybalance", r -> new JSONObject().fluentPut("response_code", "APPLY_FAIL"));
		pull(main.root2.findViewById(R.id.pullToRefresh_account), true);
		// With the balance request failing, the figures come from the assets answer alone: 3000.00
		// invested, and income 12.30 + 20 = 32.30 without the 14.79 balance income.
		waitUntil("the assets' own figures", () -> "3000.00".equals(assets.getText().toString()) && "32.30".equals(income.getText().toString()));
		routes.put("/drhh5/querybalance", balance);

		main.root2.findViewById(R.id.pg2_total_assets).performClick();
		// The page shows the refreshed 4614.79, so it is built from current server state.
		assertTrue(webPage(nextStarted()).contains("总资产 (total assets): 4614.79"));
		main.root2.findViewById(R.id.pg2_gross_income).performClick();
		assertTrue(webPage(nextStarted()).contains("累计收益 (total income)"));
		main.root2.findViewById(R.id.button_Redeem).performClick();
		assertTrue(webPage(nextStarted()).contains("赎回 (redeem)"));
		// Each entry pairs a view on the tab with the screen its click must start.
		for (Object[] e : new Object[][] { { R.id.all_assets, TotalAssetsActivity.class }, { R.id.now_income, MyIncomeActivity.class },
				{ R.id.my_asset, YesterYayIncomeActivity.class }, { R.id.button_assets, AssetsReportActivity.class },
				{ R.id.button_order, OrderActivity.class } }) {
			main.root2.findViewById((Integer) e[0]).performClick();
			assertEquals(((Class<?>) e[1]).getName(), nextStarted().getComponent().getClassName());
		}

		// The stored key no longer matches the server's, so the next refresh is rejected; the app
		// then clears the key and swaps the tab back to its login layout.
		user().put("userKey", "rejected");
		pull(main.root2.findViewById(R.id.pullToRefresh_account), true);
		waitUntil("logged out", () -> new UserUtil(main).getUserKey().isEmpty());
		waitUntil("login page", () -> main.root2.findViewById(R.id.button_login) != null);
	}

	/** Logs in with 25 more paid orders and opens the list screen at its first page of 20 rows. */
	private <T extends Activity> ActivityController<T> atFirstPage(Class<T> type) throws Exception {
		loginSeededUser();
		// Twenty-five paid orders of one product give more than one page, so the list can be
		// paged.
		for (int i = 0; i < 25; i++) {
			order(100 + i, 476, "100", "STATUS_PAID", "1.00", "2026-12-02 10:00:00");
		}
		ActivityController<T> screen = Robolectric.buildActivity(type).setup();
		// rows() looks the list up by R.id.pull, so this helper suits only screens whose list
		// carries that id.
		waitUntil("first page", () -> rows(screen.get(), R.id.pull) == 20);
		return screen;
	}

	@Test
	public void assetListPagesUpToTheLastPageAndShowsEmpty() throws Exception {
		ActivityController<TotalAssetsActivity> screen = atFirstPage(TotalAssetsActivity.class);
		TotalAssetsActivity a = screen.get();
		assertTrue(texts(a.findViewById(R.id.pull)).contains("稳盈30天"));
		((PullToRefreshListView) a.findViewById(R.id.pull)).getRefreshableView().getChildAt(1).performClick();
		Intent tapped = nextStarted();
		// The tapped row passes its colour to the details screen as an int extra.
		assertEquals(0XFF149454, tapped.getIntExtra(AssetsDetailsActivity._color, 0));
		AssetsDetailsActivity details = start(AssetsDetailsActivity.class, tapped);
		waitUntil("the tapped investment", () -> "稳盈30天".equals(details.t1.getText().toString()));
		details.finish();
		pull(a.findViewById(R.id.pull), false);
		// The second page brings the list from 20 to 27 rows.
		waitUntil("second page", () -> rows(a, R.id.pull) == 27);
		// Pausing and resuming reloads the list from the first page, dropping the appended rows.
		screen.pause().resume();
		waitUntil("first page on coming back", () -> rows(a, R.id.pull) == 20);
		pull(a.findViewById(R.id.pull), false);
		waitUntil("second page again", () -> rows(a, R.id.pull) == 27);
		pull(a.findViewById(R.id.pull), false);
		// Pulling up past the last page shows the no-more text and adds no rows, so the count
		// stays 27.
		waitUntil("no more", () -> windows().contains("没有更多了"));
		assertEquals(27, rows(a, R.id.pull));
		// A pull-down resets the list to its first page.
		pull(a.findViewById(R.id.pull), true);
		waitUntil("first page again", () -> rows(a, R.id.pull) == 20);
		a.finish();

		// With no orders at all, the screen must show its empty-state image.
		server.state().orders.clear();
		TotalAssetsActivity empty = start(TotalAssetsActivity.class);
		waitUntil("empty image", () -> emptyShown(empty));
	}

	@Test
	public void incomeReportListsRowsByDayFilter() throws Exception {
		loginSeededUser();
		MyIncomeActivity a = start(MyIncomeActivity.class);
		waitUntil("all income rows", () -> rows(a, R.id.pull) == 2);
		assertTrue(texts(a.findViewById(R.id.pull)).contains("12.30"));
		// Each entry pairs a filter label with the rows it should leave, and the empty image must
		// show exactly when that count is 0.
		for (Object[] f : new Object[][] { { "近7天", 0 }, { "近30天", 1 }, { "全部", 2 } }) {
			a.findViewById(R.id.select).performClick();
			click((String) f[0]);
			waitUntil(f[0] + " rows", () -> rows(a, R.id.pull) == (Integer) f[1] && emptyShown(a) == ((Integer) f[1] == 0));
		}
	}

	@Test
	public void currentIncomeListsTheAnswer() throws Exception {
		loginSeededUser();
		YesterYayIncomeActivity a = start(YesterYayIncomeActivity.class);
		waitUntil("income rows", () -> rows(a, R.id.pull) == 2);
		String shown = texts(a.findViewById(R.id.pull));
		assertTrue(shown, shown.contains("稳盈30天") && shown.contains("2026-12-01") && shown.contains("12.30"));
		pull(a.findViewById(R.id.pull), false);
		// With both rows on the first page, a pull-up finds no further page and the count stays 2.
		waitUntil("no more", () -> windows().contains("没有更多了"));
		assertEquals(2, rows(a, R.id.pull));
	}

	@Test
	public void reportFiltersByOrderStatus() throws Exception {
		loginSeededUser();
		// The added unpaid order makes four rows; each status filter below then leaves one named
		// row, or none.
		order(20, 477, "200", "STATUS_UNPAY", "0", "2026-12-15 10:00:00");
		AssetsReportActivity a = start(AssetsReportActivity.class);
		waitUntil("all orders", () -> rows(a, R.id.pull) == 4);
		for (Object[] f : new Object[][] { { "待支付", "未付款" }, { "募集中", "稳盈30天" }, { "已还款", "稳盈60天(11月)" },
				{ "已取消", "支付失败" }, { "计息中", null } }) {
			a.findViewById(R.id.select).performClick();
			click((String) f[0]);
			// A null expectation means the filter leaves no rows and the empty image shows.
			waitUntil(f[0] + " rows", () -> f[1] == null ? rows(a, R.id.pull) == 0 && emptyShown(a)
					: rows(a, R.id.pull) == 1 && texts(a.findViewById(R.id.pull)).contains((String) f[1]));
		}
	}

	@Test
	public void reportComesBackAtItsFirstPageAndAFailedPullEnds() throws Exception {
		ActivityController<AssetsReportActivity> screen = atFirstPage(AssetsReportActivity.class);
		AssetsReportActivity a = screen.get();
		pull(a.findViewById(R.id.pull), false);
		// On this screen the second page brings the list to 28 rows.
		waitUntil("second page", () -> rows(a, R.id.pull) == 28);
		screen.pause().resume();
		waitUntil("first page on coming back", () -> rows(a, R.id.pull) == 20);
		// With the server stopped, both pull directions fail, and each must raise a new dialog and
		// leave no loading spinner.
		server.stop();
		for (boolean down : new boolean[] { true, false }) {
			// Dialogs are counted before each pull so the wait only succeeds on a dialog raised by
			// this pull.
			int dialogs = ShadowDialog.getShownDialogs().size();
			pull(a.findViewById(R.id.pull), down);
			waitUntil("the link error", () -> ShadowDialog.getShownDialogs().size() > dialogs);
			// The child checked follows the direction of the pull: index 0 after a pull-down and
			// index 2 after a pull-up.
			assertEquals(View.GONE, ((ViewGroup) a.findViewById(R.id.pull)).getChildAt(down ? 0 : 2).getVisibility()); // no spinner
		}
	}

	@Test
	public void ledgerPagesAndStopsAtTheLastPage() throws Exception {
		loginSeededUser();
		// Twenty added deposits fill the first page; the second pull brings the total to 26 rows.
		for (int i = 0; i < 20; i++) {
			server.state().ledger.add(new JSONObject().fluentPut("phone", PHONE).fluentPut("title", "充值" + i).fluentPut("kind", "deposit")
					.fluentPut("time", "2026-07-01 10:00:" + (10 + i)).fluentPut("amount", "10.00"));
		}
		OrderActivity a = start(OrderActivity.class);
		waitUntil("first page", () -> rows(a, R.id.pullToRefresh) == 20);
		// The withdrawal that is seeded already appears among the first page's rows.
		assertTrue(texts(a.findViewById(R.id.pullToRefresh)).contains("提现"));
		pull(a.findViewById(R.id.pullToRefresh), false);
		waitUntil("last page", () -> rows(a, R.id.pullToRefresh) == 26);
		pull(a.findViewById(R.id.pullToRefresh), false);
		waitUntil("no more", () -> windows().contains("没有更多了"));
		assertEquals(26, rows(a, R.id.pullToRefresh));

		// With a rejected key, the ledger request fails and a freshly opened screen shows its
		// empty image instead of rows.
		user().put("userKey", "rejected");
		OrderActivity empty = start(OrderActivity.class);
		waitUntil("empty image", () -> emptyShown(empty));
	}

	/**
	 * Reads the whole response body of a plain HTTP GET as UTF-8.
	 */
	private static String get(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void detailsShowInvestmentContractsAndRedeemCurrentDeposit() throws Exception {
		loginSeededUser();
		AssetsDetailsActivity regular = start(AssetsDetailsActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AssetsDetailsActivity.class).putExtra(AssetsDetailsActivity._id, "1"));
		waitUntil("regular investment", () -> "稳盈30天".equals(regular.t1.getText().toString()));
		// The amount is shown with a thousands separator.
		assertEquals("3,000", regular.t3.getText().toString());
		assertEquals("2026年12月01日 10:05:00", regular.t2.getText().toString());
		// This regular investment shows no bottom bar, unlike the current deposit below.
		assertEquals(View.GONE, regular.layout_bottom.getVisibility());
		assertTrue(regular.textView_expected.getText().toString().startsWith("预计2027-01-01"));
		click("认购协议");
		assertTrue(webPage(nextStarted()).contains("合同 (contract)"));
		regular.finish();

		// A paid order of product 478 opens as a current deposit, whose details offer redemption.
		JSONObject current = order(30, 478, "2000", "STATUS_PAID", "1.20", "2026-12-10 09:00:00");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssetsDetailsActivity.class).putExtra(AssetsDetailsActivity._id, "30");
		AssetsDetailsActivity a = start(AssetsDetailsActivity.class, intent);
		waitUntil("current deposit", () -> "活期宝".equals(a.t1.getText().toString()));
		assertEquals("我要赎回", a.layout_bottom_button.getText().toString());
		assertTrue(a.layout_bottom_button.isEnabled());
		a.layout_bottom_button.performClick();
		// The redeem button first asks for confirmation, and the success message appears only
		// after the server answers.
		click("确认");
		waitUntil("redeemed", () -> windows().contains("赎回成功"));
		click("确定");
		// Dismissing the success message closes the details screen.
		assertTrue(a.isFinishing());
		// The server marks the order as redeemed and records the full 2000.00 as the newest ledger
		// entry.
		assertTrue(current.getBooleanValue("redeemed"));
		JSONObject last = server.state().ledger.getJSONObject(server.state().ledger.size() - 1);
		assertEquals("2000.00", last.getString("amount"));

		AssetsDetailsActivity again = start(AssetsDetailsActivity.class, intent);
		// Reopening the same order shows the redeemed label on a disabled button.
		waitUntil("redeemed state", () -> "已赎回".equals(again.layout_bottom_button.getText().toString()));
		assertFalse(again.layout_bottom_button.isEnabled());
	}

	@Test
	public void purchaseChecksAmountAgreementMinimumThenOpensUnpaidOrderPage() throws Exception {
		loginSeededUser();
		// The product JSON comes from the server's own answer, so the purchase screen sees the
		// same data a product list would pass to it.
		String product = JSONObject.parseObject(get(server.baseUrl() + "/DrhManage/product?m=getItemBySerial&serial=DD15121416072187"))
				.getJSONObject("Data").toJSONString();
		BuyActivity a = start(BuyActivity.class, new Intent(RuntimeEnvironment.getApplication(), BuyActivity.class)
				.putExtra(BuyActivity._product, product).putExtra(BuyActivity._canbuy, "63000"));
		// The name and ID rows are hidden once the stored user is found to have both.
		waitUntil("name and ID from the stored user", () -> a.findViewById(R.id.linear_name).getVisibility() == View.GONE);
		TextView limit = a.findViewById(R.id.text_limit);
		assertEquals("单笔5万，单日5万", limit.getText().toString());
		a.findViewById(R.id.button_select).performClick();
		// Moving the wheel to the next row selects the second card, and the limit text changes to
		// match it.
		nextRow(dialog().findViewById(R.id.wheel));
		waitUntil("the second card", () -> "单笔5万，单日10万".equals(limit.getText().toString()));
		dialog().findViewById(R.id.button_close).performClick();
		// The order count is taken before the invalid attempts so the test can prove none of them
		// reached the server.
		int orders = server.state().orders.size();
		View next = a.findViewById(R.id.button_next);
		TextView amount = a.findViewById(R.id.ed_amount);
		// The checks run in order: an empty amount, then an unchecked agreement, then the 100
		// minimum, and each stops the purchase with its own message.
		next.performClick();
		assertTrue(windows().contains("请输入购买金额"));
		amount.setText("50");
		next.performClick();
		assertTrue(windows().contains("请阅读并同意《用户服务协议》"));
		a.findViewById(R.id.checkbox).performClick();
		next.performClick();
		assertTrue(windows().contains("该产品单笔最低购买金额为100元"));
		click("确定");
		// No screen was started and no order was created by the rejected attempts.
		assertNull(nextStarted());
		assertEquals(orders, server.state().orders.size());

		amount.setText("1000");
		next.performClick();
		// An amount of 1000 passes every check and creates one unpaid order charged to the second
		// card.
		waitUntil("order created", () -> server.state().orders.size() == orders + 1);
		JSONObject o = server.state().orders.getJSONObject(orders);
		assertEquals("STATUS_UNPAY", o.getString("status"));
		assertEquals("1000.00", o.getString("amount"));
		assertEquals("1002", o.getString("bankCardId"));
		Intent[] pay = new Intent[1];
		// The pay page starts only after the order answer comes back, so the test polls for it;
		// the one-element array carries the intent out of the lambda.
		waitUntil("pay page", () -> (pay[0] = nextStarted()) != null);
		assertTrue(webPage(pay[0]).contains(o.getString("orderNumber")));
		assertTrue(get(pay[0].getStringExtra("url")).contains("the order stays unpaid"));

		a.findViewById(R.id.button_xieyi).performClick();
		assertTrue(webPage(nextStarted()).contains("认购协议 (purchase agreement)"));
	}

	@Test
	public void orderDetailsShowTheOrder() {
		String morder = "{\"product\":{\"name\":\"稳盈30天\"},\"amount\":\"3000\",\"orderNumber\":\"O201612010001\","
				+ "\"bankcard\":{\"bankName\":\"工商银行\",\"bankCode\":\"ICBC\",\"cardNumber\":\"6222020200112341234\"},"
				+ "\"statusStr\":\"交易成功\"}";
		OrderDetailsActivity a = start(OrderDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				OrderDetailsActivity.class).putExtra(OrderDetailsActivity._morder, morder));
		// Collects every text in the window so one assertion can check all the shown fields
		// together.
		String shown = texts(a.getWindow().getDecorView());
		assertTrue(shown, shown.contains("稳盈30天") && shown.contains("3,000") && shown.contains("O201612010001")
				&& shown.contains("工商银行") && shown.contains("1234") && shown.contains("交易成功"));
		// The full card number must not appear in any log line; only its last four digits are
		// shown on screen.
		for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
			assertFalse(log.msg, log.msg.contains("6222020200112341234"));
		}
	}
}
