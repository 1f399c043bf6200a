/*
 * Drives a two-tab header: tapping either tab recolours the two labels and slides the scroll
 * indicator under the chosen tab with a 600 ms decelerating animation. The constructor finds the
 * views inside the given scrollbar layout and reads the colours and the indicator width. It then
 * splits the screen width into Count*2 equal slices and selects tab 0. setFocus is public, so
 * callers can also move the indicator directly.
 */
package com.calvavex.controller.view_controller;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvavex.shark.R;

public class Control_Page2 {
	
	Context con;
	ViewPager pager;
	RelativeLayout scrollbar;
	
	public Control_Page2(Activity con ,RelativeLayout scrollbar){
		this.scrollbar =scrollbar;
		this.pager = pager;
		scroll =(TextView)scrollbar.findViewById(R.id.scroll);
		scroll1 =(RelativeLayout)scrollbar.findViewById(R.id.scroll1);
		scroll2 =(RelativeLayout)scrollbar.findViewById(R.id.scroll2);
		scroll_txt1=(TextView)scrollbar.findViewById(R.id.scroll_txt1);
		scroll_txt2=(TextView)scrollbar.findViewById(R.id.scroll_txt2);
        this.con = con;
        this.color_true= con.getResources().getColor(R.color.c6f40);
        this.color_default= con.getResources().getColor(R.color.c50);
        this.scrollwidth = con.getResources().getDimension(R.dimen.scrollbar);
   	   	Display mDisplay = con.getWindowManager().getDefaultDisplay();
        // Count is already 2 here because field initializers run before the constructor body, so
        // each slice is a quarter of the screen; a 1080 px display gives width 270, with tab
        // centres at 270 and 810.
        width = (mDisplay.getWidth()/(this.Count*2));
        
        setClick();
        // Selects the first tab so labels and indicator agree before any tap.
        setFocus(0);
	}
	
	private void  setClick(){
		
		View.OnClickListener cli = new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				switch(v.getId()){
				case R.id.scroll1:
					setFocus(0);
					break;
				case R.id.scroll2:
					setFocus(1);
					break;
				}
			}
		};
			
		scroll1.setOnClickListener(cli);
		scroll2.setOnClickListener(cli);
		
		
	}
	TextView scroll;
	RelativeLayout scroll1;
	RelativeLayout scroll2;
	TextView scroll_txt1;
	TextView scroll_txt2;
	int index = 0;
	float scrollwidth=0;
	public void setFocus(int index){
		this.index =index;
		if(index==0){
			scroll_txt1.setTextColor(this.color_true);
			scroll_txt2.setTextColor(this.color_default);
			// Centres the indicator on the first slice: x = width minus half the indicator width,
			// e.g. 270 - 40/2 = 250 for a 40 px indicator.
			ObjectAnimator ani =ObjectAnimator.ofFloat(scroll, "x", new float[] { this.width-scrollwidth/2});
			ani.setInterpolator(new DecelerateInterpolator());
			// setFrameDelay is static, so the 3 ms frame delay applies to every animator in the
			// process, not only this one.
			ObjectAnimator.setFrameDelay(3);
			ani.setDuration(600).start();
		}else{
			scroll_txt2.setTextColor(this.color_true);
			scroll_txt1.setTextColor(this.color_default);
			// The second tab centre is three slices in, e.g. 3*270 - 20 = 790.
			ObjectAnimator ani =ObjectAnimator.ofFloat(scroll, "x", new float[] { 3*this.width-scrollwidth/2});
			ani.setInterpolator(new DecelerateInterpolator());
			ObjectAnimator.setFrameDelay(3);
			ani.setDuration(600).start();
		}
		
	}
	int Count = 2;
	int color_true;
	int color_default;
	float width = 0;
	
}
