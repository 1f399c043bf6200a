/*
 * Covers the message center: listing, opening and read marking, and paging. read() looks up a
 * message's read flag in the server state, and row() finds a visible list row by the start of its
 * text. pullUp() sends a real touch gesture, so paging goes through the pull-to-refresh view's own
 * handling. Each paging step first selects the last row and idles, so that the gesture starts at
 * the list's end.
 */
package com.calvavex.shark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calvavex.shark.R;
import com.calvavex.shark.StandInTest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

public class MessageCenterTest extends StandInTest {

	/**
	 * Scans the server's messages for the id and returns its read flag. An unknown id fails the
	 * test instead of reading as unread.
	 */
	private boolean read(String id) {
		for (Object m : server.state().messages) {
			if (((JSONObject) m).getString("id").equals(id)) {
				return ((JSONObject) m).getBooleanValue("read");
			}
		}
		throw new AssertionError(id);
	}

	/**
	 * Only rows currently laid out are searched, and the first row whose text starts with the
	 * title wins, so a title that is the prefix of another title can match the wrong row.
	 */
	static View row(ListView list, String title) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).startsWith(title)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError(title + " not shown");
	}

	/** A finger pull up from the bottom of the list, as far as half the view's height. */
	static void pullUp(PullToRefreshBase<?> pull) {
		long t = SystemClock.uptimeMillis();
		// The gesture starts 10 px above the bottom and moves up by y/20 ten times, 10 ms apart,
		// then lifts at y/2. For a height of 810, y is 800, each step is 40 px, and the finger
		// ends at 400.
		float x = pull.getWidth() / 2f, y = pull.getHeight() - 10;
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * y / 20, 0));
		}
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y / 2, 0));
	}

	@Test
	public void messagesListedOpenedAndMarkedRead() throws Exception {
		loginSeededUser();
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.bottom_r3).performClick();
		main.findViewById(R.id.btn_message_center).performClick();
		Intent open = nextStarted();
		assertEquals(MessageCenterActivity.class.getName(), open.getComponent().getClassName());
		MessageCenterActivity mc = start(MessageCenterActivity.class, open);
		ListView list = ((PullToRefreshListView) mc.findViewById(R.id.pullToRefresh)).getRefreshableView();
		waitUntil("the messages", () -> mc.messageAdapter.getCount() == 3);
		// Titles must appear in this order, one after another, across the whole list text.
		assertTrue(texts(list), texts(list).matches("(?s)活动邀请.*投资成功.*兑付到账.*"));

		View invest = row(list, "投资成功");
		// Full alpha 255 means the unread dot is fully visible before the message is opened.
		assertEquals(255, ((ImageView) invest.findViewById(R.id.red)).getImageAlpha());
		invest.findViewById(R.id.rela).performClick();
		waitUntil("message 1 read at the stand-in", () -> read("1"));
		TextView text = row(list, "投资成功").findViewById(R.id.text_2);
		// An opened message clears its ellipsis, so the full text shows.
		assertNull(text.getEllipsize()); // expanded
		// Opening message 1 must not mark any other message as read.
		assertFalse(read("3"));

		row(list, "活动邀请").findViewById(R.id.rela).performClick();
		Intent web = nextStarted();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		// The link opened for the activity message gains the user key and the OS parameter. The
		// message is marked read only after it opens.
		assertEquals(server.baseUrl() + "/h5/activity/5?userKey=8f14e45fceea167a5a36dedd4bea2543&os=Android",
				web.getStringExtra("url"));
		waitUntil("message 3 read at the stand-in", () -> read("3"));
	}

	@Test
	public void pullUpLoadsTheNextPageUntilNoMore() throws Exception {
		loginSeededUser();
		// 22 messages are added (i = 10..31), which with the three already stored gives 25, split
		// into a page of 20 and a page of 5.
		for (int i = 10; i < 32; i++) { // 25 messages: pages of 20 and 5
			server.state().messages.add(new JSONObject().fluentPut("id", "" + i).fluentPut("phone", PHONE)
					.fluentPut("title", "通知" + i).fluentPut("content", "内容").fluentPut("createDate", "2026-10-01 10:00:" + i)
					.fluentPut("url", ""));
		}
		MessageCenterActivity mc = start(MessageCenterActivity.class);
		PullToRefreshListView pull = mc.findViewById(R.id.pullToRefresh);
		ListView list = pull.getRefreshableView();
		waitUntil("page 1", () -> mc.messageAdapter.getCount() == 20);
		// The last row is selected and the list idles, so the pull starts at the end where loading
		// more is allowed.
		list.setSelection(19);
		idleFor(100);
		pullUp(pull);
		waitUntil("page 2 appended", () -> mc.messageAdapter.getCount() == 25);
		list.setSelection(24);
		idleFor(100);
		pullUp(pull);
		// The second pull finds no more pages, and the count stays at 25.
		waitUntil("no more", () -> windows().contains("没有更多了"));
		assertEquals(25, mc.messageAdapter.getCount());
	}
}
