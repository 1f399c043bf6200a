/*
 * Drives the customer-service paths from the account tab and the customer screen. A test JSON
 * group list is placed in a system property before MainActivity starts, and the property is
 * cleared after each test. The hotline is checked twice, from the tab and from the customer
 * screen, and both go through the same confirm dialog. The customer list then checks group
 * expansion, the join link, copying to the clipboard and the feedback entry.
 */
package com.calvavex.shark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvavex.shark.R;
import com.calvavex.shark.StandInTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

public class CustomerTest extends StandInTest {

	/**
	 * Runs after each test, so the group list set here does not leak into later tests that read
	 * the same property.
	 */
	@After
	public void clearOnlineParams() {
		System.clearProperty("umeng.QQGroup");
	}

	/** Confirms the hotline dialog that a tap on the view opens, and answers the call it places. */
	private static Intent callAfterConfirm(View call, String shownNumber) {
		// The tap only opens a confirm dialog whose title shows the dashed number. The call intent
		// starts only after the dialog's right button is pressed, so the returned intent is the
		// call itself.
		call.performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals(shownNumber, ((TextView) d.findViewById(R.id.title)).getText().toString());
		d.findViewById(R.id.button_right).performClick();
		return nextStarted();
	}

	@Test
	public void hotlineQqGroupCopyAndFeedbackFromCustomerService() {
		// Two groups are configured, but the customer list shows only the first one until the
		// group row is expanded.
		System.setProperty("umeng.QQGroup", "[{\"name\":\"客服1群\",\"number\":\"10001\",\"key\":\"k1\"},"
				+ "{\"name\":\"客服2群\",\"number\":\"10002\",\"key\":\"k2\"}]");
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.bottom_r3).performClick();
		// The dialed URI carries the shown number without its dashes, so 400-000-0000 becomes
		// tel:4000000000.
		assertEquals("tel:4000000000", callAfterConfirm(main.findViewById(R.id.call), "400-000-0000").getDataString());
		main.findViewById(R.id.customer).performClick();
		Intent open = nextStarted();
		assertEquals(CustomerActivity.class.getName(), open.getComponent().getClassName());
		CustomerActivity cs = start(CustomerActivity.class, open);

		Intent call = callAfterConfirm(cs.findViewById(R.id.call), "400-000-0000");
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());

		ListView list = cs.findViewById(R.id.list_custom);
		assertTrue(texts(list), texts(list).contains("客服1群  10001") && !texts(list).contains("客服2群"));
		// The show control lists every group. The short idle lets the list lay out the new rows,
		// because row() searches only children that are already laid out.
		MessageCenterTest.row(list, "客服QQ群").findViewById(R.id.show).performClick(); // all groups
		idleFor(100);
		MessageCenterTest.row(list, "客服2群").performClick();
		String join = nextStarted().getDataString();
		// Joining the second group starts an intent whose link ends with that group's key k2 in
		// URL-encoded form, which proves the tapped row's own key was used.
		assertTrue(join, join.startsWith("mqqopensdkapi://bizAgent/qm/qr?url=") && join.endsWith("%26k%3Dk2"));

		MessageCenterTest.row(list, "微信公众号").performClick();
		ClipboardManager clip = (ClipboardManager) cs.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("democlub", clip.getText().toString());
		String shown = "";
		// The copy confirmation is not a dialog, so the text of every view held by the shadow
		// window manager is gathered and searched.
		for (View v : ((ShadowWindowManagerImpl) Shadow.extract(cs.getWindowManager())).getViews()) {
			shown += texts(v);
		}
		assertTrue(shown, shown.contains("复制成功"));

		cs.findViewById(R.id.opinion).performClick();
		assertEquals(OpinionActivity.class.getName(), nextStarted().getComponent().getClassName());
	}
}
