/*
 * Exercises the red envelope screens for the seeded logged-in user: the unused and used tabs, the
 * explanation link and the detail screen. It also covers choosing an envelope and carrying that
 * choice to the products it can be used on, and into a native purchase. The first test walks from
 * RedEnvelopeActivity through RedEnvelopDetailActivity, RedEnvelopTakeActivity and
 * ProductDetailsActivity, starting each from the intent the previous one fired. The second checks
 * that the chosen envelope is sent as bonusRecordId of the order BuyActivity creates on the
 * server. Both rely on the server seeding one unused envelope, whose id is RM1.
 */
package com.calvavex.shark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calvavex.controller.view_controller.adapter.RedEnvelopAdapter;
import com.calvavex.shark.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Issue 12: red envelopes: unused and used tabs, detail, and the products they can be used on. */
public class RedEnvelopeJobTest extends WalletJobBase {

	@Test
	public void tabsDetailAndTakingChosenEnvelopesToAProduct() throws Exception {
		loginSeededUser();
		RedEnvelopeActivity a = start(RedEnvelopeActivity.class);
		RedEnvelopAdapter unused = a.initPage_red_envelope.getPageView0().getRedadapter();
		waitUntil("the unused envelopes", () -> unused.getCount() == 1);
		View page0 = a.initPage_red_envelope.getPageView0().getView();
		ListView list0 = a.initPage_red_envelope.getPageView0().getPull().getRefreshableView();
		// The row is built straight from the adapter, not found in the list. The same view is used
		// later for its detail and checkbox clicks, so those clicks act on the adapter's first
		// envelope.
		View row = unused.getView(0, null, list0);
		String shown = texts(row);
		assertTrue(shown, shown.contains("新手红包") && shown.contains("10") && shown.contains("单笔投资满1000元可用"));

		// Taking with nothing chosen only shows a toast and starts no screen.
		a.findViewById(R.id.btn_take_bottom).performClick();
		assertEquals(a.getString(R.string.activity_redpackage_please_select), ShadowToast.getTextOfLatestToast());
		assertEquals(null, nextStarted());
		a.findViewById(R.id.button_redenvelopesthat).performClick();
		assertTrue(nextStarted().getStringExtra("url").contains("/system/hongbao-ex.html"));

		// The right button switches the pager to the used tab, which loads its own list from the
		// server.
		a.findViewById(R.id.button_right).performClick();
		View page1 = a.findViewById(R.id.pager);
		waitUntil("the used envelopes", () -> texts(page1).contains("邀请红包") && texts(page1).contains("节日红包"));

		row.findViewById(R.id.redenvelop_detail).performClick();
		Intent detail = nextStarted();
		assertEquals("RM1", detail.getStringExtra("id"));
		RedEnvelopDetailActivity d = start(RedEnvelopDetailActivity.class, detail);
		waitUntil("the detail", () -> texts(d.getWindow().getDecorView()).contains("单笔投资满1000元可用"));
		assertEquals("新手红包", ((TextView) d.findViewById(R.id.name)).getText().toString());
		assertEquals("过期时间", ((TextView) d.findViewById(R.id.take_time_title)).getText().toString());
		assertEquals("2027-03-01", ((TextView) d.findViewById(R.id.take_time)).getText().toString());

		// Checking the box records the envelope in the activity. Its count and total drive the
		// page's selection label: one envelope worth 10 gives a count of 1 and an amount of 10.
		row.findViewById(R.id.checkBox).performClick();
		assertEquals(1, a.getNvelops().size());
		assertEquals(10f, a.getAmount(), 0);
		assertEquals("选择了1个红包", ((TextView) page0.findViewById(R.id.textView_select)).getText().toString());
		a.findViewById(R.id.btn_take_bottom).performClick();
		Intent take = nextStarted();
		assertEquals(RedEnvelopTakeActivity.class.getName(), take.getComponent().getClassName());
		RedEnvelopTakeActivity t = start(RedEnvelopTakeActivity.class, take);
		// The take screen prints the total with two decimals, so 10 appears as 10.00.
		assertTrue(((TextView) t.findViewById(R.id.amount)).getText().toString().startsWith("已选择1个红包,共10.00元"));
		waitUntil("the products", () -> t.productAdapter.getCount() == 2);
		// Clicking the first usable product opens its details with the envelope-take flag set. The
		// serial goes under the "_serial" key, and the detail screen shows a different title in
		// that mode.
		t.productAdapter.getView(0, null, t.listView).performClick();
		Intent product = nextStarted();
		assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
		assertEquals("DD15121416072187", product.getStringExtra("_serial"));
		assertTrue(product.getBooleanExtra(ProductDetailsActivity._rednvelopTake, false));
		ProductDetailsActivity p = start(ProductDetailsActivity.class, product);
		assertEquals("红包提现", ((TextView) p.findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void aChosenEnvelopeReachesTheUnpaidOrderOfTheNativePurchase() throws Exception {
		loginSeededUser();
		RedEnvelopeActivity a = start(RedEnvelopeActivity.class);
		RedEnvelopAdapter unused = a.initPage_red_envelope.getPageView0().getRedadapter();
		waitUntil("the unused envelopes", () -> unused.getCount() == 1);
		// The row is built without a parent list. Clicking its checkbox still chooses the
		// envelope, and that choice reaches the order BuyActivity sends.
		unused.getView(0, null, null).findViewById(R.id.checkBox).performClick();
		// BuyActivity gets the envelope flag, the buyable amount and the product JSON as extras.
		// The typed amount of 1000 is above the product's minimum of 100.
		BuyActivity b = start(BuyActivity.class, new Intent(a, BuyActivity.class).putExtra(BuyActivity._RednvelopTake, true).putExtra(BuyActivity._canbuy, "63000")
				.putExtra(BuyActivity._product, "{\"serial\":\"DD15121416072187\",\"minAmount\":\"100\",\"term\":\"30\"}"));
		((TextView) b.findViewById(R.id.ed_amount)).setText("1000");
		b.findViewById(R.id.checkbox).performClick();
		// The order count is read before the click, so the new order is found at that index.
		int orders = server.state().orders.size();
		b.findViewById(R.id.button_next).performClick();
		waitUntil("the order", () -> server.state().orders.size() == orders + 1);
		JSONObject order = server.state().orders.getJSONObject(orders);
		assertEquals("RM1", order.getString("bonusRecordId"));
		assertEquals("STATUS_UNPAY", order.getString("status"));
	}
}
