/*
 * Exercises MainActivity against the test server. The helper main() starts the activity and waits
 * until the home page lists its first product, so each test begins from a loaded home tab. Tests
 * cover the four bottom tabs and the page each tab selects, the banners, product cards and unread
 * badge on the home tab, its refresh states for an empty list, a restored list and a stopped
 * server, and the top notice bar, which must stay closed once dismissed.
 */
package com.calvavex.shark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calvavex.controller.view_controller.page_init.InitPage0;
import com.calvavex.model.Dao.DaoUtil;
import com.calvavex.shark.R;
import com.calvavex.shark.SharkApplocation;
import com.calvavex.shark.StandInTest;

import org.junit.Test;

/** MainActivity: its four tabs, the home tab and the top notice bar. */
public class HomeJobTest extends StandInTest {

	/**
	 * Products arrive asynchronously, so the wait makes sure the home page has loaded before any
	 * test touches it.
	 */
	private MainActivity main() {
		MainActivity main = start(MainActivity.class);
		waitUntil("home products", () -> texts(main.getInit0().pag0).contains("稳盈30天"));
		return main;
	}

	@Test
	public void tabsSwitchBetweenHomeProductsAssetsAndAccount() {
		MainActivity main = main();
		int[] tabs = { R.id.bottom_r1, R.id.bottom_r2, R.id.bottom_r3, R.id.bottom_r0 };
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(tabs[i]).performClick();
			// The tabs map to pages as r1→1, r2→2, r3→3 and r0→0, which gives (i + 1) % 4. A
			// selected tab is disabled, so it cannot be pressed again.
			assertEquals((i + 1) % 4, main.rootViewPager.getCurrentItem());
			assertFalse(main.findViewById(tabs[i]).isEnabled());
		}
		main.findViewById(R.id.bottom_r3).performClick();
		// With no user logged in, the account page shows the login button and hides the personal
		// one.
		assertEquals(View.VISIBLE, main.root3.findViewById(R.id.button_login).getVisibility());
		assertEquals(View.GONE, main.root3.findViewById(R.id.btn_persion).getVisibility());
	}

	@Test
	public void homeShowsBannersCardsBadgeAndRefreshStates() {
		MainActivity main = main();
		InitPage0 home = main.getInit0();
		// Both banners and the badge count of 2 load separately from the products, so the test
		// waits for them together.
		waitUntil("banners and badge", () -> home.Adapter__banner_top.mListViews.size() == 2
				&& "2".equals(((TextView) home.pag0.findViewById(R.id.text_system_message)).getText().toString()));
		home.Adapter__banner_top.mListViews.get(0).performClick();
		Intent web = nextStarted();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals(server.baseUrl() + "/h5/banner/1", web.getStringExtra("url"));
		home.Adapter__banner_top.mListViews.get(1).performClick();
		// The second banner opens no page, so tapping it starts no activity.
		assertEquals(null, nextStarted());

		View card = home.pagercontent.getChildAt(0);
		card.performClick();
		Intent details = nextStarted();
		assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertTrue(details.getStringExtra(ProductDetailsActivity._serial).startsWith("DD"));
		card.findViewById(R.id.button_buy).performClick();
		// The card's buy button opens the same product serial as a tap on the card itself.
		assertEquals(details.getStringExtra(ProductDetailsActivity._serial), nextStarted().getStringExtra(ProductDetailsActivity._serial));

		// Building page 2 directly checks the third content page without scrolling the pager to
		// it.
		View current = home.Adapter__banner_content.getView(2, null, null);
		assertTrue(texts(current).contains("活期宝"));
		assertEquals(View.VISIBLE, current.findViewById(R.id.image_jinxuan).getVisibility()); // its new-product label

		TextView empty = (TextView) home.pag0.findViewById(R.id.text_data_null);
		// The first product is kept so it can be restored after the list is emptied.
		Object first = server.state().products.get(0);
		server.state().products.clear();
		// Each setRefreshing reloads the home data from the server and reflects the server's
		// current state.
		home.layout.setRefreshing();
		waitUntil("no product", () -> empty.getVisibility() == View.VISIBLE);
		assertEquals(main.getString(R.string.null_product), empty.getText().toString());
		server.state().products.add(first);
		home.layout.setRefreshing();
		waitUntil("one product, the notice gone", () -> empty.getVisibility() == View.GONE);
		// Once the server is stopped, the reload fails and the empty notice switches to the
		// link-error text.
		server.stop();
		home.layout.setRefreshing();
		waitUntil("link error", () -> main.getString(R.string.link_error).equals(empty.getText().toString()));
	}

	@Test
	public void noticeBarShowsStandInNoticeAndStaysClosed() {
		MainActivity main = main();
		waitUntil("notice bar", () -> texts(main.linear_home).contains("系统维护"));
		// Tapping the bar expands it to the full notice text.
		main.linear_home.getChildAt(0).performClick();
		assertTrue(texts(main.linear_home).contains("12月20日凌晨系统维护，请提前安排。"));
		main.linear_home.findViewById(R.id.button_close).performClick();
		idleFor(1000);
		assertEquals(0, main.linear_home.getChildCount());
		// Closing the bar stores this value under CheckNoticeUtil in DaoUtil storage.
		assertEquals("20261215180000", new DaoUtil(main).getString("CheckNoticeUtil", ""));
		((SharkApplocation) main.getApplication()).getSharkEvent().sendEvent(4);
		// After event 4 the app gets time to react. With the value stored, the bar must stay
		// empty.
		settle(1500);
		assertEquals(0, main.linear_home.getChildCount());
	}
}
