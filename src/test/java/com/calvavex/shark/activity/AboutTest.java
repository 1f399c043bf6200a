/*
 * Checks that the account tab's about button opens WebAboutActivity, that its WebView loads a page
 * from the app's assets, and that this asset is an About page.
 */
package com.calvavex.shark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.calvavex.shark.R;
import com.calvavex.shark.StandInTest;

import org.junit.Test;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AboutTest extends StandInTest {

	@Test
	public void aboutShowsTheShippedPage() throws Exception {
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.bottom_r3).performClick();
		main.findViewById(R.id.about).performClick();
		Intent open = nextStarted();
		assertEquals(WebAboutActivity.class.getName(), open.getComponent().getClassName());
		WebAboutActivity about = start(WebAboutActivity.class, open);
		// The shadow WebView records the last URL it was asked to load without rendering it.
		String url = shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadedUrl();
		assertEquals("file:///android_asset/index.html", url);
		try (InputStream page = about.getAssets().open(url.substring("file:///android_asset/".length()))) {
			assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>About"));
		}
	}
}
