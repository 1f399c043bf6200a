/*
 * Shows the details of one investment holding, fetched by the id passed in the launching Intent.
 * onCreate binds the views through initview, hides the redemption bar with isQGF(false), then
 * getData starts a GetAssetsDetails request given this activity. dealData fills each view from an
 * investment, drives the four-step progress strip through switchState and switchColor, and for
 * "CURRENT" holdings switches to the redemption layout. That layout's confirm dialog calls
 * requestHttpData, and a successful redemption closes the activity.
 */
package com.calvavex.shark.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvavex.controller.util.Font;
import com.calvavex.controller.util.FormatUtil;
import com.calvavex.controller.util.RepleceUtil;
import com.calvavex.controller.util.TimeTool;
import com.calvavex.controller.view_controller.adapter.ContractAdapter;
import com.calvavex.model.entity.base.BaseMsg;
import com.calvavex.model.entity.investment;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.GetAssetsDetails;
import com.calvavex.model.runnable.templete.GetBackQGF;
import com.calvavex.shark.R;
import com.calvavex.view.FixedListView;
import com.calvavex.view.dialog.AAlertDialog;

public class AssetsDetailsActivity extends BaseActivity {
	View zhuantai;
	TextView textView_zhuantai;

	/**
	 * Contract list adapter, created in initview and refilled in dealData with the holding's
	 * protocols and id.
	 */
	public ContractAdapter ada = null;
	/**
	 * Intent extra keys: the caller puts the holding id as a String under _id and an int color
	 * under _color.
	 */
	public static final String _id = "id";
	public static final String _color = "_color";
	public TextView t1, t2, t3, t4, t5, t6, t8;
	TextView message_info;
	ImageView imageView_state;
	TextView textView_expected;
	public LinearLayout line_state;
	TextView textView_state0_time, textView_state0_info, textView_state1_time,
			textView_state1_info, textView_state2_info, textView_state3_info;

	FixedListView listview;// 合同入口
	/**
	 * serial is sent as the "_serial" extra when the product view is clicked.
	 */
	public String serial = "", id = "";// 当前理财产品的serial

	View layout_bottom;
	Button layout_bottom_button;
	TextView layout_bottom_info;
	/**
	 * Stays black unless the Intent carries _color, which getData reads.
	 */
	int color = Color.BLACK;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assets_details);
		initview();
		// Starts in the non-CURRENT layout, because the category is only known once dealData runs.
		isQGF(false);
		getData();
	}

	private void getData() {
		setDataNullImgVisible(false);
		try {
			// If the extra is missing, id becomes null and id.equals throws; the catch below
			// swallows it, so no request starts and color stays black.
			id = getIntent().getStringExtra(_id);
			if (!id.equals(""))
				new GetAssetsDetails().getTemplete(this).execute();
			// Read after the request is started; an empty id skips the request but still reads the
			// color.
			color = getIntent().getIntExtra(_color, Color.BLACK);
		} catch (Exception e) {
		}
	}

	/**
	 * Each field sits in its own try block, so a null or malformed value only leaves that view at
	 * the blank text initview gave it.
	 */
	public void dealData(investment to) {
		try {
			t1.setText(to.getName());
		} catch (Exception e) {
		}
		try {
			t2.setText(TimeTool.getDateAndTime(to.getCreateDate()));
		} catch (Exception e) {
		}
		try {
			t3.setText(FormatUtil.format_thousands(to.getAmount()));
		} catch (Exception e) {
		}
		try {
			// Shows the bank code followed by the card tail from RepleceUtil, inside full-width
			// parentheses.
			t4.setText(to.getBankCode() + "（尾号"
					+ RepleceUtil.repleceCardNumber(to.getCardNumber()) + "）");
		} catch (Exception e) {
		}
		try {
			// The value is parsed as a long and turned back into a string, so a non-numeric
			// expected time throws and leaves textView_expected empty; a valid one gets an
			// end-of-day time appended.
			String day = TimeTool.getDate(Long.parseLong(to.getExpectedTime())
					+ "")
					+ " 23:59:59";
			textView_expected.setText("预计" + day + "\n前到账(两个工作日内)");
		} catch (Exception e) {
		}
		try {
			long buyday = Long.parseLong(to.getCreateDate());
			long startday = Long.parseLong(to.getValueDate());
			Log.i("ds", buyday + ":" + startday);

			String str = "";
			// 起息日减去购买日小于1天，则不显示日期
			if ((startday - buyday) / 1000 / 60 / 60 / 24 <= 0) {
				str = "购买当天起息";
			} else {
				str = TimeTool.getDate(to.getValueDate());
			}
			t5.setText(str);
		} catch (Exception e) {
		}
		try {
			t6.setText(FormatUtil.format_thousands_decimal2(to
					.getIncome()));
		} catch (Exception e) {
		}
		try {
			// A null status throws inside switchState; this catch absorbs it, and the progress
			// strip keeps its initial state.
			switchState(to.getStatus(), to.getCreateDate(),
					to.getSettlementDate());
		} catch (Exception e) {
		}
		try {
			t8.setText(TimeTool.getDate(to
					.getSettlementDate()));
		} catch (Exception e) {
		}
		try {
			ada.setProtocols(to.getProtocols());
			ada.setId(to.getId());
			ada.notifyDataSetChanged();
		} catch (Exception e) {
		}
		// 区分是否QGF
		try {
			// A null category throws here, leaving the layout chosen in onCreate (non-CURRENT) in
			// place.
			if (to.getCategory().equals("CURRENT")) {
				isQGF(true);
				textView_zhuantai.setText(to.getComment());
				layout_bottom_info.setText(to.getTooltip());
				// Only "可赎回" enables the button. Every other status disables it with a grey
				// background, and an unrecognised status shows the same text as "已赎回".
				if (to.getStatus().equals("可赎回")) {
					layout_bottom_button.setEnabled(true);
					layout_bottom_button.setText("我要赎回");
					layout_bottom_button.setBackgroundResource(R.drawable.drawable_round_ff6f41);
				} else if (to.getStatus().equals("收益中")) {
					layout_bottom_button.setEnabled(false);
					layout_bottom_button.setText("我要赎回");
					layout_bottom_button.setBackgroundResource(R.drawable.drawable_round_959595);
				} else if (to.getStatus().equals("已赎回")) {
					layout_bottom_button.setEnabled(false);
					layout_bottom_button.setText("已赎回");
					layout_bottom_button.setBackgroundResource(R.drawable.drawable_round_959595);
				} else if (to.getStatus().equals("兑付中")) {
					layout_bottom_button.setEnabled(false);
					layout_bottom_button.setText("兑付中");
					layout_bottom_button.setBackgroundResource(R.drawable.drawable_round_959595);
				} else if (to.getStatus().equals("已兑付")) {
					layout_bottom_button.setEnabled(false);
					layout_bottom_button.setText("已兑付");
					layout_bottom_button.setBackgroundResource(R.drawable.drawable_round_959595);
				} else {
					layout_bottom_button.setEnabled(false);
					layout_bottom_button.setText("已赎回");
					layout_bottom_button.setBackgroundResource(R.drawable.drawable_round_959595);
				}
				// Replaces any listener set on an earlier dealData call. The left dialog button
				// has no handler, so only the confirm button sends the request.
				layout_bottom_button.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						new AAlertDialog(AssetsDetailsActivity.this)
								.setTitle("确定要赎回？").setMessage("操作不可撤销")
								.setLeftButton("取消", null)
								.setRightButton("确认", new AAlertDialog.OnClickListener() {

									@Override
									public void Click(View v, Dialog dialog) {
										requestHttpData(to);
									}
								}).show();
					}
				});
			} else {
				isQGF(false);
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Sends a redemption for the holding id with the progress dialog enabled. Status "0" opens a
	 * non-cancelable dialog whose button dismisses it and finishes the activity. Any other status
	 * toasts the server's error message, and error() toasts the link_error string.
	 */
	private void requestHttpData(final investment to) {
		new GetBackQGF(this).getRunnable(to.getId(),
				new RunnableInteface<BaseMsg>() {

					@Override
					public void getData(BaseMsg baseMsg) {
						try {
							if (baseMsg.getStatus().equals("0")) {
								new AAlertDialog(AssetsDetailsActivity.this)
										.setTitle("赎回成功")
										.setButton("确定",
												new AAlertDialog.OnClickListener() {

													@Override
													public void Click(View v,
															Dialog dialog) {
														dialog.dismiss();
														finish();
													}
												})
										.setCancelable(false).show();
							} else {
								// The "" + prefix turns a null error message into the text "null"
								// instead of passing null to the toast.
								Toast.makeText(AssetsDetailsActivity.this,
										"" + baseMsg.getErrorMsg(),
										Toast.LENGTH_LONG).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void error() {
						Toast.makeText(
								AssetsDetailsActivity.this,
								AssetsDetailsActivity.this.getResources()
										.getString(R.string.link_error),
								Toast.LENGTH_LONG).show();
					}
				}).setEnable_dialog(true).execute();

	}

	/**
	 * The date parameter is shifted by one day and shown as midnight. The state string picks both
	 * the progress image and the step colors.
	 */
	private void switchState(String state, String starttime, String daoqi) {
		try {
			textView_state0_time.setText(TimeTool.getDateAndTime(starttime));
		} catch (Exception e) {
		}
		try {
			// One day in milliseconds: a date value of 1,000,000,000 becomes 1,086,400,000 before
			// formatting with " 00:00:00".
			long m = 86400000;
			textView_state1_time.setText(TimeTool.getDate((Long
					.parseLong(daoqi) + m)
					+ "")
					+ " 00:00:00");
		} catch (Exception e) {
		}
		Log.i("ds", "assetsdetail:" + state);
		// A substring match, tested before the exact matches, so any status containing "到期"
		// selects step 1. Anything not matched falls to step 0.
		if (state.indexOf("到期") != -1) {
			imageView_state.setImageResource(R.drawable.image_progress_1);
			switchColor(1);
		} else if (state.equals("兑付中")) {
			imageView_state.setImageResource(R.drawable.image_progress_2);
			switchColor(2);
		} else if (state.equals("已兑付")) {
			imageView_state.setImageResource(R.drawable.image_progress_3);
			switchColor(3);
		} else {
			imageView_state.setImageResource(R.drawable.image_progress_0);
			switchColor(0);
		}
	}

	/**
	 * Colors the labels for steps 0–3: earlier steps dark, the current one highlighted, later ones
	 * grey. Step 3 gives the last label its own color. Any other type leaves the colors unchanged.
	 */
	private void switchColor(int type) {
		// ARGB colors: highlight for the current step, grey for steps not reached, dark for steps
		// passed, and a separate color for the final step.
		int nightcolor = 0xfff85638;
		int backcolor = 0xff959595;
		int biaoti = 0xff323232;
		int biaozhi = 0xff2ec54e;

		switch (type) {
		case 0:
			textView_state0_time.setTextColor(nightcolor);
			textView_state0_info.setTextColor(nightcolor);
			textView_state1_time.setTextColor(backcolor);
			textView_state1_info.setTextColor(backcolor);
			textView_state2_info.setTextColor(backcolor);
			textView_state3_info.setTextColor(backcolor);
			break;
		case 1:
			textView_state0_time.setTextColor(biaoti);
			textView_state0_info.setTextColor(biaoti);
			textView_state1_time.setTextColor(backcolor);
			textView_state1_info.setTextColor(nightcolor);
			textView_state2_info.setTextColor(backcolor);
			textView_state3_info.setTextColor(backcolor);
			break;
		case 2:
			textView_state0_time.setTextColor(biaoti);
			textView_state0_info.setTextColor(biaoti);
			textView_state1_time.setTextColor(nightcolor);
			textView_state1_info.setTextColor(biaoti);
			textView_state2_info.setTextColor(nightcolor);
			textView_state3_info.setTextColor(backcolor);
			break;
		case 3:
			textView_state0_time.setTextColor(biaoti);
			textView_state0_info.setTextColor(biaoti);
			textView_state1_time.setTextColor(biaoti);
			textView_state1_info.setTextColor(biaoti);
			textView_state2_info.setTextColor(biaoti);
			textView_state3_info.setTextColor(biaozhi);
			break;
		}

	}

	/**
	 * Must run before isQGF and dealData, since both use the fields assigned here; the texts are
	 * cleared so fields that dealData fails to fill show nothing.
	 */
	private void initview() {
		setDataNullImgVisible(false);
		ada = new ContractAdapter(this);
		message_info = (TextView) findViewById(R.id.message_info);
		layout_bottom = findViewById(R.id.layout_bottom);
		layout_bottom_button = (Button) findViewById(R.id.layout_bottom_button);
		layout_bottom_info = (TextView) findViewById(R.id.layout_bottom_info);

		t1 = (TextView) findViewById(R.id.text1);
		t2 = (TextView) findViewById(R.id.text2);
		t3 = (TextView) findViewById(R.id.text3);
		t4 = (TextView) findViewById(R.id.text4);
		t5 = (TextView) findViewById(R.id.text5);
		t6 = (TextView) findViewById(R.id.text6);
		line_state = (LinearLayout) findViewById(R.id.line_state);
		t8 = (TextView) findViewById(R.id.text8);
		zhuantai = findViewById(R.id.zhuantai);
		textView_zhuantai = (TextView) findViewById(R.id.textView_zhuantai);

		t1.setText("");
		t2.setText("");
		t3.setText("");
		t4.setText("");
		t5.setText("");
		t6.setText("");
		t8.setText("");

		listview = (FixedListView) findViewById(R.id.listView);
		try {
			listview.setAdapter(ada);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Typeface type = Font.getFont(this);
		t1.setTypeface(type);
		t2.setTypeface(type);
		t3.setTypeface(type);
		t4.setTypeface(type);
		t5.setTypeface(type);
		t6.setTypeface(type);
		t8.setTypeface(type);

		// 初始化进度条
		imageView_state = (ImageView) line_state
				.findViewById(R.id.imageView_state);
		textView_state0_time = (TextView) line_state
				.findViewById(R.id.textView_state0_time);
		textView_state0_info = (TextView) line_state
				.findViewById(R.id.textView_state0_info);
		textView_state1_time = (TextView) line_state
				.findViewById(R.id.textView_state1_time);
		textView_state1_info = (TextView) line_state
				.findViewById(R.id.textView_state1_info);
		textView_state2_info = (TextView) line_state
				.findViewById(R.id.textView_state2_info);
		textView_state3_info = (TextView) line_state
				.findViewById(R.id.textView_state3_info);
		textView_expected = (TextView) line_state
				.findViewById(R.id.textView_expected);
		Typeface typeface = Font.getFont(this);
		textView_state0_time.setTypeface(typeface);
		textView_state1_time.setTypeface(typeface);
		textView_expected.setTypeface(typeface);
		textView_expected.setText("");
		textView_state0_time.setText("");
		textView_state1_time.setText("");
	}

	/**
	 * true shows the redemption bar and hides the expected-arrival text, the zhuantai block and
	 * message_info; false does the reverse.
	 */
	private void isQGF(boolean is) {
		if (is) {
			layout_bottom.setVisibility(View.VISIBLE);
			textView_expected.setVisibility(View.GONE);
			zhuantai.setVisibility(View.GONE);
			message_info.setVisibility(View.GONE);
		} else {
			layout_bottom.setVisibility(View.GONE);
			textView_expected.setVisibility(View.VISIBLE);
			zhuantai.setVisibility(View.VISIBLE);
			message_info.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Handles back (finishes) and product (opens ProductDetailsActivity with the current serial).
	 */
	@Override
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.product:// 查看理财产品
			startActivity(new Intent(this, ProductDetailsActivity.class)
					.putExtra("_serial", serial));
			break;
		}
	}
}
