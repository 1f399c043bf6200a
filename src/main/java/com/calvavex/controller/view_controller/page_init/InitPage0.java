/*
 * Drives the first page: startInit looks up views and adapters, sets pull-to-refresh, loads the
 * home products and then loads the banner carousel. Home data comes synchronously from
 * getHomeFromSystem when it returns a value, otherwise from an asynchronous GetHome request; a
 * successful result fills the bottom pager and toggles the empty notice, while failure shows the
 * link-error notice. Pulling down repeats the same home request. Null checks in initView keep
 * repeated startInit calls from recreating the pagers, adapters and top dots.
 */
package com.calvavex.controller.view_controller.page_init;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvavex.controller.view_controller.adapter.BannerAdapter;
import com.calvavex.controller.view_controller.adapter.BottomAdapter;
import com.calvavex.model.entity.Home;
import com.calvavex.model.entity.banner;
import com.calvavex.model.entity.table.Carousel;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.GetAnnouncementSize;
import com.calvavex.model.runnable.templete.GetBanner;
import com.calvavex.model.runnable.templete.GetHome;
import com.calvavex.shark.R;
import com.calvavex.view.PointView;
import com.calvavex.view.PointViewBlack;
import com.calvavex.view.PullToRefreshLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.HttpUtils;

import cry.view.LoopViewPager;
import cry.view.OnItemSelectedListener;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class InitPage0 {
	public BannerAdapter Adapter__banner_top;
	public BottomAdapter Adapter__banner_content;
	public PullToRefreshLayout layout;
	public LoopViewPager pagertop;
	public ViewPager pagercontent;
	public PointView povtop;
	public PointViewBlack povButtom;
	/**
	 * Shown only when the bottom adapter reports at least one item.
	 */
	public LinearLayout pointlayout = null;// 滚动条 点
	ImageView imageView_data_null;
	TextView text_data_null;
	/**
	 * The same request object serves the first load and every pull-down refresh.
	 */
	GetHome get = new GetHome();
	List<banner> listb = null;
	public LoopViewPager getPagertop() {
		return pagertop;
	}
	TextView text_system_message;
	/**
	 * Order matters: initView sets layout and pagercontent, which initAdapter and the home
	 * callbacks use.
	 */
	public void startInit(ThreadPoolExecutor pool) {
		initView(pool);
		initAdapter(pool);
		OnRequest(con, pool, get);
		getViewPager();
	}
	/**
	 * 初始化一些组件
	 */
	public InitPage0(Activity con, View pag0) {
		// Only the dots layout is looked up here; the other views are found in initView.
		this.pag0 = pag0;
		this.con = con;
		httpUtils = new HttpUtils();
		pointlayout = (LinearLayout) pag0.findViewById(R.id.line_buttom);
	}
	// 第一屏 得到轮播图
	private void getViewPager() {
		// The banner request runs asynchronously; its error callback does nothing, so the top
		// pager keeps whatever list it had.
		new GetBanner().getTemplete(con,new RunnableInteface<Carousel>() {
			@Override
			public void getData(Carousel info) {
				getViewPagerLBDataJson(info);
			}
			@Override
			public void error() {
			}
		}).execute();
	}
	/**
	 * 轮播图 json
	 * 
	 * @param result
	 */
	private void getViewPagerLBDataJson(Carousel result) {
		// Each step has its own try: a null result leaves listb as before, and a null listb throws
		// at size() after auto-change is already on, leaving the dot count unchanged.
		try {
			listb = result.data;
		} catch (Exception e) {
		}

		try {
			pagertop.setList(Adapter__banner_top.getList(listb));
		} catch (Exception e) {
		}
		try {
			pagertop.setAutoChange(true);
			povtop.setLength(listb.size());
		} catch (Exception e) {
		}
	}
	public Activity con;
	private void initView(ThreadPoolExecutor pool) {
		layout = (PullToRefreshLayout) pag0.findViewById(R.id.pulllayou);
		
		text_system_message =  (TextView) pag0.findViewById(R.id.text_system_message);
		// On repeat calls the existing pagers, adapters and top dots are reused, while layout, the
		// message view and the empty-state views are looked up again each time.
		if (pagertop == null) {
			pagertop = (LoopViewPager) pag0.findViewById(R.id.viewPager_top);
			Adapter__banner_top = new BannerAdapter(con);
		}
		if (pagercontent == null) {
			pagercontent = (ViewPager) pag0.findViewById(R.id.viewPager_content);
			Adapter__banner_content = new BottomAdapter(con);
			pagercontent.setAdapter(Adapter__banner_content);
		}
		if (povtop == null) {
			povtop = new PointView(con, (LinearLayout) pag0.findViewById(R.id.line_top), 0);
			// Moves the top dot focus to the selected banner index.
			pagertop.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void selected(int item, View view) {
					try {
						povtop.setFocus(item);
					} catch (Exception e) {
					}
				}
			});
		}
		// Empty-state views start hidden; Type_haveHomeData or Type_linkError shows them later.
		imageView_data_null = (ImageView) layout.findViewById(R.id.imageView_data_null);
		text_data_null = (TextView) layout.findViewById(R.id.text_data_null);
		text_data_null.setVisibility(View.GONE);
		imageView_data_null.setVisibility(View.GONE);
	}
	HttpUtils httpUtils;
	public View pag0;
	/**
	 * A non-null stored home is shown without a network request; otherwise a null result or a
	 * request error both lead to the link-error notice. The announcement count request runs on
	 * every call in either case.
	 */
	private void OnRequest(Context con, final ThreadPoolExecutor pool, GetHome get) {
		Home home = get.getHomeFromSystem(con);
		if (null != home) {
			Type_haveHomeData(home);
		} else {
			/*
			 * 如果首页数据为空 重新获取
			 */
		   get.getTemplete(con,new RunnableInteface<Home>() {
			@Override
			public void getData(Home home) {
				if (null != home) {
					Type_haveHomeData(home);
				} else {
					Type_linkError();
				}
			}
			
			@Override
			public void error() {
				Type_linkError();
			}
		}
	).execute();
		}
		
		new GetAnnouncementSize().getTemplete(con, text_system_message).execute();
	}

	private void initAdapter(final ThreadPoolExecutor pool) {
		if (Adapter__banner_content == null || povButtom == null) {
			pagercontent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int arg0) {
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
				}

				@Override
				public void onPageScrollStateChanged(int arg0) {

				}
			});
		}
		// Pull-down reruns the home request; pull-up does nothing.
		layout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<LinearLayout>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<LinearLayout> refreshView) {
				OnRequest(con, pool, get);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<LinearLayout> refreshView) {
			}
		});
	}
   
	/**
	 * 如果存在首页数据
	 * 
	 * @param home
	 */
	private void Type_haveHomeData(Home home) {
		// An unsuccessful home, or any exception such as a null home, switches to the link-error
		// notice and stops here.
		try {
			if (!home.isSuccess()) {
				throw new Exception();
			}
		} catch (Exception e) {
			Type_linkError();
			return;
		}
		try {
			// Refresh completes before the list is set, so the spinner stops even if the later
			// steps throw.
			layout.onRefreshComplete();
			// A null banner list is passed; setAdapter ignores its banner argument.
			List<banner> listb = null;
			List<Home.DataEntity.ItemsEntity> listp = home.getData().getItems();
			setAdapter(listb, listp);
			// No product shows the empty-product notice; products hide it again.
			if (listp.size() < 1) {
				text_data_null.setVisibility(View.VISIBLE);
				text_data_null.setText(con.getResources().getString(R.string.null_product));
				imageView_data_null.setVisibility(View.VISIBLE);
				imageView_data_null.setImageResource(R.drawable.image_null_product);
			} else {
				text_data_null.setVisibility(View.GONE);
				imageView_data_null.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}

	}

	/**
	 * 连接失败之后,显示
	 */
	private void Type_linkError() {
		// Shows the same image as the empty-product notice but with the link-error text; the
		// product pager keeps its current list.
		layout.onRefreshComplete();
		text_data_null.setVisibility(View.VISIBLE);
		imageView_data_null.setVisibility(View.VISIBLE);
		imageView_data_null.setImageResource(R.drawable.image_null_product);
		text_data_null.setText(con.getResources().getString(R.string.link_error));
	}
	/**
	 * The list is set, then the adapter is set on the pager again so the ViewPager rebuilds its
	 * pages; the dots are shown only when the count is above zero.
	 */
	private void setAdapter(List<banner> listb, List<Home.DataEntity.ItemsEntity> listp) {
		try {
			Adapter__banner_content.setList(listp);
		} catch (Exception e) {
		}
		try {
			pagercontent.setAdapter(Adapter__banner_content);
		} catch (Exception e) {
		}

		try {
			// 设置点
			if (Adapter__banner_content.getCount() > 0) {
				pointlayout.setVisibility(View.VISIBLE);
			} else {
				pointlayout.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
	}
}
