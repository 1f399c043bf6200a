/*
 * Checks the account tab of MainActivity for a logged-in and a logged-out user. With the seeded
 * user stored, the server's balance and income replace the layout's defaults, and the masked name
 * and head image show. The recharge, withdraw and FAQ buttons each start a web page with the
 * expected title and URL. The QR dialog draws the invite link, which is decoded back with ZXing.
 * When logged out, the invite button opens login first.
 */
package com.calvavex.controller.view_controller.page_init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvavex.shark.R;
import com.calvavex.shark.StandInTest;
import com.calvavex.shark.activity.LoginActivity;
import com.calvavex.shark.activity.MainActivity;
import com.calvavex.shark.activity.WebActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Native graphics gives the QR bitmap real pixels for the reader to decode.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTabTest extends StandInTest {

	/**
	 * Starts MainActivity and switches it to the account tab through bottom_r3.
	 */
	private MainActivity accountTab() {
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.bottom_r3).performClick();
		return main;
	}

	private static Intent clickOpens(MainActivity main, int id) {
		// The loop has no body because each nextStarted call consumes one intent. Draining the
		// queue makes the returned intent the one this click caused.
		while (nextStarted() != null) {
		}
		main.findViewById(id).performClick();
		return nextStarted();
	}

	@Test
	public void accountTabShowsUserBalanceIncomeAndOpensItsPages() throws Exception {
		loginSeededUser();
		MainActivity main = accountTab();
		TextView balance = main.findViewById(R.id.mebalance1);
		TextView income = main.findViewById(R.id.ae1);
		// the layout's own text is "0.00": wait for the stand-in's figures
		waitUntil("balance and income", () -> "1514.79".equals(balance.getText().toString())
				&& "47.09".equals(income.getText().toString()));
		assertEquals("1514.79", balance.getText().toString()); // 5000 - 1000 + 14.79 + 1000 - 3000 - 500
		assertEquals("47.09", income.getText().toString());
		assertEquals("*小明", ((TextView) main.findViewById(R.id.text0_ac)).getText().toString());
		assertTrue(((ImageView) main.findViewById(R.id.image_account_head)).getDrawable() != null);

		Intent recharge = clickOpens(main, R.id.recharge);
		assertEquals("充值", recharge.getStringExtra("title"));
		// The URL carries the user's u parameter and a callback that names the action.
		assertTrue(recharge.getStringExtra("url").contains("/drhh5/checkuser?u=8f14e45fceea167a5a36dedd4bea2543&callback=deposit"));
		// Fetching the page from the server checks that this URL reaches the recharge page without
		// a log-in prompt.
		String page = new String(new URL(recharge.getStringExtra("url")).openStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(page, page.contains("充值") && page.contains("stays unpaid") && !page.contains("log in"));
		Intent withdraw = clickOpens(main, R.id.withdrawcash);
		assertEquals("提现", withdraw.getStringExtra("title"));
		assertTrue(withdraw.getStringExtra("url").contains("callback=withdraw"));
		Intent faq = clickOpens(main, R.id.btn_invate);
		assertEquals(WebActivity.class.getName(), faq.getComponent().getClassName());
		assertEquals(server.baseUrl() + "/drhh5/faqquestions.jsp", faq.getStringExtra("url"));

		main.findViewById(R.id.btn_qrcode).performClick();
		// The dialog content's first child is a layout whose children are the code image and then
		// the masked name.
		ViewGroup qr = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		ViewGroup base = (ViewGroup) qr.getChildAt(0);
		assertEquals("*小明", ((TextView) base.getChildAt(1)).getText().toString());
		Bitmap code = ((BitmapDrawable) ((ImageView) base.getChildAt(0)).getDrawable()).getBitmap();
		int[] px = new int[code.getWidth() * code.getHeight()];
		code.getPixels(px, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
		// The decoded pixels must give the invite link carrying the user's code K7Q2MA.
		assertEquals("http://h5.invite.example/h5/?u=K7Q2MA", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(code.getWidth(), code.getHeight(), px)))).getText());
	}

	@Test
	public void loggedOutInviteAsksForLoginFirst() {
		MainActivity main = accountTab();
		Intent login = clickOpens(main, R.id.btn_invate);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// The login intent carries the call extra 3 for this entry point; -1 would mean the extra
		// is missing.
		assertEquals(3, login.getIntExtra("call", -1));
	}
}
