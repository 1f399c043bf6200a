/*
 * Drives the personal-account page. init registers a pull-down listener once, shows either the
 * login button or the profile button depending on whether a user is logged in, and calls
 * requestData for a logged-in user. requestData first calls invateView, which binds the balance
 * and total-income labels, shows the masked name and head image, and wires the QR code, recharge
 * and withdraw buttons. It then starts the integral and assets requests, whose callbacks write
 * those labels. The four menu red points are registered with the activity's RedPointManager in
 * both the logged-in and logged-out states.
 */
package com.calvavex.controller.view_controller.page_init;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvavex.controller.public_method.HeadImageUtil;
import com.calvavex.controller.public_method.ShowLinkErrorDialog;
import com.calvavex.controller.util.RedPointManager;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.Assets;
import com.calvavex.model.entity.integral.IntegralObj;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.GetAssets;
import com.calvavex.model.runnable.templete.GetIntegral;
import com.calvavex.shark.R;
import com.calvavex.shark.SharkApplocation;
import com.calvavex.shark.activity.MainActivity;
import com.calvavex.shark.activity.WebActivity;
import com.calvavex.view.PullToRefreshLayout;
import com.calvavex.view.dialog.QrCodeDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.concurrent.ThreadPoolExecutor;

public class InitPage3 {
	View pag3;

	/**
	 * Binds the two buttons that init shows or hides according to the login state.
	 */
	public InitPage3(View pag3) {
		this.pag3 = pag3;
		if (button_login == null) {
			button_login = pag3.findViewById(R.id.button_login);
		}
		if (btn_persion == null) {
			btn_persion = pag3.findViewById(R.id.btn_persion);
		}
	}
	/**
	 * Bound in invateView, which requestData calls before starting the requests whose callbacks
	 * write this label.
	 */
	TextView mebalance1;
	TextView totalIncomeText;

	PullToRefreshLayout pull2 = null;
	View button_login = null;
	View btn_persion = null;

	/**
	 * Created once in init. Its presence keeps later init calls from building and setting a new
	 * listener.
	 */
	PullToRefreshBase.OnRefreshListener2<LinearLayout> ref;

	
	/**
	 * For a logged-out user, only the red points are registered and no request is made.
	 */
	public void initUnLogin(MainActivity con) {
		this.initRedPoint(con);
	}

	private void initRedPoint(MainActivity con) {

		try {
			ImageView red_message = (ImageView) pag3.findViewById(R.id.redpoint_message);
			ImageView red_yaoqing = (ImageView) pag3.findViewById(R.id.redpoint_yaoqing);
			ImageView red_guanyu = (ImageView) pag3.findViewById(R.id.redpoint_guanyu);
			ImageView red_problem = (ImageView) pag3.findViewById(R.id.redpoint_problem);

			RedPointManager redPointManager = con.redPointManager;
			redPointManager.putImageView(red_message);
			redPointManager.putImageView(red_yaoqing);
			redPointManager.putImageView(red_guanyu);
			redPointManager.putImageView(red_problem);
			redPointManager.refresh();
		} catch (Exception e) {
		}
	}

	/**
	 * Refreshes the red points through the activity found by the application. Any failure there is
	 * swallowed so the page still sets up.
	 */
	public void init(final MainActivity con, final ThreadPoolExecutor pool) {
			try {
				RedPointManager redPointManager = ((SharkApplocation) con.getApplicationContext())
						.getActivity(MainActivity.class).redPointManager;
				redPointManager.refresh();
			} catch (Exception e) {
			}

		if (ref == null) {
			ref = new PullToRefreshBase.OnRefreshListener2<LinearLayout>() {

				@Override
				public void onPullDownToRefresh(PullToRefreshBase<LinearLayout> refreshView) {
					requestData(con, pool);

				}

				@Override
				public void onPullUpToRefresh(PullToRefreshBase<LinearLayout> refreshView) {

				}
			};
			// pull2 is looked up only when the listener is first created, so requestData depends
			// on init having run at least once.
			if (pull2 == null) {
				pull2 = (PullToRefreshLayout) pag3.findViewById(R.id.pull_account);
			}
			pull2.setOnRefreshListener(ref);
		}

		this.initRedPoint(con);
		// The login check decides both which button shows and whether data is requested. A
		// logged-out user gets no request.
		if (con.getLoginUser() != null) {
			this.button_login.setVisibility(View.GONE);
			this.btn_persion.setVisibility(View.VISIBLE);
			this.requestData(con, pool);
		} else {
			this.button_login.setVisibility(View.VISIBLE);
			this.btn_persion.setVisibility(View.GONE);
		}

	}

	/**
	 * Ends the spinner right after starting it, and the request callbacks end it again when they
	 * finish.
	 */
	private void requestData(final MainActivity con, ThreadPoolExecutor pool) {
		pull2.setRefreshing();
		// Passes 0 as the message count, so the message red point is hidden on each refresh.
		invateView(con, 0);
		pull2.onRefreshComplete();
		con.getSharkApplocation().getSharkEvent().sendEvent(2);

		try {
			// The integral request runs only for a stored user. A response that is not successful,
			// or a failure, shows 0.00.
			if (new UserUtil(con).getUser() != null) {
				Log.e("tg1", "user");
				new GetIntegral().getTemplete(con, new RunnableInteface<IntegralObj>() {
					@Override
					public void getData(IntegralObj integralObj) {
						try {
							if (integralObj.getResponse_code().equals("APPLY_SUCCESS")) {
								mebalance1.setText(integralObj.getAvailable_balance());
							}else{
								mebalance1.setText("0.00");
							}
						} catch (Exception E) {
						}
						pull2.onRefreshComplete();
					}

					@Override
					public void error() {
						mebalance1.setText("0.00");
						pull2.onRefreshComplete();
					}
				}).execute();
			}

			GetAssets getAssets = new GetAssets();
			getAssets.getTemelete(con, new RunnableInteface<Assets>() {

				@Override
				public void getData(Assets ast) {
					try {
						// 是否重新登陆
						if (ast.isSuccess()) {
							if (ast.getData() != null) {
								// Shows the total income from the response, or 0.00 when the data
								// part is missing.
								totalIncomeText.setText(ast.getData().getTotalIncome());
							} else {
								totalIncomeText.setText("0.00");
							}
							return;

						} else {
							// A response that is not successful clears the stored user, then falls
							// through to con.updateView.
							Toast.makeText(con, "请从新登录", Toast.LENGTH_SHORT).show();
							con.getSharkApplocation().clearUser(con);
						}
					} catch (Exception e) {
						totalIncomeText.setText("0.00");
						error();
						return;
					}
					try {
						con.updateView();// 更新一些状态
					} catch (Exception e2) {
					}

				}

				@Override
				public void error() {
					totalIncomeText.setText("0.00");
					new ShowLinkErrorDialog(con);
				}

				@Override
				protected void end() {
					try {
						pull2.onRefreshComplete();
					} catch (Exception e) {
					}
					super.end();
				}
			}).execute();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A count greater than 0 shows the message red point, and any other count hides it. The
	 * display name is the real name with its first character masked, or the phone number when
	 * there is no real name.
	 */
	private void invateView(final Context con, int inte) {
		ImageButton qrcode = (ImageButton) pag3.findViewById(R.id.btn_qrcode);
		Button recharge = (Button) pag3.findViewById(R.id.recharge);
		Button withdrawcash = (Button) pag3.findViewById(R.id.withdrawcash);

		TextView numb = (TextView) pag3.findViewById(R.id.text0_ac);
		final ImageView image_account_head = (ImageView) pag3.findViewById(R.id.image_account_head);
		final ImageView red = (ImageView) pag3.findViewById(R.id.redpoint_message);
		mebalance1 = (TextView) pag3.findViewById(R.id.mebalance1);
		totalIncomeText = (TextView) pag3.findViewById(R.id.ae1);
		try {
			RedPointManager redPointManager = ((SharkApplocation) con.getApplicationContext())
					.getActivity(MainActivity.class).redPointManager;
			if (inte > 0) {
				redPointManager.setPointVisible(red.getId(), true);
			} else {
				redPointManager.setPointVisible(red.getId(), false);
			}
			redPointManager.refresh();
		} catch (Exception e) {
		}

		String mob1;
		UserUtil userUtil = new UserUtil(con);
		String realName = "";
		String errormobile = "";
		try {
			realName = userUtil.getUser().getRealName();
		} catch (Exception e) {
		}
		try {
			errormobile = userUtil.getUser().getPhone() + "";
		} catch (Exception e) {
		}

		// Example: a real name "Zhang" shows as "*hang". If no user is stored, both lookups throw,
		// both stay empty, and an empty name is shown.
		if (!TextUtils.isEmpty(realName)) {
			mob1 = "*" + realName.substring(1);
		} else {
			mob1 = errormobile;
		}

		final String mob = mob1;
		numb.setText(mob);
		HeadImageUtil.setHeadImage(con, image_account_head);
		try {
			((SharkApplocation) con.getApplicationContext()).getActivity(MainActivity.class).touXiangDialog.invate();
		} catch (Exception e) {
		}
		// Builds the QR dialog from the invite address plus the user's UID, with the display name.
		// Without a stored user the exception is swallowed and no dialog appears.
		qrcode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				QrCodeDialog dialog;
				try {
					dialog = new QrCodeDialog(con,
							"http://h5.invite.example/h5/?u=" + new UserUtil(con).getUser().getUID(), mob);
					dialog.show();
				} catch (Exception E) {

				}
			}
		});
		// Opens WebActivity at the address CacheCenter gives for getCommonProblems, titled 充值.
		recharge.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				con.startActivity(new Intent(con, WebActivity.class)
						.putExtra("url", CacheCenter.getAdress().getCommonProblems(con)).putExtra("title", "充值"));
			}
		});

		// Opens WebActivity at the address CacheCenter gives for withdrawing cash, titled 提现.
		withdrawcash.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				con.startActivity(new Intent(con, WebActivity.class)
						.putExtra("url", CacheCenter.getAdress().getwithdrawcash(con)).putExtra("title", "提现"));
			}
		});
	}
}
