/*
 * Checks that the home screen's unread-announcement badge agrees with the announcement list.
 * Tapping one announcement expands it and stores a read flag for it, and the all-read button
 * stores the remaining flags, after which the home badge is hidden. Read state lives in a local
 * table reached through DaoUtil under keys such as REDFLAG4, and the test reads that table
 * directly.
 */
package com.calvavex.shark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvavex.model.Dao.DaoUtil;
import com.calvavex.model.entity.table.Table_local_announcement;
import com.calvavex.shark.R;
import com.calvavex.shark.StandInTest;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AnnouncementTest extends StandInTest {

	@Test
	public void tapExpandsAndMarksReadAllReadClearsHomeBadge() {
		// The controller is kept so the home screen can be paused and resumed later, and each
		// resume is what makes it count unread items again.
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		TextView badge = home.get().findViewById(R.id.text_system_message);
		waitUntil("the home badge", () -> badge.getVisibility() == View.VISIBLE);
		assertEquals("2", badge.getText().toString());

		home.get().findViewById(R.id.button_messageclick).performClick();
		Intent open = nextStarted();
		assertEquals(AnnouncementActivity.class.getName(), open.getComponent().getClassName());
		// Home is paused before the announcement screen starts, so only the later resume refreshes
		// the badge.
		home.pause();
		AnnouncementActivity ann = start(AnnouncementActivity.class, open);
		ListView list = ((PullToRefreshListView) ann.findViewById(R.id.pullToRefresh)).getRefreshableView();
		waitUntil("the announcements", () -> texts(list).contains("新品上线") && texts(list).contains("系统维护公告"));
		DaoUtil flags = new DaoUtil(ann, Table_local_announcement.class);

		View row = MessageCenterTest.row(list, "新品上线");
		row.findViewById(R.id.rela).performClick();
		idleFor(100);
		// A null ellipsize on the body text is how an expanded row shows; a collapsed row
		// truncates its text.
		assertNull(((TextView) MessageCenterTest.row(list, "新品上线").findViewById(R.id.text_2)).getEllipsize()); // expanded
		assertEquals("true", flags.getString("REDFLAG4", ""));
		// Only the tapped announcement is flagged; the other key still returns the empty default.
		assertEquals("", flags.getString("REDFLAG3", ""));

		home.resume();
		// On resume the count is two announcements minus the one flagged, so the badge reads 1.
		waitUntil("one unread", () -> "1".equals(badge.getText().toString()));
		home.pause();
		ann.findViewById(R.id.button_all_read).performClick();
		// The all-read button writes its flags asynchronously, so the test polls for the key that
		// was still unset.
		waitUntil("all flagged", () -> "true".equals(flags.getString("REDFLAG3", "")));
		home.resume();
		// the request hides the badge and a count of 0 leaves it so: give the count time to answer
		settle(1500);
		assertEquals(View.GONE, badge.getVisibility());
	}
}
