/*
 * Tests the bank-card screens against the card list kept by the test server: the card list with
 * its add row, the web bind page, unbinding from the list after a name and ID check, adding a card
 * natively through a bank wheel, and unbinding from card details after the login password. After
 * each unbind the server's cards are counted, so the test checks what actually changed and not
 * only what the screen says.
 */
package com.calvavex.shark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calvavex.shark.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import kankan.wheel.widget.WheelView;

/** Issue 12: my bank cards, binding (H5 and native), unbinding by name/ID and by login password. */
public class BankCardJobTest extends WalletJobBase {

	/**
	 * The controller is kept so the card list can be paused and resumed, which reloads it from the
	 * server.
	 */
	private ActivityController<BankcardActivity> cards;

	private BankcardActivity openCards() throws Exception {
		cards = Robolectric.buildActivity(BankcardActivity.class).setup();
		return cards.get();
	}

	private static View row(ListView list, int i) {
		// Builds the row straight from the adapter with no recycled view, so rows can be checked
		// without the list having laid them out.
		return list.getAdapter().getView(i, null, list);
	}

	@Test
	public void myCardsShowBankNamesIconsAndAddRowAndTheBindPageStaysUnpaid() throws Exception {
		loginSeededUser();
		BankcardActivity a = openCards();
		ListView list = a.findViewById(R.id.list_bank);
		// Three items are two cards plus the add-card row.
		waitUntil("the cards", () -> list.getAdapter().getCount() == 3);
		assertEquals(View.VISIBLE, a.findViewById(R.id.line_list).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.bank_null_text).getVisibility());
		View first = row(list, 0);
		assertEquals("工商银行", ((TextView) first.findViewById(R.id.text_card0)).getText().toString());
		assertEquals("工商银行 尾号1234", ((TextView) first.findViewById(R.id.text_card2)).getText().toString());
		// The icon is checked by the drawable resource it was created from, which differs per
		// bank.
		assertEquals(R.drawable.image_bank1,
				shadowOf(((ImageView) first.findViewById(R.id.imageView_img)).getDrawable()).getCreatedFromResId());
		assertEquals("招商银行", ((TextView) row(list, 1).findViewById(R.id.text_card0)).getText().toString());

		row(list, 2).findViewById(R.id.button_addbank).performClick();
		assertEquals(AddBankActivity.class.getName(), nextStarted().getComponent().getClassName());

		a.findViewById(R.id.button_banksign).performClick();
		Intent web = nextStarted();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("绑定银行卡", web.getStringExtra("title"));
		try (InputStream in = new URL(web.getStringExtra("url")).openStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("the order stays unpaid"));
		}
		// Opening the bind page adds no card on the server.
		assertEquals(2, server.state().cards.size());
	}

	@Test
	public void unbindNeedsStoredNameAndIdThenTheCardLeavesTheListUntilNoneIsLeft() throws Exception {
		loginSeededUser();
		BankcardActivity a = openCards();
		ListView list = a.findViewById(R.id.list_bank);
		waitUntil("the cards", () -> list.getAdapter().getCount() == 3);
		row(list, 0).findViewById(R.id.unbind).performClick();
		Intent intent = nextStarted();
		assertEquals("1001", intent.getStringExtra(UnbundlingActivity.CARDID));
		UnbundlingActivity u = start(UnbundlingActivity.class, intent);

		u.edName.setText("王小明");
		u.edSfz.setText("110101199001019999");
		u.unbind.performClick();
		// A mismatched ID is refused with an error message, and settling lets any late request
		// finish before the cards are counted.
		assertTrue(windows().contains("账号信息错误"));
		settle(1500);
		assertEquals(2, server.state().cards.size());

		u.edSfz.setText("110101199001011234");
		u.unbind.performClick();
		// The screen finishing is the sign that the unbind answer came back.
		waitUntil("the unbind answer", u::isFinishing);
		assertTrue(windows().contains("解绑成功"));
		assertEquals(1, server.state().cards.size());
		// Pausing and resuming the list screen reloads its cards, now one fewer.
		cards.pause().resume();
		waitUntil("the list without the card", () -> list.getAdapter().getCount() == 2);
		assertEquals("招商银行", ((TextView) row(list, 0).findViewById(R.id.text_card0)).getText().toString());

		server.state().cards.clear();
		cards.pause().resume();
		// With no cards left, the empty-state image shows and the list container is hidden.
		waitUntil("the empty state", () -> a.findViewById(R.id.img_data_null).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, a.findViewById(R.id.line_list).getVisibility());
	}

	@Test
	public void addCardNativelyPicksBankSignsAtStandInAndThePayerAnswersUnpaid() throws Exception {
		loginSeededUser();
		AddBankActivity a = start(AddBankActivity.class);
		// The banks that can be signed load asynchronously, so the wheel is opened only after some
		// have arrived.
		waitUntil("the signable banks", () -> !a.banks.isEmpty());
		assertEquals(View.GONE, a.findViewById(R.id.line_name_sfz).getVisibility());

		a.findViewById(R.id.button_select).performClick();
		Dialog wheel = dialog();
		assertTrue(wheel.isShowing());
		assertEquals("工商银行", a.text_bank.getText().toString());
		WheelView w = wheel.findViewById(R.id.wheel);
		nextRow(w);
		// The wheel must span more than half the screen's width.
		assertTrue(w.getWidth() > w.getResources().getDisplayMetrics().widthPixels / 2);
		waitUntil("the picked bank", () -> a.text_bank.getText().toString().equals("招商银行"));
		assertEquals("单笔5万，单日10万", a.limit.getText().toString());

		a.ed_card.setText("6225880199990000");
		// The typed card number is shown grouped in fours.
		assertEquals("6225 8801 9999 0000", a.num.getText().toString());
		a.findViewById(R.id.button_next).performClick();
		// The payer answers that the service is unavailable, so no success is shown and no card is
		// added.
		waitUntil("the payer's answer", () -> windows().contains("支付服务不可用，绑卡未完成"));
		assertFalse(windows().contains("绑卡成功"));
		assertEquals(2, server.state().cards.size());
	}

	private BankDetailActivity openDetail(String id, String bankName, String bankCode, String number) {
		// Builds the same card JSON that the details screen reads from its extra.
		JSONObject card = new JSONObject();
		card.put("id", id);
		card.put("bankName", bankName);
		card.put("bankCode", bankCode);
		card.put("cardNumber", number);
		return start(BankDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				BankDetailActivity.class).putExtra(BankDetailActivity._bankcards, card.toJSONString()));
	}

	@Test
	public void cardDetailUnbindsOnlyAfterTheLoginPassword() throws Exception {
		loginSeededUser();
		BankDetailActivity a = openDetail("1002", "招商银行", "CMB", "6225880112345678");
		assertEquals("招商银行", a.holder.name.getText().toString());
		// The unbind button is enabled only after the server answers that this card can be
		// unbound, and no investments are listed.
		waitUntil("the unbindable answer", () -> a.unbund.isEnabled());
		assertTrue(a.unbund.isShown());
		assertEquals(0, a.listView.getAdapter().getCount());

		a.unbund.performClick();
		Dialog ask = dialog();
		View ok = ask.findViewById(R.id.button_right);
		TextView pass = ask.findViewById(R.id.text);
		// An empty password is stopped with a toast before any request is sent.
		ok.performClick();
		assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
		pass.setText("654321");
		ok.performClick();
		settle(1500);
		// A wrong password keeps the dialog open and leaves both cards on the server.
		assertTrue(ask.isShowing());
		assertEquals(2, server.state().cards.size());

		pass.setText(PASSWORD);
		ok.performClick();
		waitUntil("the unbind answer", () -> windows().contains("解绑成功"));
		assertFalse(ask.isShowing());
		assertEquals(1, server.state().cards.size());
		// The card that remains is the other one.
		assertEquals("1001", server.state().cards.getJSONObject(0).getString("id"));
		dialog().findViewById(R.id.button_one).performClick();
		assertTrue(a.isFinishing());

		// the first card paid the seeded investments, so it is refused with them listed
		BankDetailActivity held = openDetail("1001", "工商银行", "ICBC", "6222020200112341234");
		// The refusal shows the bottom area with the investments that hold the card, and unbinding
		// stays disabled.
		waitUntil("the refusal", () -> held.bottom.isShown());
		assertFalse(held.unbund.isEnabled());
		assertEquals(1, held.listView.getAdapter().getCount());
		View row = row(held.listView, 0);
		assertEquals("稳盈30天", ((TextView) row.findViewById(R.id.text0)).getText().toString());
		assertEquals("3,000", ((TextView) row.findViewById(R.id.text1)).getText().toString());
	}
}
