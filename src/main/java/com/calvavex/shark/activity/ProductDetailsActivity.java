/*
 * Shows the details of one product, chosen by the serial extra, and handles buying it. onCreate
 * creates Control_ProductDetailsActivity around this activity, then initview binds the many public
 * view and URL fields, then initdata fetches the product through GetProduct. The controller's
 * updatetext fills the screen from the result. The same request object is executed again on every
 * pull-to-refresh. When opened with the red-envelope flag, touch dispatch fades a floating banner
 * out while the finger moves and fades it back in on release. The buy button goes to login when no
 * user is stored, otherwise to a purchase web page.
 */
package com.calvavex.shark.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calvavex.controller.activity_controller.Control_ProductDetailsActivity;
import com.calvavex.controller.public_method.ShowLinkErrorDialog;
import com.calvavex.controller.util.Font;
import com.calvavex.controller.util.FormatUtil;
import com.calvavex.controller.util.TimeCountUtil;
import com.calvavex.controller.util.UmengOnLineStringUtil;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.product.detels.Productdetels;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.GetProduct;
import com.calvavex.shark.R;
import com.calvavex.view.AutoResizeTextView;
import com.calvavex.view.dialog.AAlertDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class ProductDetailsActivity extends BaseActivity {
	/**
	 * Intent extra key for the product serial. initview reads it and initdata sends it as the
	 * request parameter.
	 */
	public static final String _serial = "_serial";
	// 红包
	public static final String _rednvelopTake = "_RednvelopTake";
	String serial = "";
	boolean rednvelopTake = false;
	/**
	 * Read by the alarm code and JumpBuy. If it is still null when they run, the exception is
	 * caught by their try blocks, so the toggle or buy tap does nothing.
	 */
	public Productdetels pro = null;
	public PullToRefreshScrollView scroll;
	public TextView text_t1, text_t2_0, text_t2_1, text_t3, tit1, tit2, tit3,text_b2,
			max_day_info,text_canbuy_text,text_back_time,title,now_start,about;
	public ImageView image_down,image_resk;
	public AutoResizeTextView text_c1, text_canbuy, numberOfShoppers;
	public Button button_buy;
	public View button_buymustknow, rela_bottom, layout_rule,toast_redpackage;
	public FrameLayout right;
	public CheckBox alarm;
	public ImageButton cuclar;
	public float fener = 0.0F;

	private Control_ProductDetailsActivity control_productDetailsActivity = null;
	
	// 担保措施
	public TextView scurity_txt,text_son;
	public RelativeLayout Protocols1, Protocols2, Protocols3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_details);
		
		// The controller writes into this activity's public fields. The views must therefore be
		// bound by initview before initdata's request can deliver data to updatetext.
		control_productDetailsActivity = new Control_ProductDetailsActivity(this);

		initview();

		initdata();
	}
	

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Touches are inspected only in red-envelope mode. Every event is still passed to super,
		// so normal scrolling and clicks continue to work.
		if (showRedToast) {
			dealOnTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}
	
	
	private void dealOnTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		// A move fades the banner out and a release fades it back in. Down and cancel events
		// change nothing.
		case MotionEvent.ACTION_MOVE:
			hide_RedPackage();
			break;
		case MotionEvent.ACTION_UP:
			showToast_RedPackage();
			break;
		case MotionEvent.ACTION_CANCEL:
			break;
		}

	}
	
	ObjectAnimator animator = null;

	private void hide_RedPackage() {
		// The fade starts only from full opacity. Once alpha has dropped, further move events do
		// not start another fade.
		if (toast_redpackage.getVisibility()==View.VISIBLE&&toast_redpackage.getAlpha()==1) {
			animator = ObjectAnimator.ofFloat(toast_redpackage, "alpha",
					1f, 0f);
			animator.setDuration(500).start();
		}
	}

	private void showToast_RedPackage() {
		try {

			// The animation runs from the current alpha down to 0 and back up to 1. For example,
			// at alpha 0.4 the banner dips to invisible and then returns to opaque.
			animator = ObjectAnimator.ofFloat(toast_redpackage, "alpha",
					toast_redpackage.getAlpha(), 0f, 1f);
			animator.addListener(new Animator.AnimatorListener() {

				@Override
				public void onAnimationStart(Animator animation) {

				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}

				@Override
				public void onAnimationEnd(Animator animation) {
					try {
						// The banner ends in the VISIBLE state even if it was not visible when the
						// animation started.
						toast_redpackage.setVisibility(View.VISIBLE);
					} catch (Exception e) {
					}

				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}
			});

			int time = 500;
			// Example: from alpha 0 only the rise to 1 is seen, so 500 ms is used. From any other
			// alpha both legs run, so 1000 ms is used.
			if (toast_redpackage.getAlpha() == 0) {
				time = 500;
			} else {
				time = 1000;
			}

			animator.setDuration(time).start();
		} catch (Exception e) {

		}
	}

	private void initdata() {
		//检查是否是红包收益
		try {
			rednvelopTake=getIntent().getBooleanExtra(_rednvelopTake, false);
			
			if (rednvelopTake) {
				showRedToast=true;
	             ((TextView) toast_redpackage.findViewById(R.id.amount)).setText("\uffe5" + FormatUtil.format_thousands_decimal2("" + getSharkApplocation().getActivity(RedEnvelopeActivity.class).getAmount()));
	            title.setText("红包提现");
	            title.setTextColor(0xFFFF4027);
			}else{
				showRedToast=false;
			}
			
			if (showRedToast) {
				toast_redpackage.setVisibility(View.VISIBLE);
			}
			
			
		} catch (Exception e) {
		}
		
		
		// The template is built once with the serial read in initview. The refresh listener below
		// executes this same object again.
		final BaseRunnableTemple<Productdetels> temple = new GetProduct().getTemplete(this, serial, new RunnableInteface<Productdetels>() {

			@Override
			public void getData(Productdetels obj) {
				try {
					// Errors from the controller are swallowed. The bottom bar is still shown and
					// the refresh indicator still stops.
					control_productDetailsActivity.updatetext(obj);
				} catch (Exception e) {
				}
				rela_bottom.setVisibility(View.VISIBLE);
				scroll.onRefreshComplete();
			}

			@Override
			public void error() {
				scroll.onRefreshComplete();
				// On a failed request, the error dialog's button closes the dialog and then
				// finishes this activity.
				new ShowLinkErrorDialog(ProductDetailsActivity.this, null, new AAlertDialog.OnClickListener() {
					@Override
					public void Click(View v, Dialog dialog) {
						try {
							dialog.dismiss();
						} catch (Exception e) {
						}
						ProductDetailsActivity.this.finish();
					}
				});
			}

		});
		temple.execute();

		scroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// The bottom bar is hidden during a reload and shown again only by getData.
				rela_bottom.setVisibility(View.GONE);
				temple.execute();
			}
		});
	}

	private void initview() {
		title=(TextView) findViewById(R.id.title);
		layout_rule = findViewById(R.id.layout_rule);
		layout_rule.setVisibility(View.GONE);
		scroll = (PullToRefreshScrollView) findViewById(R.id.scroll);
		image_resk=(ImageView) findViewById(R.id.image_resk);
		button_buy = (Button) findViewById(R.id.button_buy);
		
		
		text_son=(TextView) findViewById(R.id.textj);
		text_son.setVisibility(View.GONE);
		text_t1 = (TextView) findViewById(R.id.text_t1);
		text_t2_0 = (TextView) findViewById(R.id.textView_number);
		about=(TextView) findViewById(R.id.about);
		text_t2_1 = (TextView) findViewById(R.id.text_t2_1);
		button_buymustknow = findViewById(R.id.button_buymustknow);
		button_buymustknow.setVisibility(View.GONE);
		Protocols1 = (RelativeLayout) findViewById(R.id.Protocols1);
		Protocols2 = (RelativeLayout) findViewById(R.id.Protocols2);
		Protocols3 = (RelativeLayout) findViewById(R.id.Protocols3);

		text_t3 = (TextView) findViewById(R.id.text_t3);
		image_down = (ImageView) findViewById(R.id.image_down);
		image_down.setVisibility(View.GONE);
		text_c1 = (AutoResizeTextView) findViewById(R.id.text_c1);
		numberOfShoppers = (AutoResizeTextView) findViewById(R.id.numberOfShoppers);
		text_b2 = (TextView) findViewById(R.id.text_b2);
		text_canbuy = (AutoResizeTextView) findViewById(R.id.text_canbuy);
		text_canbuy_text = (TextView) findViewById(R.id.text_canbuy_text);
		scurity_txt=(TextView) findViewById(R.id.scurity_txt);
		text_canbuy.setTypeface(Font.getFont(this));

		text_back_time=(TextView) findViewById(R.id.text_back_time);
		text_back_time.setVisibility(View.GONE);
		tit1 = (TextView) findViewById(R.id.tit1);
		tit2 = (TextView) findViewById(R.id.tit2);
		tit3 = (TextView) findViewById(R.id.tit3);

		try {
			// The serial is read here rather than in initdata, so initview must run first or the
			// request goes out with an empty serial.
			serial = getIntent().getStringExtra(_serial);
		} catch (Exception e) {
		}

		try {
			Typeface type = Font.getFont(this);
			text_b2.setTypeface(type);
			numberOfShoppers.setTypeface(type);
			text_t2_0.setTypeface(type);
			text_t2_1.setTypeface(type);
			text_t3.setTypeface(type);
			text_c1.setTypeface(type);
			text_canbuy.setTypeface(type);
			button_buy.setTypeface(type);
		} catch (Exception e) {
		}

		tag1 = (LinearLayout) findViewById(R.id.tag1);
		tag2 = (LinearLayout) findViewById(R.id.tag2);
		tag3 = (LinearLayout) findViewById(R.id.tag3);
		tag1_txt = (TextView) findViewById(R.id.tag1_txt);
		tag2_txt = (TextView) findViewById(R.id.tag2_txt);
		tag3_txt = (TextView) findViewById(R.id.tag3_txt);
		activity = (LinearLayout) findViewById(R.id.activity);
		alarm = (CheckBox) findViewById(R.id.alarm);
		cuclar = (ImageButton) findViewById(R.id.cuclar);
		// Views hidden here are shown later only by code that knows the product's state.
		// rela_bottom is shown by getData and restButton, and right and alarm by initCuclarAlarm.
		alarm.setVisibility(View.GONE);
		now_start=(TextView) findViewById(R.id.now_start);
		now_start.setVisibility(View.GONE);
		right = (FrameLayout) findViewById(R.id.right);
		right.setVisibility(View.GONE);
		max_day_info=(TextView) findViewById(R.id.max_day_info);

		rela_bottom = findViewById(R.id.rela_bottom);
		rela_bottom.setVisibility(View.GONE);
		
		 
		toast_redpackage=findViewById(R.id.flow_redpackage);
		toast_redpackage.setVisibility(View.GONE);
		
		
		// Starts in the false layout. Callers can switch it with setIsQGF(true) once the product
		// data is known.
		setIsQGF(false);
	}
	
	private boolean isQGF=false;
	boolean showRedToast=false;
	
	
	/**
	 * text_t2_0 is visible in both states. true additionally shows about and text_t2_1 and uses
	 * the longer period label. false hides those two views.
	 */
	public void setIsQGF(boolean b){
		isQGF=b;
		if (isQGF) {
			text_t2_0.setVisibility(View.VISIBLE);
			about.setVisibility(View.VISIBLE);
			text_t2_1.setVisibility(View.VISIBLE);
			max_day_info.setText("最长期限");
		}else {
			text_t2_0.setVisibility(View.VISIBLE);
			about.setVisibility(View.GONE);
			text_t2_1.setVisibility(View.GONE);
			max_day_info.setText("期限");
		}
	}
	public boolean isQGF(){
		return isQGF;
	}

	public LinearLayout activity;

	/**
	 * Puts the buy area back to its default state: enabled, white text on the yellow background,
	 * with the alarm frame and now_start hidden.
	 */
	public void restButton() {
		right.setVisibility(View.GONE);
		now_start.setVisibility(View.GONE);
		rela_bottom.setVisibility(View.VISIBLE);
		button_buy.setEnabled(true);
		button_buy.setText("购买");
		button_buy.setTextColor(Color.WHITE);
		button_buy.setBackgroundResource(R.drawable.button_yellow);
	}
	/**
	 * true shows the alarm frame and checkbox and restyles the buy button as transparent with blue
	 * text. false hides the frame and checkbox but leaves the button style as it was.
	 */
	public void initCuclarAlarm(boolean isPresell,Productdetels obj) { 
		if (isPresell) {
			// 闹钟
			right.setVisibility(View.VISIBLE);
			
			button_buy.setBackgroundColor(0x00ffffff);
			button_buy.setTextColor(0xff0096ff);
			
			alarm.setVisibility(View.VISIBLE); 
			try {
				// The listener is detached before the saved state is restored. Otherwise restoring
				// it would call setNotice and pop a dialog. setChecked(false) first means the box
				// ends unchecked if the lookup below throws.
				alarm.setOnCheckedChangeListener(null);
				alarm.setChecked(false);
				boolean b = TimeCountUtil.getisNotice(pro.getData().getSerial());
				alarm.setChecked(b);
			} catch (Exception e1) {
			}

			alarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) { 
					try {
						// Checking stores the notice for this serial and name and confirms with a
						// dialog. Unchecking stores it as off. Any failure is only logged.
						if (isChecked) {
							TimeCountUtil.setNotice(ProductDetailsActivity.this,pro.getData().getSerial(), true,
									 pro.getData().getName());
							new AAlertDialog(ProductDetailsActivity.this)
									.setTitle("提醒已开启")
									.setMessage("系统将在开始5分钟前通知您")
									.setButton("确定", null).show();
						} else {
							TimeCountUtil.setNotice(ProductDetailsActivity.this,pro.getData().getSerial(), false,
									pro.getData().getName());
							new AAlertDialog(ProductDetailsActivity.this)
									.setTitle("提醒已关闭")
									.setButton("确定", null).show();
						}
					} catch (Exception e) {
						Log.e("ds", "" + e);
					}

				}
			});
		}else {
			right.setVisibility(View.GONE);
			alarm.setVisibility(View.GONE); 
		}
	}

	public String url = "";
	public String mustkonwurl = "";
	public String saftyurl = "";
	public String riskurl = "";
	public String protocols1 = "";
	public String protocols2 = "";
	public String protocols3 = "";
	public TextView tag1_txt, tag2_txt, tag3_txt;
	public LinearLayout tag1, tag2, tag3;

	@Override
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		case R.id.button_buy:
			try {
				// Without a stored user, the login screen opens with a _form extra naming this
				// screen.
				if (new UserUtil(this).getUser() == null) {
					startActivity(new Intent(this, LoginActivity.class).putExtra("_form", "ProductDetailsActivity"));
				} else {
					JumpBuy();
				}
			} catch (Exception e) {
			}

			break;
		case R.id.button_risk:
			// RiskActivity receives ADAPTER "1" here and "2" for the security entry below, each
			// with its own title.
			startActivity(new Intent(this, RiskActivity.class).putExtra("ADAPTER", "1").putExtra("TITLE", "风险等级"));
			break;
		case R.id.button_buymustknow:
			startActivity(new Intent(this, WebActivity.class).putExtra("title", "购买须知").putExtra("url", mustkonwurl));
			break;
		case R.id.more:
			startActivity(new Intent(this, WebActivity.class).putExtra("title", "更多详情").putExtra("url", url));
			break;
		case R.id.scurity:
			startActivity(new Intent(this, RiskActivity.class).putExtra("ADAPTER", "2").putExtra("TITLE", "安全保障"));
			break;
		case R.id.Protocols1:
			// The web page title is copied from the label shown on the row. Each URL field starts
			// as an empty string until it is assigned.
			startActivity(new Intent(this, WebActivity.class).putExtra("title", tit1.getText().toString()).putExtra("url", protocols1));
			break;
		case R.id.Protocols2:
			startActivity(new Intent(this, WebActivity.class).putExtra("title", tit2.getText().toString()).putExtra("url", protocols2));
			break;
		case R.id.Protocols3:
			startActivity(new Intent(this, WebActivity.class).putExtra("title", tit3.getText().toString()).putExtra("url", protocols3));
			break;
		case R.id.button_sun:
			// The URL is read through UmengOnLineStringUtil under the key "SunshineInsurance", and
			// no title extra is passed.
			startActivity(new Intent(this, WebActivity.class).putExtra("url", new UmengOnLineStringUtil().get(this, "SunshineInsurance")));
		default:
			break;
		}
	}

	
	
	// 点击购买
	private void JumpBuy() { 
		try {
			pro.getData().getRookie().equals("0");
		} catch (Exception e) {
		} 
		// The purchase URL is built by CacheCenter's address object from the product id turned
		// into a string. If pro is null, this throws, and OnClick's try block stops anything from
		// opening.
		startActivity(new Intent(this, WebActivity.class).putExtra("url", CacheCenter.getAdress().getpurchase(this,pro.getData().getId() + ""))
					.putExtra("title", "购买"));
	}
}
