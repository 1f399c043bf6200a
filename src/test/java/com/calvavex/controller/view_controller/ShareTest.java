/*
 * Checks the share and follow rows of the account tab's more popup, and the share link on a web
 * page. The share message is read from a system property that each test may set and that is
 * cleared after every test. The SMS button's intent travels as EXTRA_INTENT of the started intent.
 * Follow leads to a confirmation and then to an external launcher activity, or to a toast. A share
 * link loaded in WebActivity produces a send intent built from the server's share settings and the
 * logged-in user's code.
 */
package com.calvavex.controller.view_controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.calvavex.shark.R;
import com.calvavex.shark.StandInTest;
import com.calvavex.shark.activity.MainActivity;
import com.calvavex.shark.activity.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ShareTest extends StandInTest {

	@After
	public void clearOnlineParams() {
		// Clearing the property keeps one test's share message from reaching later tests.
		System.clearProperty("umeng.share_msg");
	}

	/** Opens the account tab's "more" popup and taps one of its rows; the dialog it opened. */
	private static Dialog fromMorePopup(MainActivity main, int row) {
		main.findViewById(R.id.button_more).performClick();
		View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		pop.findViewById(row).performClick();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void shareAppBySmsWithOnlineTextAndDefaultLink() {
		// The trailing space is what separates the message from the link in the asserted SMS body.
		System.setProperty("umeng.share_msg", "来理财吧 ");
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.bottom_r3).performClick();
		Dialog share = fromMorePopup(main, R.id.button_fenxiang);
		share.findViewById(R.id.button_5).performClick();
		Intent sms = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// With no link configured, the default link follows the message text.
		assertEquals("来理财吧 http://www.share.example", sms.getStringExtra("sms_body"));
		// Choosing a channel must also close the share dialog.
		assertTrue(!share.isShowing());
	}

	@Test
	public void followOpensWechatAfterConfirmAndWeiboReportsItsAnswer() {
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.bottom_r3).performClick();
		fromMorePopup(main, R.id.button_guanzhu).findViewById(R.id.button_weixin).performClick();
		// The follow row opens a confirmation dialog first; its right button confirms.
		ShadowDialog.getLatestDialog().findViewById(R.id.button_right).performClick();
		assertEquals("com.tencent.mm.ui.LauncherUI", nextStarted().getComponent().getClassName());

		fromMorePopup(main, R.id.button_guanzhu).findViewById(R.id.button_weibo).performClick();
		// Moving the looper clock 100 ms lets the posted toast show before its text is read.
		idleFor(100);
		assertEquals("示例微博正在审核中，请稍后关注！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void invitePageSharesConfigFromStandInWithInviteLink() throws Exception {
		loginSeededUser();
		WebActivity web = start(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
				.putExtra("url", server.baseUrl() + "/h5/share").putExtra("title", "邀请"));
		WebView view = web.findViewById(R.id.webview);
		// Handing the URL straight to the WebView client has the same effect as the page following
		// that link, which the client turns into a share.
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://h5.fin.example/app/index.jsp");
		// The share settings come from the server off the main thread, so the asserts inside run
		// only once an intent has been started.
		waitUntil("the share", () -> {
			Intent next = nextStarted();
			if (next == null) {
				return false;
			}
			Intent send = next.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals("一起来理财", send.getStringExtra(Intent.EXTRA_SUBJECT));
			assertEquals("稳健收益，安心之选 http://h5.fin.example/app/?u=K7Q2MA", send.getStringExtra(Intent.EXTRA_TEXT));
			return true;
		});
	}
}
