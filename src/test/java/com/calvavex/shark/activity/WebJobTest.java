/*
 * Checks WebActivity through the Robolectric shadow of its WebView: the url it actually loads, the
 * object registered as the myjs JavaScript interface, and what its WebViewClient does with links.
 * Bridge methods are called directly on that interface object, and links are fed straight into
 * shouldOverrideUrlLoading, so no page script runs. Each screen the activity opens is read back as
 * the next started intent. Some of those screens are then started, to check what they show.
 */
package com.calvavex.shark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.shark.R;
import com.calvavex.shark.StandInTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** WebActivity: the url it loads, its JS bridge and the links it takes over. */
public class WebJobTest extends StandInTest {

	/**
	 * The url and the title both travel as intent extras.
	 */
	private static WebActivity open(String url) {
		return start(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
				.putExtra(WebActivity._url, url).putExtra(WebActivity._title, "活动"));
	}

	private static WebActivity.runJavaScript js(WebActivity web) {
		return (WebActivity.runJavaScript) shadowOf(web.web).getJavascriptInterface("myjs");
	}

	@Test
	public void loadsTheUrlWithSecAndTimeAndTheBridgeOpensScreens() {
		String page = server.baseUrl().substring("http://".length()) + "/h5/banner/1";
		WebActivity web = open(page);
		String loaded = shadowOf(web.web).getLastLoadedUrl();
		assertTrue(loaded, loaded.startsWith("http://" + page + "?"));
		// The loaded url gains a query with a sec parameter, which may be empty, and a non-empty
		// tt parameter that ends the url.
		assertTrue(loaded, loaded.matches(".*[?&]sec=[^&]*.*") && loaded.matches(".*[?&]tt=[^&]+"));
		assertTrue(texts(web.getWindow().getDecorView()).contains("活动"));

		js(web).showBonuses();
		waitUntil("the red envelopes", web::isFinishing);
		assertEquals(RedEnvelopeActivity.class.getName(), nextStarted().getComponent().getClassName());

		String[] bridge = { "showProducts", "showFinancing" };
		// Tab 1 is reached by showProducts and tab 2 by showFinancing. Each call finishes the web
		// screen and opens MainActivity at that index, so a fresh WebActivity is opened for every
		// round.
		for (int tab = 1; tab <= 2; tab++) {
			WebActivity w = open(page);
			if (tab == 1) {
				js(w).showProducts();
			} else {
				js(w).showFinancing();
			}
			waitUntil(bridge[tab - 1], w::isFinishing);
			MainActivity main = start(MainActivity.class, nextStarted());
			assertEquals(bridge[tab - 1], tab, main.index);
			main.finish();
		}

		WebActivity w = open(page);
		// The JSON describes a short-message share with a title, a text and a url. button_5 of the
		// share sheet fires a chooser whose inner intent carries the text and the url joined as
		// the sms body.
		js(w).runOnAndroidJavaScript("{\"duanxin\":{\"title\":\"邀请\",\"text\":\"一起理财 \",\"url\":\"http://127.0.0.1/h5/share\"}}");
		waitUntil("the share sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog sheet = ShadowDialog.getLatestDialog();
		sheet.findViewById(R.id.button_5).performClick();
		Intent sms = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("一起理财 http://127.0.0.1/h5/share", sms.getStringExtra("sms_body"));
	}

	@Test
	public void takenOverLinksShareReturnToTheAppAndOpenProductDetails() throws Exception {
		loginSeededUser();
		WebActivity web = open(server.baseUrl() + "/h5/activity/5");
		WebViewClient client = shadowOf(web.web).getWebViewClient();

		// A link on the same server is loaded in place.
		client.shouldOverrideUrlLoading(web.web, server.baseUrl() + "/h5/activity/6");
		assertEquals(server.baseUrl() + "/h5/activity/6", shadowOf(web.web).getLastLoadedUrl());

		// This host is taken over and turned into a share intent, wrapped in a chooser, whose text
		// ends with a u parameter.
		client.shouldOverrideUrlLoading(web.web, "http://h5.fin.example/app/index.jsp");
		waitUntil("the share", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("一起来理财", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?u=K7Q2MA"));

		((JSONObject) server.state().users.get(0)).put("realName", "王大明");
		client.shouldOverrideUrlLoading(web.web, "http://www.fin-home.example/app/return");
		assertTrue(web.isFinishing());
		UserUtil users = new UserUtil(web);
		waitUntil("the refreshed user", () -> {
			try {
				return "王大明".equals(users.getUser().getRealName());
			} catch (Exception e) {
				return false;
			}
		});

		WebActivity other = open(server.baseUrl() + "/h5/activity/5");
		// A detail link finishes the web screen and opens ProductDetailsActivity, which then loads
		// the product from the server.
		shadowOf(other.web).getWebViewClient().shouldOverrideUrlLoading(other.web, server.baseUrl() + "/drhh5/detail.jsp?id=1");
		assertTrue(other.isFinishing());
		Intent details = nextStarted();
		assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
		ProductDetailsActivity product = start(ProductDetailsActivity.class, details);
		waitUntil("the product", () -> texts(product.getWindow().getDecorView()).contains("稳盈30天"));
		assertFalse(product.isFinishing());
	}
}
