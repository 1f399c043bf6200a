/*
 * Lists the products on which the red envelopes chosen in RedEnvelopeActivity can be used. It
 * reads the selection and totals directly from the RedEnvelopeActivity instance tracked by the
 * application, so that screen must still exist. If it does not, getIntentData keeps the empty list
 * and the summary's try block skips the text. After the adapter is built, GetRedEnvelopTakeList
 * loads products and invateData pushes them into the adapter and toggles the empty-data image.
 */
package com.calvavex.shark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvavex.controller.public_method.ShowLinkErrorDialog;
import com.calvavex.controller.util.FormatUtil;
import com.calvavex.controller.view_controller.adapter.ProductAdapter;
import com.calvavex.controller.view_controller.adapter.ProductAdapterBase;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.redenvelop.Readnvelop;
import com.calvavex.model.entity.redenvelop.RedNvelopTake;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.GetRedEnvelopTakeList;
import com.calvavex.shark.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用红包页面
 */
public class RedEnvelopTakeActivity extends BaseActivity {

	/**
	 * 发送的数据名字
	 */
	public static String _nvelop = "nvelop";

	TextView auto_amount;
	ListView listView;

	/**
	 * onCreate replaces this with the list reference held by RedEnvelopeActivity, so both screens
	 * read the same list object.
	 */
	private List<Readnvelop.DataEntity.ItemsEntity> mnvelop = new ArrayList<Readnvelop.DataEntity.ItemsEntity>();

	ProductAdapter productAdapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_redenvelop_take);

		getIntentData();
		initView();
		initIntentViewData();
		requestData();
	}

	private void initIntentViewData() {

		try {
			// For two envelopes of 10 and 5 this builds "已选择2个红包,共", then 15 passed through
			// FormatUtil's thousands formatting, then "元,需要投资≥", the cash value and "元".
			auto_amount.setText("已选择"
					+ mnvelop.size()
					+ "个红包,共"
					+ FormatUtil.format_thousands_decimal2(""
							+ getSharkApplocation().getActivity(
									RedEnvelopeActivity.class).getAmount())
					+ "元,需要投资≥"
					+ getSharkApplocation().getActivity(
							RedEnvelopeActivity.class).getCash() + "元");
		} catch (Exception e) {
		}
	}

	private void requestData() {
		GetRedEnvelopTakeList get = new GetRedEnvelopTakeList();
		get.getRunnable(getApplicationContext(),
				new RunnableInteface<RedNvelopTake>() {

					@Override
					public void getData(RedNvelopTake data) {

						invateData(data);

					}

					@Override
					public void error() {
						// On a network failure only the link-error dialog appears, and the list
						// keeps whatever the adapter already held.
						new ShowLinkErrorDialog(RedEnvelopTakeActivity.this);
					}
				}).execute();
	}

	/**
	 * 更新数据
	 * 
	 * @param data
	 */
	private void invateData(RedNvelopTake data) {

		try {
			// A null response or product list ends the block at the first call that dereferences
			// it, and the exception is swallowed.
			productAdapter.setData(data.getProducts());
			productAdapter.setRednvelopTake(true);
			productAdapter.notifyDataSetChanged();

			// An empty product list shows the no-data image; a non-empty list hides it.
			if (data.getProducts().size() == 0) {
				findViewById(R.id.img_data_null).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.img_data_null).setVisibility(View.GONE);
			}

		} catch (Exception e) {
		}
	}

	private void initView() {

		auto_amount = (TextView) findViewById(R.id.amount);
		listView = (ListView) findViewById(R.id.listView);
		// 使用红包
		productAdapter = new ProductAdapter(this,
				findViewById(R.id.image_data_null), ProductAdapterBase.ProductStyle.Type_red);
		// The adapter gets its own empty-state view and the red-envelope product style before it
		// is attached to the list.
		listView.setAdapter(productAdapter);
	}

	private void getIntentData() {

		try {
			// This takes the same list reference, not a copy, so later changes on the selection
			// screen show up here.
			mnvelop = getSharkApplocation().getActivity(
					RedEnvelopeActivity.class).getNvelops();
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	@Override
	public void OnClick(View v) {

		switch (v.getId()) {
		case R.id.button_redenvelopesthat:
			try {
				// Opens the red envelope explanation page in WebActivity; any failure while
				// building the address is ignored.
				String url = CacheCenter.getAdress()
						.getRedEnvelopesThat(this);
				startActivity(new Intent(this, WebActivity.class).putExtra(
						"url", url).putExtra("title", "红包说明"));
			} catch (Exception e) {
			}
			break;

		default:
			break;
		}
		// The base class still handles every click after this switch.
		super.OnClick(v);
	}

	public List<Readnvelop.DataEntity.ItemsEntity> getMnvelop() {
		return mnvelop;
	}

}
