/*
 * Tests the feedback screen. send() fills in the text and phone fields and presses send. The first
 * test checks the local checks, empty text and a phone shorter than 11 digits, which must store
 * nothing, and that an empty phone is accepted. The second test reaches the screen through the
 * main and customer screens. It answers the picture picker with a file through a fake content
 * resolver cursor and checks that the upload and the stored feedback both carry that picture
 * before the success dialog closes the screen.
 */
package com.calvavex.shark.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calvavex.shark.R;
import com.calvavex.shark.StandInTest;

import org.junit.Test;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class OpinionTest extends StandInTest {

	private static void send(OpinionActivity op, String text, String phone) {
		((EditText) op.findViewById(R.id.edit_op)).setText(text);
		((EditText) op.findViewById(R.id.number)).setText(phone);
		op.findViewById(R.id.button_send).performClick();
	}

	@Test
	public void feedbackNeedsTextAndAnElevenDigitPhoneOrNone() {
		OpinionActivity op = start(OpinionActivity.class);
		send(op, "", "13800138000");
		assertEquals("意见不能空！", ShadowToast.getTextOfLatestToast());
		send(op, "好用", "1380013800");
		assertEquals("手机号码少于11位！", ShadowToast.getTextOfLatestToast());
		// The wait gives any stray request time to arrive before the test asserts that nothing was
		// stored.
		settle(1000);
		assertEquals(0, server.state().feedback.size());

		// An empty phone is allowed, and the ampersand must arrive intact in the stored content.
		send(op, "好用 & 快", "");
		waitUntil("the feedback stored", () -> server.state().feedback.size() == 1);
		assertEquals("好用 & 快", server.state().feedback.getJSONObject(0).getString("content"));
	}

	@Test
	public void feedbackWithPictureUploadsItThenStoresTextPhoneAndImage() throws Exception {
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.bottom_r3).performClick();
		main.findViewById(R.id.customer).performClick();
		start(CustomerActivity.class, nextStarted()).findViewById(R.id.opinion).performClick();
		OpinionActivity op = start(OpinionActivity.class, nextStarted());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device's SD card
		File pic = new File(op.getCacheDir(), "shot.png");
		byte[] bytes = { (byte) 0x89, 'P', 'N', 'G', 1, 2, 3 };
		Files.write(pic.toPath(), bytes);
		Uri picked = Uri.parse("content://picker/images/7");
		// The cursor answers every column with the written file's path, so the activity turns the
		// picked URI into that file.
		shadowOf(op.getContentResolver()).setCursor(picked, new BaseCursor() { // the picker's answer
			@Override
			public int getColumnIndexOrThrow(String column) {
				return 0;
			}

			@Override
			public boolean moveToFirst() {
				return true;
			}

			@Override
			public String getString(int column) {
				return pic.getPath();
			}

			@Override
			public void close() {
			}
		});
		op.findViewById(R.id.button_take_pic).performClick();
		// The picker is started for a result. receiveResult hands the picked URI back as that
		// result.
		Intent pick = shadowOf(op).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		shadowOf(op).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

		send(op, "页面加载慢", "13900139000");
		waitUntil("the feedback stored", () -> server.state().feedback.size() == 1);
		JSONObject f = server.state().feedback.getJSONObject(0);
		assertEquals("页面加载慢", f.getString("content"));
		assertEquals("13900139000", f.getString("phone"));
		// The stored feedback keeps the image's public URL, while the upload itself is stored
		// under its path with the bytes unchanged.
		assertEquals("http://images.example/feedback/shot.png", f.getString("imgUrls"));
		assertArrayEquals(bytes, server.state().uploads.get("/feedback/shot.png"));

		waitUntil("the success dialog", () -> ShadowDialog.getLatestDialog() != null
				&& texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("反馈成功"));
		Dialog ok = ShadowDialog.getLatestDialog();
		ok.findViewById(R.id.button_one).performClick();
		assertTrue(op.isFinishing());
	}
}
