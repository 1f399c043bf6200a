/*
 * Shows the details of one red envelope. onCreate reads the envelope id from the launching intent,
 * binds the views, then runs GetRedEnvelopDetails with that id and fills the views in its getData
 * callback. Each field is set inside its own try block, so a missing value affects only that view.
 * The status string picks the label for the second date and the stamp image, and isTake turns the
 * text grey for expired or used envelopes. getIntentData must run before the request so the id is
 * set, and initView must run before the callback touches any view.
 */
package com.calvavex.shark.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvavex.controller.util.Font;
import com.calvavex.controller.util.TimeTool;
import com.calvavex.model.entity.redenvelop.RednvelopDetail;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.GetRedEnvelopDetails;
import com.calvavex.shark.R;
import com.lidroid.xutils.BitmapUtils;

/**
 * 红包详情
 */
public class RedEnvelopDetailActivity extends BaseActivity {

	/**
	 * Stays empty when the intent carries no id extra, and the request is then sent with the empty
	 * string.
	 */
	String id = "";
	/**
	 * 红包id
	 */
	public static final String _id = "id";

	TextView name, amount, expiredDate, textView_shuoming, get_time,
			take_time, take_time_title;
	ImageView redbackground, state;
	BitmapUtils bitmapUtils;
	GetRedEnvelopDetails getRedEnvelopDetails;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_redenvelopdetail);

		// These placeholders belong to this BitmapUtils instance; the success callback later
		// switches them to the other envelope background.
		bitmapUtils = new BitmapUtils(this);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.image_background_envelop_used);
		bitmapUtils
				.configDefaultLoadingImage(R.drawable.image_background_envelop_used);

		getIntentData();

		initView();

		getRedEnvelopDetails = new GetRedEnvelopDetails(this);
		getRedEnvelopDetails.getRunnable(id,
				new RunnableInteface<RednvelopDetail>() {

					@Override
					public void getData(RednvelopDetail data) {

						try {
							name.setText(data.getData().getName());
						} catch (Exception e) {
						}

						try {
							amount.setText(data.getData().getValue());
						} catch (Exception e) {
						}

						try {
							get_time.setText(TimeTool.getDate(data.getData()
									.getStartDate()));
						} catch (Exception e) {
						}

						try {
							// Status "已使用" (used) labels the end date as the withdrawal time; any
							// other status shows the same end date under the expiry label.
							if (data.getData().getStatus().equals("已使用")) {
								take_time_title.setText("提现时间");
								take_time.setText(data.getData().getEndDate());
							} else {
								take_time_title.setText("过期时间");
								take_time.setText(data.getData().getEndDate());
							}
						} catch (Exception e) {
						}

						try {
							// The period gets a day suffix, so a period of 30 is shown as "30天".
							expiredDate.setText(data.getData().getPeroid()
									+ "天");
						} catch (Exception e) {
						}

						try {
							String info = data.getData().getInstruction();
							// Only a non-empty instruction is wrapped in the purchase sentence;
							// null or empty is passed to setText unchanged.
							if (info != null && !info.equals("")) {
								info = "在购买" + info + "时已使用";
							}
							textView_shuoming.setText(info);
						} catch (Exception e) {
						}

						bitmapUtils
								.configDefaultLoadFailedImage(R.drawable.image_background_envelop);
						bitmapUtils
								.configDefaultLoadingImage(R.drawable.image_background_envelop);
						try {
							textView_shuoming.setText(data.getData()
									.getInstruction());
						} catch (Exception e) {
						}

						// Expired and used both show a stamp and grey the text; any other status
						// hides the stamp and keeps the normal colors. A null status throws here,
						// so the stamp stays hidden as initView left it.
						try {
							if (data.getData().getStatus().equals("已过期")) {
								state.setVisibility(View.VISIBLE);
								state.setImageResource(R.drawable.image_expired_red);
								isTake(true);
							} else if (data.getData().getStatus()
									.equals("已使用")) {
								state.setVisibility(View.VISIBLE);
								state.setImageResource(R.drawable.image_used);
								isTake(true);
							} else {
								state.setVisibility(View.GONE);
								isTake(false);
							}
						} catch (Exception e) {
						}

					}

					@Override
					public void error() {

						try {

							// On failure the background is displayed from an empty source while
							// the placeholders are still the ones configured in onCreate.
							bitmapUtils.display(redbackground, "");

						} catch (Exception e) {
						}
					}
				}).execute();
	}

	private void initView() {

		name = (TextView) findViewById(R.id.name);

		amount = (TextView) findViewById(R.id.amount);
		expiredDate = (TextView) findViewById(R.id.expiredDate);

		redbackground = (ImageView) findViewById(R.id.redbackground);

		textView_shuoming = (TextView) findViewById(R.id.textView_shuoming);

		take_time = (TextView) findViewById(R.id.take_time);
		take_time_title = (TextView) findViewById(R.id.take_time_title);
		get_time = (TextView) findViewById(R.id.get_time);

		state = (ImageView) findViewById(R.id.state);

		// Only amount and expiredDate get the font from Font.getFont; the other text views keep
		// the layout's typeface.
		Typeface t = Font.getFont(this);

		amount.setTypeface(t);
		expiredDate.setTypeface(t);

		// Hidden until a response status of expired or used makes it visible.
		state.setVisibility(View.GONE);
	}

	/**
	 * Switches four detail text views between the darker normal grey and the lighter taken grey.
	 * name and amount are never recoloured.
	 */
	public void isTake(boolean taked) {
		int normalColor = 0xff505050;
		int takenColor = 0xff969696;
		if (taked == true) {
			expiredDate.setTextColor(takenColor);
			textView_shuoming.setTextColor(takenColor);
			get_time.setTextColor(takenColor);
			take_time.setTextColor(takenColor);

		} else {
			expiredDate.setTextColor(normalColor);
			textView_shuoming.setTextColor(normalColor);
			get_time.setTextColor(normalColor);
			take_time.setTextColor(normalColor);
		}

	}

	public void getIntentData() {
		try {
			// A missing extra leaves id unchanged. An exception is printed and not rethrown.
			String mid = getIntent().getStringExtra(_id);
			if (mid != null) {
				this.id = mid;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
