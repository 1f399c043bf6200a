/*
 * Hosts the app's main screen: a four-page pager switched by bottom tabs. onCreate closes the
 * splash activity and starts the update check, announcement event, splash-image fetch and
 * red-point command. It also inflates the pages into the pager. init0 to init3 build page helpers
 * lazily and rerun them on each call, and page 2 swaps between its logged-out and logged-in
 * layouts. index holds the selected card; each resume reapplies it through MainOnClick, refreshes
 * red points and restarts the top banner's auto change, which onPause and onDestroy stop. Back
 * must be pressed twice within two seconds to exit.
 */
package com.calvavex.shark.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calvavex.controller.autoupdate_tool.AutoUpdate;
import com.calvavex.controller.command.command.MainActivity_initRedPoint;
import com.calvavex.controller.util.BitmapCacheUtil;
import com.calvavex.controller.util.CheckNoticeUtil;
import com.calvavex.controller.util.RedPointManager;
import com.calvavex.controller.util.SkinUtil;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.controller.view_controller.adapter.MPagerAdapter;
import com.calvavex.controller.view_controller.page_init.InitPage0;
import com.calvavex.controller.view_controller.page_init.InitPage1;
import com.calvavex.controller.view_controller.page_init.InitPage2;
import com.calvavex.controller.view_controller.page_init.InitPage3;
import com.calvavex.model.Dao.Base64Single;
import com.calvavex.model.entity.info.announcement;
import com.calvavex.model.entity.user;
import com.calvavex.model.event.event.MainOnClick;
import com.calvavex.model.event.event.SharkEvent;
import com.calvavex.model.runnable.templete.GetCheckAutoUpdate;
import com.calvavex.model.runnable.templete.GetSplashImg;
import com.calvavex.shark.R;
import com.calvavex.shark.SharkApplocation;
import com.calvavex.view.NoScollViewPager;
import com.calvavex.view.dialog.TouXiangDialog;
import com.calvavex.view.dialog.WToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面 四个card fragment

 */
public class MainActivity extends BaseActivity{
	/*** view_Contrler ***/
	public NoScollViewPager rootViewPager;
	/**
	 * Holds the four page views in the order pag0, pag1, root2, root3, so pager position equals
	 * card index.
	 */
	public MPagerAdapter rootAdapter;

	public LinearLayout root3;
	/**
	 * Container whose single child init2 swaps between pag2 and pag2ed.
	 */
	public FrameLayout root2;

	public View pag0;
	public View pag1;
	public View pag2;
	public View pag2ed;

	public ImageView point2;
	public ImageView point3;
	public RelativeLayout bottom_r0, bottom_r1, bottom_r2, bottom_r3;
	public LinearLayout linear_home;

	/**
	 * Selected card, 0 to 3; updateView maps it to bottom_r0 through bottom_r3.
	 */
	public int index = 0;
	// fragment 公用工具
	BitmapCacheUtil util = null;
	/**
	 * Created in initclick, and again in OnClick if it is still null.
	 */
	MainOnClick mainclick = null;

	// 四个 fragment;

	InitPage0 init0 = null;
	InitPage1 init1 = null;
	InitPage2 init2 = null;
	InitPage3 init3 = null;

	CheckNoticeUtil notice = null;

	public SkinUtil skinUtil = new SkinUtil();;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		/* 结束启动页面 */
		try {
			getSharkApplocation().getActivity(SplashActivity.class).finish();
		} catch (Exception e) {
		}

		Base64Single.getInstance().getBase64("ABC");

		// Order matters: initView sets linear_home, which initTab's OnPageSelect(0) needs, and
		// initdata creates util before initSplashImg passes it on.
		initView();
		initdata();
		initUpdate();
		initTab();
		initclick();

		initInfo();

		initSplashImg();

		initRedPoint();
	}

	/**
	 * Values outside 0 to 3 are ignored; for example, SelectCard(4) returns without changing
	 * index.
	 */
	public void SelectCard(int index_) {
		if (!(index_ >= 0 && index_ <= 3))
			return;
		try {
			index = index_;
			updateView();
		} catch (Exception e) {
		}
	}

	public boolean needCheckGuide = false;
	public TouXiangDialog touXiangDialog = null;

	/**
	 * Shows the guide dialog once per request: only when needCheckGuide is set, card 3 is selected
	 * and a user is logged in. The flag is then cleared.
	 */
	public void checkGuideDialog() {
		if (!needCheckGuide)
			return;// 不需要检查
		if (index != 3)
			return;// 进入页3
		if (getLoginUser() == null)
			return;
		touXiangDialog = new TouXiangDialog(this);
		touXiangDialog.checkAndShow();
		needCheckGuide = false;
	}

	private void initUpdate() {
		new GetCheckAutoUpdate().getTemplete(this, new AutoUpdate(), false).execute();
	}

	// 初始化红点
	public RedPointManager redPointManager = null;

	private void initRedPoint() {
		new MainActivity_initRedPoint(this).execute();
	}

	private void initView() {
		linear_home = (LinearLayout) findViewById(R.id.linear_home);
		bottom_r0 = (RelativeLayout) findViewById(R.id.bottom_r0);
		bottom_r1 = (RelativeLayout) findViewById(R.id.bottom_r1);
		bottom_r2 = (RelativeLayout) findViewById(R.id.bottom_r2);
		bottom_r3 = (RelativeLayout) findViewById(R.id.bottom_r3);
	}

	private void initSplashImg() {
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		GetSplashImg splash = new GetSplashImg();
		splash.getTemplete(this, this, metric.density, util).execute();
	}

	/**
	 * The index argument is not read. The home bar is shown, and the notice animation replays only
	 * if an announcement window was already created.
	 */
	public void OnPageSelect(int index) {
		linear_home.setVisibility(View.VISIBLE);
		if (this.notice != null) {
			this.notice.playAnimation();
		}
	}

	public InitPage0 getInit0() {
		return init0;
	}

	public InitPage1 getInit1() {
		return init1;
	}

	public InitPage2 getInit2() {
		return init2;
	}

	public InitPage3 getInit3() {
		return init3;
	}

	private void initInfo() {
		getSharkApplocation().getSharkEvent().sendEvent(SharkEvent.Event.Event_UpdateNotice);
	}

	/**
	 * The CheckNoticeUtil is created on the first announcement and reused afterwards. A null URL
	 * is passed as the text "null" because of the string concatenation.
	 */
	public void UpdateInfo(announcement Announcement) {
		if (this.notice == null) {
			notice = new CheckNoticeUtil(this);
		}
		notice.createWindow(Announcement.getTitle(), Announcement.getContent(), "" + Announcement.getUrl(),
				Announcement.getPublishTime());

		try {
			this.notice.playAnimation();
		} catch (Exception e) {
		}

	}

	/**
	 * Returns null both when no user is stored and when UserUtil throws.
	 */
	public user getLoginUser() {
		user u = null;
		try {
			UserUtil userutil = new UserUtil(this);
			u = userutil.getUser();
		} catch (Exception e) {
		}
		return u;
	}

	private void initclick() {
		mainclick = new MainOnClick(this);
	}

	private void initdata() {
		if (util == null)
			util = new BitmapCacheUtil(this);
	}

	private void initTab() {
		LayoutInflater layoutInflater = LayoutInflater.from(this);

		pag0 = layoutInflater.inflate(R.layout.layout_page0, null);
		pag1 = layoutInflater.inflate(R.layout.layout_page1, null);
		pag2 = layoutInflater.inflate(R.layout.layout_page2, null);
		pag2ed = layoutInflater.inflate(R.layout.layout_page2_logined, null);

		// root2 starts with the logged-out page. root3's body frame permanently holds the
		// logged-in page-3 layout.
		root2 = (FrameLayout) layoutInflater.inflate(R.layout.root, null);
		root3 = (LinearLayout) layoutInflater.inflate(R.layout.root3, null);
		root2.addView(pag2);
		FrameLayout f3 = (FrameLayout) root3.findViewById(R.id.body);
		View pag3logined = layoutInflater.inflate(R.layout.layout_page3_logined, null);
		f3.addView(pag3logined);

		FrameLayout t = (FrameLayout) findViewById(R.id.tabcontent);

		rootViewPager = (NoScollViewPager) t.findViewById(R.id.rootViewPager);
		initRootAdapter();
		OnPageSelect(0);
	}

	private void initRootAdapter() {
		List<View> list_view = new ArrayList<View>();
		list_view.add(pag0);
		list_view.add(pag1);
		list_view.add(root2);
		list_view.add(root3);
		rootAdapter = new MPagerAdapter(list_view);
		rootViewPager.setAdapter(rootAdapter);
	}

	public void init0() {
		if (init0 == null) {
			init0 = new InitPage0(this, pag0);
		}
		init0.startInit(getPool());
	}

	public void init1() {
		if (init1 == null) {
			init1 = new InitPage1(this, pag1);
		}

		init1.init1(getPool());
	}

	public void init2() {

		// isAlive prevents re-adding a view that is already shown. For example, if a user is
		// logged in and pag2ed is already the first child, only init2.init runs.
		if (getLoginUser() == null) {
			// 未登录
			if (!isAlive(root2, pag2)) {
				root2.removeAllViews();
				root2.addView(pag2);
			}
		} else {
			// 登录
			if (!isAlive(root2, pag2ed)) {
				root2.removeAllViews();
				root2.addView(pag2ed);
			}
			if (init2 == null) {
				init2 = new InitPage2(pag2ed);
			}
			init2.init(this);
		}

	}

	public void init3() {
		if (init3 == null) {
			init3 = new InitPage3(root3);
		}
		init3.init(this, getPool());

	}

	/**
	 * Checks only the first child, matching init2, which keeps at most one child in root2.
	 */
	private boolean isAlive(FrameLayout base, View v) {
		if (base.getChildCount() == 0)
			return false;
		if (base.getChildAt(0) == v)
			return true;
		return false;
	}

	@Override
	public void OnClick(View v) {
		try {
			if (mainclick == null)
				mainclick = new MainOnClick(this);
			mainclick.OnClick(v);
			// selectCard runs after the click handler for the same view, so a tab tap also
			// switches the card.
			mainclick.selectCard(v);
		} catch (Exception e) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			updateView();
		} catch (Exception e) {
		}
	}

	/**
	 * Each step has its own try, so a null mainclick, redPointManager or init0 (not yet created)
	 * does not stop the remaining steps.
	 */
	public void updateView() {
		try {
			switch (index) {
			case 0:
				mainclick.selectCard(bottom_r0);
				break;
			case 1:
				mainclick.selectCard(bottom_r1);
				break;
			case 2:
				mainclick.selectCard(bottom_r2);
				break;
			case 3:
				mainclick.selectCard(bottom_r3);
				break;
			}
		} catch (Exception e) {
		}
		try {
			redPointManager.refresh();
		} catch (Exception e) {
		}
		try {
			init0.getPagertop().setAutoChange(true);
		} catch (Exception e) {
		}

	}

	private long exitTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: a first press at time t shows the toast and sets exitTime to t. A second
			// press at t+1500 exits; a press at t+2500 shows the toast again instead.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				new WToast().makeText(getApplicationContext(), "再按一次退出程序", 1500).show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
				onFinish();
			}
			// The back key is always reported as handled here, so the default back behaviour never
			// runs.
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	private void onFinish() {
		try {
			((SharkApplocation) getApplication()).setDia(null).exit();
		} catch (Exception e) {
		}
	}

	/**
	 * Static, so it is shared by every MainActivity instance; onDestroy resets it to false.
	 */
	private static boolean first_look = false;

	public static void setFirst_look(boolean _first_look) {
		MainActivity.first_look = _first_look;
	}

	public static boolean isFirst_look() {
		return first_look;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		try {
			// Pauses the banner's automatic paging while hidden; updateView turns it back on at
			// resume.
			init0.getPagertop().setAutoChange(false);
		} catch (Exception e) {
		}
	}
	
	@Override
	protected void onDestroy() {
		first_look = false;
		try {
			getSharkApplocation().unregisterRecver();
		} catch (Exception e) {
		}
		try {
			init0.getPagertop().setAutoChange(false);
		} catch (Exception e) {
		}
		super.onDestroy();
	}
}
