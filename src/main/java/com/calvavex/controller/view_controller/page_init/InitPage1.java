/*
 * Builds the second page once and then refreshes it on each init1 call. The first call finds the
 * spinner and creates a Page1_PageView0 whose StartRequest and CompleteRequest also start and stop
 * it. It also builds a one-page ViewPager and a Control_Page2 scrollbar whose setFocus moves that
 * pager. Every init1 call and every page selection runs onSelect, which requests data and focuses
 * index 0; getListView and onRequestData delegate to pageView0, so init1 must run before them.
 */
package com.calvavex.controller.view_controller.page_init;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.calvavex.controller.view_controller.Control_Page2;
import com.calvavex.controller.view_controller.adapter.MPagerAdapter;
import com.calvavex.shark.R;
import com.calvavex.view.RotationProgressBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

public class InitPage1 {
	View pag1;
	Activity con;
	Control_Page2 controll;
	ViewPager pager = null;
	RotationProgressBar progressBar_refresh = null;
	Page1_PageView0 pageView0 = null;

	public InitPage1(Activity con, View pag1) {
		this.pag1 = pag1;

		this.con = con;
	}
	
	public void init1(final ThreadPoolExecutor pool){
		if (progressBar_refresh == null) {
			progressBar_refresh =(RotationProgressBar) pag1.findViewById(R.id.progress_refresh);
		}
		// 初始化组件
		if (pageView0 == null) {
			// Spinner calls are wrapped in try so a missing progress view does not stop the base
			// request handling that follows in super.
			pageView0 = new Page1_PageView0(con, LayoutInflater.from(con)
					.inflate(R.layout.layout_page1_1, null), pool) {
				@Override
				protected void CompleteRequest() {
					try {
						progressBar_refresh.stop();
					} catch (Exception e) {
					}
					super.CompleteRequest();
				}

				@Override
				protected void StartRequest() {
					try {
						progressBar_refresh.start();
					} catch (Exception e) {
					}
					super.StartRequest();
				}
			};
		}

		if (pager == null) {
			pager = (ViewPager) pag1.findViewById(R.id.pager);
			controll = new Control_Page2(con, (RelativeLayout) pag1
					.findViewById(R.id.scrollbar)) {
				@Override
				public void setFocus(int index) {
					// Only indices 0 and 1 move the pager; any index still reaches the base
					// setFocus.
					switch (index) {
					case 0:
						try {
							pager.setCurrentItem(0);
						} catch (Exception e) {
						}
						break;
					case 1:
						try {
							pager.setCurrentItem(1);
						} catch (Exception e) {
						}
						break;
					}
					super.setFocus(index);
				}
			};
			// The adapter holds just pageView0's view, so the pager has a single page.
			ArrayList<View> arr = new ArrayList<View>();
			arr.add(pageView0.getView());
			MPagerAdapter ada = new MPagerAdapter(arr);
			pager.setAdapter(ada);
			ViewPager.OnPageChangeListener onp = new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int arg0) {
					onSelect(pool);
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
				}

				@Override
				public void onPageScrollStateChanged(int arg0) {
				}
			};
			pager.setOnPageChangeListener(onp);
		}

		// Runs on every init1 call, including the first, so data is requested each time the page
		// is initialized.
		onSelect(pool);
	}
	
	public void onSelect(ThreadPoolExecutor pool){
		pageView0.onRequestData();
		controll.setFocus(0);
	}

	public PullToRefreshListView getListView() {
		return pageView0.getPull();
	}

	public void onRequestData() {
		pageView0.checkUpdatenow(true);
	}

}
