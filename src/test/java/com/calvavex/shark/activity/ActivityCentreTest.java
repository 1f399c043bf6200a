/*
 * Drives both activity-centre screens end to end against the test server. The home banner button
 * opens CenterActivity, and tapping one of its rows starts a WebActivity with a title and a URL.
 * ActivityCenterActivity loads activities a page at a time on pull-up and adds the logged-in
 * user's key to the URL of the activity that was tapped. Each step reads the intent the app tried
 * to start through nextStarted, then starts that screen itself with the same intent.
 */
package com.calvavex.shark.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.calvavex.shark.R;
import com.calvavex.shark.StandInTest;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

public class ActivityCentreTest extends StandInTest {

	@Test
	public void bannerActivityCentreListsActivitiesAndOpensTappedOne() {
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.button_activityclick).performClick();
		Intent open = nextStarted();
		assertEquals(CenterActivity.class.getName(), open.getComponent().getClassName());
		CenterActivity centre = start(CenterActivity.class, open);
		ListView list = ((PullToRefreshListView) centre.findViewById(R.id.pullToRefresh)).getRefreshableView();
		// The list fills from an asynchronous request, so the test polls for the row; asserting at
		// once would race the response.
		waitUntil("the activities", () -> texts(list).contains("双十一加息"));
		View row = MessageCenterTest.row(list, "双十一加息");
		// performItemClick needs the row's adapter position and id, so both are read from the
		// found view instead of being assumed.
		int pos = list.getPositionForView(row);
		list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
		Intent web = nextStarted();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("活动中心", web.getStringExtra("title"));
		// The expected URL is the row's relative JumpUrl joined to the server's base URL, with no
		// user key because this test logs no one in.
		assertEquals(server.baseUrl() + "/h5/activity/6", web.getStringExtra("url"));
	}

	@Test
	public void activityListPagesAndOpensTappedOneWithUserKey() throws Exception {
		loginSeededUser();
		for (int i = 10; i < 20; i++) { // 12 activities: pages of 10 and 2
			server.state().banners.add(new JSONObject().fluentPut("IID", i).fluentPut("MessageType", 3)
					.fluentPut("MessageName", "活动" + i).fluentPut("JumpUrl", "/h5/activity/" + i).fluentPut("IsEnabled", 1));
		}
		ActivityCenterActivity centre = start(ActivityCenterActivity.class);
		PullToRefreshListView pull = centre.findViewById(R.id.pullToRefresh);
		// Exactly one page of 10 is in the adapter before any pull.
		waitUntil("page 1", () -> centre.pro.getCount() == 10);
		// Scrolling to the end and idling first lets the list rest at its bottom, where the
		// pull-up that follows asks for the next page.
		pull.getRefreshableView().setSelection(10);
		idleFor(100);
		MessageCenterTest.pullUp(pull);
		waitUntil("page 2 appended", () -> centre.pro.getCount() == 12);

		// Scrolling back to the top lays out the seeded row again so its view can be found among
		// the list's children.
		pull.getRefreshableView().setSelection(0);
		idleFor(100);
		MessageCenterTest.row(pull.getRefreshableView(), "邀请好友送红包").performClick();
		Intent web = nextStarted();
		assertEquals("邀请好友送红包", web.getStringExtra("title"));
		// With a user logged in, the URL gains that user's key and an os parameter, unlike the
		// banner screen in the first test.
		assertEquals(server.baseUrl() + "/h5/activity/5?userKey=8f14e45fceea167a5a36dedd4bea2543&os=Android",
				web.getStringExtra("url"));
	}
}
