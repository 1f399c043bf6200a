package com.calvavex.shark.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.calvavex.model.Dao.DaoUtil;
import com.calvavex.shark.R;
import com.calvavex.shark.StandInTest;

import org.junit.Test;

import java.io.File;

/** The splash image: MainActivity fetches the one for the screen density, the next start shows it. */
public class SplashImageJobTest extends StandInTest {

	@Test
	public void imageForTheScreenDensityIsStoredAndShownOnTheNextStart() {
		MainActivity main = start(MainActivity.class);
		// density 1.0 (mdpi) takes the third image
		File low = new File(main.getCacheDir(), "image/splash1_low.png");
		int size = server.state().files.get("splash1_low.png").length;
		waitUntil("the splash image", () -> low.length() == size);
		assertFalse(new File(main.getCacheDir(), "image/splash1_hi.png").exists());
		assertTrue(new DaoUtil(main).getString(SplashActivity._splash, "").contains("splash1_low.png"));

		SplashActivity splash = start(SplashActivity.class);
		ImageView img = (ImageView) splash.findViewById(R.id.img);
		waitUntil("the stored image shown", () -> {
			if (!(img.getDrawable() instanceof BitmapDrawable)) {
				return false;
			}
			Bitmap b = ((BitmapDrawable) img.getDrawable()).getBitmap();
			return b.getWidth() == 2 * b.getHeight(); // the stand-in's 64x32 image, not the bundled 90x160 one
		});
	}
}
