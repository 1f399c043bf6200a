/*
 * Builds a two-tab red-envelope screen: a ViewPager holding the views of two page controllers, and
 * a RadioGroup whose buttons switch between them. init1 creates both pages and wires the pager
 * once, then loads the tab in focus. A swipe updates focus and calls onSelect, which reloads that
 * page and checks the matching radio button. The button's listener then moves the pager and
 * recolors both buttons.
 */
package com.calvavex.controller.view_controller.page_init;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calvavex.controller.view_controller.adapter.MPagerAdapter;
import com.calvavex.shark.R;
import com.calvavex.shark.activity.RedEnvelopeActivity;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

public class InitPage_red_envelope{
	ViewPager pager=null;
	RedEnvelopeActivity con;
	PageInit_RedEnvelope1 pageView1=null;
	PageInit_RedEnvelope0 pageView0=null;
	RadioGroup controll;
	public InitPage_red_envelope(RedEnvelopeActivity con,View pag1){
		super();
		this.pag1=pag1;
		this.con=con;
	}
	View pag1;
	/**
	 * Index of the last selected page, 0 at start. init1 reloads this page, so after a swipe to
	 * page 1 a later init1 call reloads pageView1.
	 */
	int focus=0;
	public int getFocus(){
		return focus;
	}
	public void init1(final ThreadPoolExecutor pool){
		// Both page controllers are built once and reused on later init1 calls, sharing the given
		// pool.
		if (pageView0==null) {
			pageView0=new PageInit_RedEnvelope0(con, LayoutInflater.from(con).inflate(R.layout.layout_page_redenvelope_1, null),pool);
		}
		if (pageView1==null) {
			pageView1=new PageInit_RedEnvelope1(con, LayoutInflater.from(con).inflate(R.layout.layout_page_redenvelope_2, null),pool);
		}
		// The listeners and adapter are attached only on the first call, and later calls just
		// reload the focused page.
		if (pager==null) {
			pager=(ViewPager)pag1.findViewById(R.id.pager);
			controll=(RadioGroup)pag1.findViewById(com.norlario.R.id.group);
			controll.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					switch (checkedId) {
					// The checked button turns white and the other button gets 0xFFF85630.
					case R.id.button_left:{
						try {
							pager.setCurrentItem(0);
						} catch (Exception E) {
							
						}
						((RadioButton)controll.findViewById(R.id.button_left)).setTextColor(Color.WHITE);
						((RadioButton)controll.findViewById(R.id.button_right)).setTextColor(0xFFF85630);
						break;
					}
						
					case R.id.button_right:{
						try {
							pager.setCurrentItem(1);
						} catch (Exception E) {
						
						}
						((RadioButton)controll.findViewById(R.id.button_left)).setTextColor(0xFFF85630);
						((RadioButton)controll.findViewById(R.id.button_right)).setTextColor(Color.WHITE);
						break;
					}
						
					default:
						break;
					}
				}
			});
			
			 // The list order fixes the page indices, with 0 for pageView0 and 1 for pageView1,
			 // which is the order onSelect and the radio buttons expect.
			 ArrayList<View> arr = new ArrayList<View>();
			 arr.add(pageView0.getView());
			 arr.add(pageView1.getView());
			 MPagerAdapter ada = new MPagerAdapter(arr);
			 pager.setAdapter(ada);
			 ViewPager.OnPageChangeListener onp = new ViewPager.OnPageChangeListener() {
				
				@Override
				public void onPageSelected(int position) {
					focus=position;
					onSelect(position, pool);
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
		onSelect(focus, pool);
	}
	
	/**
	 * Reloads the page at index and checks its radio button, and the check listener then moves the
	 * pager there. Any index other than 0 or 1 does nothing.
	 */
	public void onSelect(int index,ThreadPoolExecutor pool){
	switch (index) {
		case 0:
			pageView0.onRequestData();
			controll.check(R.id.button_left);
			break;
		case 1:
			pageView1.onRequestData();
			controll.check(R.id.button_right);
			break;
		default:
			break;
		}
	}
	public PageInit_RedEnvelope0 getPageView0() {
		return pageView0;
	}

}
