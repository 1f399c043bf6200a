/*
 * Pages the points ledger of the seeded user and checks the points rules dialog. Twenty-five dated
 * entries are added to the server before login, and pull-up drags at the list end load further
 * pages until the end message appears. The rules dialog renders HTML in a WebView. Finally the
 * ledger is emptied on the server, and a pull-down refresh must show the empty state.
 */
package com.calvavex.shark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calvavex.shark.R;
import com.calvavex.view.dialog.HttpDialog;

import org.junit.Test;

/** Issue 12: the points ledger, paged by pulling up, and the points rules dialog. */
public class IntegralJobTest extends WalletJobBase {

	@Test
	public void pointsLedgerPagesByPullingUpAndShowsTheRules() throws Exception {
		// Entries i = 10..34 get days 01..25, zero-padded below 10, so i = 10 gives 2026-12-01 and
		// i = 34 gives 2026-12-25.
		for (int i = 10; i < 35; i++) {
			JSONObject p = new JSONObject();
			p.put("phone", PHONE);
			p.put("CreateDate", "2026-12-" + (i - 9 < 10 ? "0" : "") + (i - 9) + " 08:00:00");
			p.put("PointEvent", "签到" + i);
			p.put("PointType", "奖励");
			p.put("Point", 2);
			server.state().points.add(p);
		}
		loginSeededUser();
		// The page counter is static and outlives a previous activity, so it is reset before the
		// screen starts.
		IntegralActivity.page = 0;
		IntegralActivity a = start(IntegralActivity.class);
		assertEquals("200", ((TextView) a.findViewById(R.id.integral)).getText().toString());
		waitUntil("the first page", () -> a.total.getCount() == 20);
		String first = texts(a.total.getView(0, null, null));
		// The newest date comes first, so row 0 is the entry for i = 34.
		assertTrue(first, first.contains("签到34") && first.contains("+2"));

		ListView list = a.pull.getRefreshableView();
		list.setSelection(19);
		waitUntil("the list at its end", () -> !list.canScrollVertically(1));
		drag(a.pull, 300, 50);
		// 28 is the first 20 plus 8 more: the 25 added entries and three already on the server,
		// one of them the registration reward checked below.
		waitUntil("the second page", () -> a.total.getCount() == 28);
		assertEquals(2, IntegralActivity.page);
		String last = texts(a.total.getView(27, null, null));
		assertTrue(last, last.contains("注册奖励") && last.contains("+100"));
		list.setSelection(27);
		waitUntil("the list at its end", () -> !list.canScrollVertically(1));
		drag(a.pull, 300, 50);
		// A third pull finds nothing new, shows the end message and leaves the count at 28.
		waitUntil("the end of the ledger", () -> windows().contains("没有更多了"));
		assertEquals(28, a.total.getCount());

		a.findViewById(R.id.button_now_integral).performClick();
		Dialog rules = dialog();
		assertTrue(rules instanceof HttpDialog && rules.isShowing());
		WebView web = rules.findViewById(R.id.webview);
		// The rules arrive as loaded HTML data, not as a URL, so the last loaded data is checked.
		assertTrue(shadowOf(web).getLastLoadData().data.contains("积分与利息的比例为10比1"));
		rules.findViewById(R.id.button_one).performClick();
		assertTrue(!rules.isShowing());

		server.state().points.clear();
		// A pull-down refresh only starts at the top of the list, so the list is scrolled up until
		// it can scroll no further.
		waitUntil("the list at its top", () -> {
			list.scrollListBy(-300);
			return !list.canScrollVertically(-1);
		});
		drag(a.pull, 50, 300);
		waitUntil("the empty ledger", () -> a.total.getCount() == 0);
		assertEquals(View.VISIBLE, a.findViewById(R.id.img_data_null).getVisibility());
	}
}
