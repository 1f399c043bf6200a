/*
 * Builds a row of size ImageViews in the given layout, all showing normalDrawable. focusto then
 * marks one of them with focusedDrawable.
 */
package com.calvavex.controller.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class IndicatorUtil {

	LinearLayout lay;
	int max;
	int focusedDrawable;
	int normalDrawable;
	Context con;
	
	ArrayList<ImageView> lis;
	
	public IndicatorUtil(Context con,int size,int focusedDrawable,int normalDrawable,LinearLayout lay) {
		this.lay=lay;
		this.max=size;
		this.focusedDrawable=focusedDrawable;
		this.normalDrawable=normalDrawable;
		this.con=con;
		init();
	}
	
	
	private void init() {
		lis=new ArrayList<ImageView>();
		for (int i = 0; i < max; i++) {
			ImageView im =new ImageView(con);
			im.setImageResource(normalDrawable);
			lis.add(im);
			lay.addView(im);
		}
	}
	
	public void focusto(int index) {
		// An index at or past the count is ignored and leaves the previous focus. A negative index
		// passes this check but matches no view, so every view shows normalDrawable.
		if (index<lis.size()) {
			for (int i = 0; i < lis.size(); i++) {
				if (i==index) {
					lis.get(i).setImageResource(focusedDrawable);
				}else {
					lis.get(i).setImageResource(normalDrawable);
				}
			}
		}
	}
	
	
}
