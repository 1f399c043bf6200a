/*
 * Routes taps from the main screen's views, picked by view id, to what each one does. Most ids
 * start an activity. Some first show an AAlertDialog (logout, phone call), and some open
 * WebActivity with a title and a URL that CacheCenter builds from the stored user key. Some go
 * through check, which sends users who are not logged in to LoginActivity instead. selectCard
 * switches the four bottom tabs: it resets every tab's icon, text color and enabled state, then
 * marks the chosen tab, moves rootViewPager and records con.index. Both methods act on the
 * MainActivity held in con, and selectCard draws icons through the BitmapCacheUtil made in the
 * constructor.
 */
package com.calvavex.model.event.event;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvavex.controller.util.BitmapCacheUtil;
import com.calvavex.controller.util.RepleceUtil;
import com.calvavex.controller.util.SkinUtil;
import com.calvavex.controller.util.UmengOnLineStringUtil;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.controller.view_controller.MorePopWindow;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.shark.R;
import com.calvavex.shark.activity.AccountSettingActivity;
import com.calvavex.shark.activity.AnnouncementActivity;
import com.calvavex.shark.activity.AssetsReportActivity;
import com.calvavex.shark.activity.BankcardActivity;
import com.calvavex.shark.activity.CenterActivity;
import com.calvavex.shark.activity.CustomerActivity;
import com.calvavex.shark.activity.IntegralActivity;
import com.calvavex.shark.activity.LoginActivity;
import com.calvavex.shark.activity.MainActivity;
import com.calvavex.shark.activity.MessageCenterActivity;
import com.calvavex.shark.activity.MyIncomeActivity;
import com.calvavex.shark.activity.OrderActivity;
import com.calvavex.shark.activity.RedEnvelopeActivity;
import com.calvavex.shark.activity.RegisterActivity;
import com.calvavex.shark.activity.TotalAssetsActivity;
import com.calvavex.shark.activity.WebAboutActivity;
import com.calvavex.shark.activity.WebActivity;
import com.calvavex.shark.activity.YesterYayIncomeActivity;
import com.calvavex.view.BasePopupWindows;
import com.calvavex.view.dialog.AAlertDialog;
import com.umeng.message.PushAgent;

public class MainOnClick {
	/**
	 * Host activity, used for starting activities, finding views and reaching its red point
	 * manager, pager and tab buttons.
	 */
	MainActivity con;
	public MainOnClick(MainActivity con) {
		this.con = con;
		util = new BitmapCacheUtil(con);
	}
	/**
	 * Field initializers run before the constructor body, so this null is set first and the
	 * constructor's assignment then replaces it.
	 */
	BitmapCacheUtil util = null;
	/**
	 * Ids not listed below fall through the switch and nothing happens.
	 */
	public void OnClick(final View v) {
		switch (v.getId()) {
		case R.id.button_exit_login:
			new AAlertDialog(con).setMessage("您确定要退出登录吗？")
					.setLeftButton("取消", new AAlertDialog.OnClickListener() {

						@Override
						public void Click(View v, Dialog d) {
							d.dismiss();
						}
					}).setRightButton("确定", new AAlertDialog.OnClickListener() {

						@Override
						public void Click(View v, Dialog d) {
							// The dialog closes, the push alias is removed and the stored user
							// cleared before the view refresh; any exception from updateView is ignored.
							try {
								// The alias removed here has the same "EXTERNAL" type that
								// SharkEvent adds on login success, so pushes stop reaching this
								// user's external id.
								PushAgent.getInstance(con).removeAlias(new UserUtil(con).getUser().getExternal(), "EXTERNAL");
							} catch (Exception e) {
							}
							d.dismiss();
							// The stored user is cleared before updateView, so the refreshed
							// screen is drawn in the logged-out state.
							con.getSharkApplocation().clearUser(con);
							try {
								con.updateView();
							} catch (Exception e) {
							}
						}
					}).show();
			break;
		case R.id.call:
			try {
				UmengOnLineStringUtil onlineStrings = new UmengOnLineStringUtil();
				String s = onlineStrings.get(con,"HotLine");
				// An empty online "HotLine" value falls back to the bundled phone string resource.
				if(s.equals(""))s = con.getResources().getString(R.string.phone);
				// The number must parse as a long, so a value holding spaces or dashes throws; the
				// catch below logs it and no dialog is shown. For example "4001234567" becomes
				// 4001234567 and is dialled as "tel:4001234567".
				final long number = Long.parseLong(s);
				new AAlertDialog(con)
						.setTitle(RepleceUtil.FormatPhone("" + number))
						.setLeftButton("取消", null)
						.setRightButton("呼叫", new AAlertDialog.OnClickListener() {

							@Override
							public void Click(View v, Dialog d) {
								d.dismiss();
								// ACTION_CALL places the call directly instead of opening the
								// dialer, which on Android needs the CALL_PHONE permission.
								Intent intent = new Intent(Intent.ACTION_CALL,
										Uri.parse("tel:" + number));
								con.startActivity(intent);
							}
						}).show();
			} catch (Exception e) {
				Log.e("ds", e.getMessage());
			}

			break;
		case R.id.button_login:
			con.startActivity(new Intent(con, LoginActivity.class));
			break;
		case R.id.button_register:
			con.startActivity(new Intent(con, RegisterActivity.class));
			break;
		case R.id.button_more:
			BasePopupWindows morePopup = new BasePopupWindows(con,R.layout.popwindow_layout_more) {
				
				@Override
				protected void onCreate(View v) {
				 // The popup's view and the popup itself are handed to MorePopWindow before the
				 // base class finishes onCreate.
				 new MorePopWindow(con,v, this);
					super.onCreate(v);
				}
			};
			morePopup.setAnimationStyle(R.style.PopWindowAnimationStyle);
			// The popup opens below the tapped button v.
			morePopup.showAsDropDown(v);
			break;
			
		case R.id.all_assets:
			con.startActivity(new Intent(con,TotalAssetsActivity.class));
			break;
		case R.id.now_income:
			con.startActivity(new Intent(con,MyIncomeActivity.class));
			break;
		case R.id.my_asset:
			con.startActivity(new Intent(con,YesterYayIncomeActivity.class));
			
			break;
		case R.id.button_messageclick:
			con.startActivity(new Intent(con, AnnouncementActivity.class));
			break;
		case R.id.textView_product:
			try {
				// Scrolls the product list to the top; if any step fails, the exception is ignored
				// and the tap has no effect.
				con.getInit1().getListView().getRefreshableView().smoothScrollToPosition(0);

			} catch (Exception e) {
			}
			break;
		case R.id.button_refreshlist:// 刷新
			try {
				con.getInit1().onRequestData();
			} catch (Exception e) {
			}
			break;
		case R.id.pg2_total_assets:
			try {
				// WebActivity reads the "title" and "url" extras. The URL needs the logged-in
				// user's key, so any failure while building it prints a stack trace and opens
				// nothing; the same pattern holds for the two web pages below.
				con.startActivity(new Intent(con, WebActivity.class).putExtra(
						"title", "总资产")
						.putExtra(
								"url",
								CacheCenter
										.getAdress()
										.getTotalAssets(
												new UserUtil(con).getUser()
														.getUserKey())));
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.pg2_gross_income:
			try {
				con.startActivity(new Intent(con, WebActivity.class).putExtra(
						"title", "总收益")
						.putExtra(
								"url",
								CacheCenter
										.getAdress()
										.getGrossIncome(
												new UserUtil(con).getUser()
														.getUserKey())));
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.button_red_envelope:
			
			try {
				// Hiding and redrawing the red point may fail silently, but the red envelope
				// screen still opens.
				con.redPointManager.setPointVisible(R.id.redpoint_hongbao, false);
				con.redPointManager.refresh();
				} catch (Exception e) {
			}
			con.startActivity(new Intent(con, RedEnvelopeActivity.class));
			break;
		case R.id.button_assets:

			con.startActivity(new Intent(con, AssetsReportActivity.class));
			break;
		case R.id.button_Redeem:
			try {
				con.startActivity(new Intent(con, WebActivity.class).putExtra(
						"title", "我的赎回")
						.putExtra(
								"url",
								CacheCenter.getAdress().getRedeem(
										new UserUtil(con).getUser()
												.getUserKey())));
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.button_activitys:
			// The number given to check tells LoginActivity which screen asked for login: 0
			// message center, 1 account settings, 2 integral, 3 the invite page.
			if (check(2))
				con.startActivity(new Intent(con, IntegralActivity.class));
			break;
		case R.id.button_mybankcard:
			con.startActivity(new Intent(con, BankcardActivity.class));
			break;
		case R.id.button_order:
			con.startActivity(new Intent(con, OrderActivity.class));
			break;
		case R.id.btn_persion:
			if (check(1))
				con.startActivity(new Intent(con, AccountSettingActivity.class));
			break;
		case R.id.btn_message_center:
			if (check(0)) {
				// The red point is cleared only when a user is logged in, because check returned
				// true.
				con.redPointManager.setPointVisible(R.id.redpoint_message, false);
				con.redPointManager.refresh();
				con.startActivity(new Intent(con, MessageCenterActivity.class));
			}
			break;

		case R.id.button_activityclick:
			con.startActivity(new Intent(con, CenterActivity.class));
			break;
		case R.id.btn_invate:
			if (check(3)) {
				// The invite red point is cleared and the page opens with the common problem URL,
				// which needs no user key.
				con.redPointManager.setPointVisible(R.id.redpoint_yaoqing, false);
				con.redPointManager.refresh();
				try {
					con.startActivity(new Intent(con, WebActivity.class).putExtra(
							"title", "常见问题").putExtra("url",
							CacheCenter.getAdress().getCommonproblem()));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;

		case R.id.customer:
			con.startActivity(new Intent(con, CustomerActivity.class));
			break;
		case R.id.about:
			// This branch has no try block, so an exception from redPointManager is not caught
			// here.
			con.redPointManager.setPointVisible(R.id.redpoint_guanyu, false);
			con.redPointManager.refresh();
			con.startActivity(new Intent(con, WebAboutActivity.class));
			break;
		}
	}

	/** Opens the login screen and returns false when no user is logged in. */
	private boolean check(int to) {
		try {
			// An exception from UserUtil is swallowed and the method then returns true, so only a
			// user that is confirmed null blocks the caller.
			if (new UserUtil(con).getUser() == null) {
				con.startActivity(new Intent(con, LoginActivity.class).putExtra(
						"call", to));
				return false;
			}

		} catch (Exception e) {
		}
		return true;
	}

	/**
	 * Only the four bottom tab ids change the tabs; any other view just reaches checkGuideDialog
	 * at the end.
	 */
	public void selectCard(View v) {

		switch (v.getId()) {
		case R.id.bottom_r0:
		case R.id.bottom_r1:
		case R.id.bottom_r2:
		case R.id.bottom_r3:

			// The tab icons and labels are looked up inside the bar layout on every call instead
			// of being kept in fields.
			LinearLayout lin = (LinearLayout) con.findViewById(R.id.lin);
			ImageView r0_i = (ImageView) lin.findViewById(R.id.image_bar_00);
			TextView r0_t = (TextView) lin.findViewById(R.id.textView_bar_00);

			ImageView r1_i = (ImageView) lin.findViewById(R.id.image_bar_01);
			TextView r1_t = (TextView) lin.findViewById(R.id.textView_bar_01);
			ImageView r2_i = (ImageView) lin.findViewById(R.id.image_bar_02);
			TextView r2_t = (TextView) lin.findViewById(R.id.textView_bar_02);
			ImageView r3_i = (ImageView) lin.findViewById(R.id.image_bar_03);
			TextView r3_t = (TextView) lin.findViewById(R.id.textView_bar_03);

			// Bundled drawables given to skinUtil.Display beside each skin image. Tab 2 has no
			// pressed variable here because its pressed icon is set straight from the resource
			// below.
			int bottom_img0 = R.drawable.bottom_img0;
			int bottom_img1 = R.drawable.bottom_img1;
			int bottom_img2 = R.drawable.bottom_img2;
			int bottom_img3 = R.drawable.bottom_img3;
			

			int bottom_img0_d = R.drawable.bottom_img0_d;
			int bottom_img1_d = R.drawable.bottom_img1_d;
			int bottom_img3_d = R.drawable.bottom_img3_d;

			// Every label gets the unselected color first; the chosen tab then gets the selected
			// color in the switch below.
			r0_t.setTextColor(0xFFA6ABAC);
			r1_t.setTextColor(0xFFA6ABAC);
			r2_t.setTextColor(0xFFA6ABAC);
			r3_t.setTextColor(0xFFA6ABAC);

			// Each tab that is not chosen gets its normal icon back. The chosen tab is skipped
			// because its pressed icon is drawn in the switch below.
			if (v.getId() != R.id.bottom_r0) {
				con.skinUtil.Display(con, util, r0_i,
						SkinUtil.getSkin().getBottom_img0(), bottom_img0);
			}
			if (v.getId() != R.id.bottom_r1) {
				con.skinUtil.Display(con, util, r1_i,
						SkinUtil.getSkin().getBottom_img1(), bottom_img1);
			}
			if (v.getId() != R.id.bottom_r2) {
				con.skinUtil.Display(con, util, r2_i,
						SkinUtil.getSkin().getBottom_img2(), bottom_img2);
			}
			if (v.getId() != R.id.bottom_r3) {
				con.skinUtil.Display(con, util, r3_i,
						SkinUtil.getSkin().getBottom_img3(), bottom_img3);
			}
			// All four tabs are enabled, then only the chosen one is disabled, so tapping it again
			// does nothing until another tab is picked.
			con.bottom_r0.setEnabled(true);
			con.bottom_r1.setEnabled(true);
			con.bottom_r2.setEnabled(true);
			con.bottom_r3.setEnabled(true);

			switch (v.getId()) {
			case R.id.bottom_r0:
				con.bottom_r0.setEnabled(false);
				// The pager page number equals the tab number, and passing false switches pages
				// without a scroll animation.
				con.rootViewPager.setCurrentItem(0, false);
				con.init0();
				con.skinUtil.Display(con, util, r0_i,
						SkinUtil.getSkin().getBottom_img0_d(), bottom_img0_d);
				r0_t.setTextColor(0xFFF22A2A);

				// index is set before OnPageSelect is called with it, so both agree on the current
				// page.
				con.index = 0;
				con.OnPageSelect(con.index);
				break;
			case R.id.bottom_r1:
				con.bottom_r1.setEnabled(false);
				con.rootViewPager.setCurrentItem(1, false);
				con.init1();
				con.skinUtil.Display(con, util, r1_i,
						SkinUtil.getSkin().getBottom_img1_d(), bottom_img1_d);
				r1_t.setTextColor(0xFFF22A2A);
				con.index = 1;
				con.OnPageSelect(con.index);
				break;
			case R.id.bottom_r2:
				con.bottom_r2.setEnabled(false);
				con.rootViewPager.setCurrentItem(2, false);
				con.init2();

				// Unlike the other tabs, tab 2's pressed icon comes straight from the drawable
				// resource and not through the skin.
				r2_i.setImageResource(R.drawable.bottom_img2_d);

				r2_t.setTextColor(0xFFF22A2A);
				con.index = 2;
				try {
					// Hides the red point for this tab; any failure is ignored so the switch still
					// completes.
					con.redPointManager.setPointVisible(con.point2.getId(), false);
				} catch (Exception e) {
				}
				con.OnPageSelect(con.index);
				break;
			case R.id.bottom_r3:
				con.bottom_r3.setEnabled(false);
				con.rootViewPager.setCurrentItem(3, false);
				con.init3();
				con.skinUtil.Display(con, util, r3_i,
						SkinUtil.getSkin().getBottom_img3_d(), bottom_img3_d);
				r3_t.setTextColor(0xFFF22A2A);
				con.index = 3;
				con.OnPageSelect(con.index);
				break;
			}

			break;
		}
		// Runs after every call, including ids that changed no tab.
		con.checkGuideDialog();
	}
}
