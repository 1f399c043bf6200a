/*
 * Drives the product tab of MainActivity against the test server and checks its sections, its
 * ticker line and the detail screen a row opens. It then follows one section's "more" button into
 * ProductActivity and loads a second page with a pull-up gesture. Eleven copies of the fifth
 * seeded product are added first, so that section holds more rows than one page shows. The helpers
 * list and row lay the pull-to-refresh list out at a fixed large size so its rows exist as child
 * views, then find a row by its text. Each step waits for the server's answer before it asserts.
 */
package com.calvavex.shark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.calvavex.shark.R;
import com.calvavex.shark.StandInTest;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

/** The product tab's three sections and ticker, and "more" with paging in ProductActivity. */
public class ProductListJobTest extends StandInTest {

	/**
	 * Returns the first child whose collected text contains the text. Children exist only after
	 * list() has laid the list out. With no match, the assertion error carries the whole list's
	 * text.
	 */
	private static View row(ListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).contains(text)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + text + " in\n" + texts(list));
	}

	/**
	 * Measures and lays out the inner ListView at exactly 1080 by 20000 pixels, so the adapter
	 * creates child views for every row that fits in that height. A ListView that has not been
	 * laid out has no children, and row() would find nothing.
	 */
	private static ListView list(View root) {
		ListView list = ((PullToRefreshListView) root.findViewById(R.id.pullToRefresh)).getRefreshableView();
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 20000);
		return list;
	}

	@Test
	public void productTabShowsSectionsTickerAndOpensDetailsAndMore() {
		// Each copy comes from a JSON round trip, so it is a separate object from the fifth
		// product. The copies get serials H0 to H10, names ending in 0 to 10 and ids 600 to 610.
		for (int i = 0; i < 11; i++) {
			server.state().products.add(JSONObject.parseObject(server.state().products.getJSONObject(4).toJSONString())
					.fluentPut("Serial", "H" + i).fluentPut("Name", "往期" + i).fluentPut("Id", 600 + i));
		}
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.bottom_r1).performClick();
		View page = main.rootViewPager.getChildAt(1);
		// The list is laid out again on each poll, because rows appear only after the server
		// answers.
		waitUntil("the sections", () -> texts(list(page)).contains("已售完产品"));
		ListView list = list(page);
		String shown = texts(list);
		assertTrue(shown, shown.contains("热销中产品") && shown.contains("已兑付产品") && shown.contains("稳盈90天"));
		assertTrue(shown, shown.contains("购买了稳盈30天"));

		row(list, "稳盈90天").performClick();
		assertEquals("DD16010509300001", nextStarted().getStringExtra(ProductDetailsActivity._serial));
		// The "more" button sits inside the section's header row, and its intent asks
		// ProductActivity for type 3.
		row(list, "已兑付产品").findViewById(R.id.button_more).performClick();
		Intent more = nextStarted();
		assertEquals(ProductActivity.class.getName(), more.getComponent().getClassName());
		assertEquals(3, more.getIntExtra(ProductActivity._type, 0));

		ProductActivity products = start(ProductActivity.class, more);
		// mpage becomes 1 once the first page has loaded.
		waitUntil("page one", () -> products.mpage == 1);
		// The row count of page one is kept for comparison after paging. Page one reaches the copy
		// with index 8 but not the one with index 9.
		int first = list(products.getWindow().getDecorView()).getAdapter().getCount();
		assertTrue(texts(list(products.getWindow().getDecorView())).contains("往期8"));
		assertFalse(texts(list(products.getWindow().getDecorView())).contains("往期9"));
		PullToRefreshListView pull = (PullToRefreshListView) products.findViewById(R.id.pullToRefresh);
		// Down at y 1500, a move to y 100 and a release, all at x 500, drag upward from the
		// bottom. The pull-to-refresh view treats that as a request for the next page.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
			pull.onTouchEvent(MotionEvent.obtain(0, 0, action, 500, action == MotionEvent.ACTION_DOWN ? 1500 : 100, 0));
		}
		waitUntil("page two", () -> products.mpage == 2);
		// Page two adds exactly two rows, and the copy with index 10 is among them.
		assertEquals(first + 2, list(products.getWindow().getDecorView()).getAdapter().getCount());
		row(list(products.getWindow().getDecorView()), "往期10").performClick();
		assertEquals("H10", nextStarted().getStringExtra(ProductDetailsActivity._serial));
	}
}
