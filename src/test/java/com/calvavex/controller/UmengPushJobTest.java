/*
 * Drives the push library's agent under Robolectric to check one message from delivery to click.
 * Delivering a message builds and posts a notification whose custom content view shows the message
 * title and text. Each click is then routed by the message's extra map. The single test delivers
 * once, then clicks three messages in turn, and reads each started intent before the next click so
 * the queue of started activities stays in step.
 */
package com.calvavex.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.calvavex.shark.StandInTest;
import com.calvavex.shark.activity.MainActivity;
import com.calvavex.shark.activity.SplashActivity;
import com.calvavex.shark.activity.WebActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** Push: the app registers its handlers at start; a message shows the custom notification and its click routes. */
public class UmengPushJobTest extends StandInTest {

	/**
	 * Builds a message with a fixed title and text. A null key leaves the extra map empty, which
	 * is the case the last click sends to SplashActivity.
	 */
	private static UMessage message(String key, String value) {
		UMessage msg = new UMessage();
		msg.title = "新品上线";
		msg.text = "稳盈90天即将开售";
		msg.extra = new HashMap<String, String>();
		if (key != null) {
			msg.extra.put(key, value);
		}
		return msg;
	}

	@Test
	public void deliveredMessageShowsTheCustomNotificationAndItsClickRoutes() {
		Application app = RuntimeEnvironment.getApplication();
		PushAgent agent = PushAgent.getInstance(app);
		UMessage product = message("openAppPage", "Product");
		Notification shown = agent.deliver(product);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The delivered notification must be the first one the shadow notification manager
		// recorded.
		assertEquals(shown, shadowOf(nm).getAllNotifications().get(0));
		// Inflating the content view into a spare FrameLayout and collecting its visible texts,
		// one per line, gives what the user would see; hence the "\n" after each expected string.
		String texts = texts(shown.contentView.apply(app, new FrameLayout(app)));
		assertTrue(texts, texts.contains("新品上线\n") && texts.contains("稳盈90天即将开售\n"));

		agent.click(product);
		// The Product page key opens MainActivity. Starting it from the recorded intent lets the
		// test read that its index is 1.
		MainActivity main = start(MainActivity.class, nextStarted());
		assertEquals(1, main.index);

		agent.click(message("openUrl", server.baseUrl() + "/h5/activity/5"));
		Intent web = nextStarted();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		// An openUrl extra opens WebActivity with the same URL passed in its _url extra.
		assertEquals(server.baseUrl() + "/h5/activity/5", web.getStringExtra(WebActivity._url));

		agent.click(message(null, null));
		assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
	}
}
