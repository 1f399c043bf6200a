package com.calvavex.controller.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class IndicatorUtil {

	LinearLayout lay;
	int max;
	int drawableu;
	int drawabled;
	Context con;
	
	ArrayList<ImageView> lis;
	
	public IndicatorUtil(Context con,int size,int drawable_unse,int drawable_nunuse,LinearLayout lay) {
		this.lay=lay;
		this.max=size;
		this.drawableu=drawable_unse;
		this.drawabled=drawable_nunuse;
		this.con=con;
		init();
	}
	
	
	private void init() {
		lis=new ArrayList<ImageView>();
		for (int i = 0; i < max; i++) {
			ImageView im =new ImageView(con);
			im.setImageResource(drawabled);
			lis.add(im);
			lay.addView(im);
		}
	}
	
	public void focusto(int index) {
		if (index<lis.size()) {
			for (int i = 0; i < lis.size(); i++) {
				if (i==index) {
					lis.get(i).setImageResource(drawableu);
				}else {
					lis.get(i).setImageResource(drawabled);
				}
			}
		}
	}
	
	
}
