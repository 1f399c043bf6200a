package com.calvavex.shark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.calvavex.controller.util.DirUtil;
import com.calvavex.controller.util.SkinUtil;
import com.calvavex.model.Dao.DaoUtil;
import com.calvavex.model.entity.skin.Skin;
import com.calvavex.shark.R;
import com.calvavex.shark.StandInTest;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;

/** Skin: the start fetches the stand-in's skin package, unpacks it and the tab bar shows its icons. */
public class SkinJobTest extends StandInTest {

	/** The stand-in's skin images are 64x32; the bundled tab icons are square. */
	private static boolean skinned(MainActivity main, int id) {
		ImageView v = (ImageView) main.findViewById(id);
		if (!(v.getDrawable() instanceof BitmapDrawable)) {
			return false;
		}
		Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
		return b.getWidth() == 2 * b.getHeight();
	}

	@Test
	public void newSkinFromTheStandInReplacesTheTabIcons() throws Exception {
		Field current = SkinUtil.class.getDeclaredField("skin"); // static: drop the skin an earlier test loaded
		current.setAccessible(true);
		current.set(null, new Skin());
		new DirUtil().deleteFileOrDir(new File("/sdcard/hejiajinrong/skin/"));
		byte[] zip = server.state().files.remove("skin.zip"); // the first download fails
		SplashActivity failed = start(SplashActivity.class);
		settle(1500);
		assertEquals("", new DaoUtil(failed).getString("navigationInfo", "")); // so the next start tries again
		server.state().files.put("skin.zip", zip);
		SplashActivity splash = start(SplashActivity.class);
		MainActivity main = start(MainActivity.class);
		waitUntil("the skin on the tab bar", () -> skinned(main, R.id.image_bar_00) && skinned(main, R.id.image_bar_01)
				&& skinned(main, R.id.image_bar_03));
		assertTrue(new File("/sdcard/hejiajinrong/skin/hdpi/bottom_img1.png").isFile());
		assertTrue(new DaoUtil(splash).getString("navigationInfo", "").contains("/files/skin.zip"));
	}
}
