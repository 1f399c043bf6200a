/*
 * Checks the app update flow against the local test server, whose app record and files each test
 * edits before MainActivity starts. A version of 2 makes the start show an offer dialog, which is
 * found by its title text. Confirming the offer downloads the package into external storage and
 * starts the installer. A forced offer cannot be dismissed, and an up-to-date answer is shown only
 * for the check button in the more popup. DownLoadManager is also driven directly, with its Down
 * callbacks recording what happens.
 */
package com.calvavex.controller.autoupdate_tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.calvavex.shark.R;
import com.calvavex.shark.StandInTest;
import com.calvavex.shark.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cry.http.DownLoadManager;

/** App update: the start checks silently, the more menu's button with feedback; an update downloads the package. */
public class AutoUpdateJobTest extends StandInTest {

	/**
	 * Returns the first recorded dialog that is still showing and whose visible texts contain the
	 * text, or null. Dismissed dialogs stay in the shadow's list, which is why isShowing is
	 * checked.
	 */
	private static Dialog shownDialog(String text) {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) {
				return d;
			}
		}
		return null;
	}

	@Test
	public void offeredUpdateDownloadsThePackageForTheInstaller() throws Exception {
		// External storage must read as mounted before the download, or the package has nowhere to
		// go; the forced-update test removes it to get the failure.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		server.state().app.put("version", "2");
		start(MainActivity.class);
		waitUntil("the update offer", () -> shownDialog("版本更新") != null);
		Dialog offer = shownDialog("版本更新");
		assertTrue(texts(offer.getWindow().getDecorView()).contains("修复已知问题\n优化体验"));
		offer.findViewById(R.id.button_right).performClick();

		// The download answers off the main thread, so the test waits until a start is recorded;
		// peeking leaves the intent for nextStarted to consume.
		waitUntil("the installer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent install = nextStarted();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		// The package must land at download/app.apk under external storage and match the server's
		// file byte for byte.
		assertEquals(new File(Environment.getExternalStorageDirectory(), "download/app.apk"), apk);
		assertArrayEquals(server.state().files.get("app.apk"), Files.readAllBytes(apk.toPath()));
	}

	@Test
	public void aDownloadWithoutAFileNameHeaderTakesTheLinksNameAndStartsWithTheLength() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The callbacks append in order, so the expected list [length, name] also proves that
		// Onstart came before Onend and that OnFailure never ran.
		List<Object> seen = new ArrayList<>();
		// the stand-in sends images with no Content-Disposition header
		new DownLoadManager(server.baseUrl() + "/files/splash1_low.png", "/download/", new DownLoadManager.Down() {
			@Override
			public void Onstart(String filePath, int size, String name) {
				seen.add(size);
			}

			@Override
			public void Onend(String path, String filename) {
				seen.add(filename);
			}

			@Override
			public void OnFailure() {
				seen.add("failed");
			}
		}).Start();
		// Stopping on either the end or a failure keeps a failed download from running into the
		// 20-second timeout; the assertion then shows what was seen.
		waitUntil("the download's end", () -> seen.contains("splash1_low.png") || seen.contains("failed"));
		assertEquals(Arrays.asList(server.state().files.get("splash1_low.png").length, "splash1_low.png"), seen);
	}

	@Test
	public void upToDateCheckSaysSoOnlyWhenTheUserAsks() throws Exception {
		MainActivity main = start(MainActivity.class);
		// the start's silent check shows nothing; the toast would last one second of the looper's
		// clock, so it is looked for after each message, then in steps past its one-second delay
		long end = System.currentTimeMillis() + 2000;
		waitUntil("the silent check", () -> {
			assertFalse(windows().contains("此版本已经是最新版"));
			return System.currentTimeMillis() > end;
		});
		// Fifteen steps of 100 ms move the looper clock 1.5 seconds, past the toast's one-second
		// delay, and check after each step.
		for (int i = 0; i < 15; i++) {
			idleFor(100);
			assertFalse(windows().contains("此版本已经是最新版"));
		}

		// Switching to the account tab and opening its more popup reaches the version check
		// button.
		main.findViewById(R.id.bottom_r3).performClick();
		main.findViewById(R.id.button_more).performClick();
		View check = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.button_checkversion);
		check.performClick();
		waitUntil("the answer", () -> {
			// Each round moves the looper clock 100 ms so that a delayed answer can run.
			idleFor(100);
			return windows().contains("此版本已经是最新版");
		});
		// The manual check must not also show an offer.
		assertTrue(shownDialog("版本更新") == null);
	}

	@Test
	public void forcedUpdateCannotBeSkippedAndAFailedDownloadSaysSo() {
		server.state().app.put("version", "2");
		// An ignored value of "false" makes the offer forced.
		server.state().app.put("ignored", "false");
		start(MainActivity.class);
		waitUntil("the forced update", () -> shownDialog("版本更新") != null);
		Dialog offer = shownDialog("版本更新");
		// A forced offer cannot be cancelled and hides view_two, which leaves button_one as its
		// only action.
		assertFalse(shadowOf(offer).isCancelable());
		assertEquals(View.GONE, offer.findViewById(R.id.view_two).getVisibility());
		// no external storage is mounted: the package cannot be stored
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		offer.findViewById(R.id.button_one).performClick();
		waitUntil("the failure", () -> windows().contains("下载失败"));
		// After the failure, no installer start may be recorded.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
	}
}
