/*
 * Hosts the red envelope list. InitPage_red_envelope builds the page inside the liner layout, and
 * onResume refreshes it each time. The activity holds the current selection of envelopes, which
 * RedEnvelopTakeActivity reads through getNvelops, getAmount and getCash; setNvelops replaces the
 * list reference. The bottom button opens the take screen only when at least one envelope is
 * selected.
 */
package com.calvavex.shark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calvavex.controller.view_controller.page_init.InitPage_red_envelope;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.redenvelop.Readnvelop;
import com.calvavex.shark.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包
 */
public class RedEnvelopeActivity extends BaseActivity {
	/**
	 * Starts empty, so the size checks and totals see a list unless setNvelops passes null.
	 */
	private List<Readnvelop.DataEntity.ItemsEntity> nvelops = new ArrayList<Readnvelop.DataEntity.ItemsEntity>();

	InitPage_red_envelope initPage_red_envelope;
	LinearLayout liner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_redenvelopea);

		liner=(LinearLayout)findViewById(R.id.liner);
		initPage_red_envelope = new InitPage_red_envelope(this, liner);

	}

	public List<Readnvelop.DataEntity.ItemsEntity> getNvelops() {
		return nvelops;
	}

	public void setNvelops(List<Readnvelop.DataEntity.ItemsEntity> nvelops) {
		this.nvelops = nvelops;
	}

	/**
	 * 金额 已选择
	 */
	public float getAmount() {
		// Parses each envelope's value string as a float and adds them, so "10" and "5.5" give
		// 15.5. A non-numeric value throws NumberFormatException to the caller.
		float amount = 0;
		for (int i = 0; i < nvelops.size(); i++) {
			amount += Float.parseFloat(nvelops.get(i).getValue());
		}
		return amount;
	}

	/**
	 * 现金使用
	 */
	public int getCash() {
		int amount = 0;
		for (int i = 0; i < nvelops.size(); i++) {
		}
		return amount;
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			// Re-runs the page setup with the base class's pool whenever the screen comes back to
			// the front, for example after returning from the take screen. Failures are ignored.
			initPage_red_envelope.init1(getPool());
		} catch (Exception e) {
		}

	}

	@Override
	public void OnClick(View v) {

		switch (v.getId()) {
		case R.id.button_redenvelopesthat:
			try {
				startActivity(new Intent(this, WebActivity.class).putExtra("url", CacheCenter.getAdress()
						.getRedEnvelopesThat(this)).putExtra("title", "红包说明"));
			} catch (Exception e) {
			}
			break;
		case R.id.btn_take_bottom:

			// 去使用红包页面
			if (nvelops.size() != 0) {
				startActivity(new Intent(RedEnvelopeActivity.this,
						RedEnvelopTakeActivity.class));
			} else {
				Toast.makeText(
						this,
						getResources().getString(
								R.string.activity_redpackage_please_select),
						Toast.LENGTH_LONG).show();
			}
			break;

		default:
			break;
		}
		super.OnClick(v);
	}

}
