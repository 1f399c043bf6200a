/*
 * Launches SplashActivity as the launcher would and follows the app to the home tab against the
 * local test server. The first launch goes to GuideActivity, and starting the guide is what makes
 * the second launch go to MainActivity instead. The second launch also starts SharkService and
 * leaves a Home entry in the application's message pool. The home tab then has to show products
 * and two banners with no update offer, and the drawn screen is saved as a PNG.
 */
package com.calvavex.shark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.calvavex.shark.activity.GuideActivity;
import com.calvavex.shark.activity.MainActivity;
import com.calvavex.shark.activity.SplashActivity;
import com.calvavex.shark.service.SharkService;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the launcher activity against the stand-in, on to the home tab. Run alone it prints
 * the texts the screen shows and writes target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends StandInTest {

	/**
	 * The splash moves on after a delay, so each round moves the looper clock 500 ms until the
	 * splash is finishing. The method then returns the intent the splash started.
	 */
	private Intent launch() {
		SplashActivity splash = start(SplashActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		waitUntil("the splash to move on", () -> {
			idleFor(500);
			return splash.isFinishing();
		});
		return nextStarted();
	}

	@Test
	public void freshStartShowsGuideOnceThenHomeTabFromStandIn() throws Exception {
		Intent first = launch();
		assertEquals(GuideActivity.class.getName(), first.getComponent().getClassName());
		start(GuideActivity.class, first);

		Intent second = launch();
		assertEquals(MainActivity.class.getName(), second.getComponent().getClassName());
		assertEquals(SharkService.class.getName(), shadowOf(getApplication()).getNextStartedService().getComponent().getClassName());
		assertTrue(((SharkApplocation) getApplication()).getMessagePool().get("Home") != null);
		MainActivity main = start(MainActivity.class, second);
		View root = main.getWindow().getDecorView();
		waitUntil("home products and banners", () -> texts(root).contains("稳盈30天")
				&& main.getInit0().Adapter__banner_top.mListViews.size() == 2);
		// Two real seconds give the silent update check time to answer before the test asserts
		// that no offer appeared.
		settle(2000);
		assertFalse(windows().contains("版本更新"));
		String shown = texts(root);
		System.out.println("== screen texts ==\n" + shown);

		// Draws the decor view at its laid-out size into an ARGB bitmap; native graphics makes the
		// pixels real, so the written PNG is not blank.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		File png = new File("target/home.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertTrue(png.length() > 0);
	}
}
