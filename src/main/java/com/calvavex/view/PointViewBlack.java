/*
 * Uses the same dot-row indicator as the plain version, but with a 6-pixel left margin and the
 * point1 drawables. Dots are rebuilt with ids that match their index. setFocus gives the selected
 * dot image_point1_d and every other dot image_point1_u.
 */
package com.calvavex.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvavex.shark.R;

public class PointViewBlack {
	LinearLayout lay;
	int length;
	Context con;
	public PointViewBlack(Context con,LinearLayout lay,int size){
		this.lay=lay;
		length=size;
		lay.removeAllViews();

		this.con = con;
		// Field initializers run before the constructor body, so this assignment replaces the
		// default of 10 declared below.
		point_width = con.getResources().getDimension(R.dimen.viewpage_point);
		for(int i=0;i<size;i++){
			ImageView img=new ImageView(con);
			img.setId(i);
			img.setImageResource(R.drawable.image_point1_u);
			LinearLayout.LayoutParams la = new LinearLayout.LayoutParams((int)point_width,(int)point_width);
			la.setMargins(6, 0, 0, 0);
			
			img.setLayoutParams(la);
			lay.addView(img);
		}
		
			setFocus(0);
	}
	private float point_width = 10;
	
	public void setLength(int length){
		this.length=length;
		lay.removeAllViews();
		for(int i=0;i<length;i++){
			ImageView img=new ImageView(con);
			img.setId(i);
			
			// When length is above zero, the setFocus(0) call at the end redraws every dot with
			// the point1 drawables, so this image is not the one left showing.
			img.setImageResource(R.drawable.image_point0_d);
			
			LinearLayout.LayoutParams la = new LinearLayout.LayoutParams((int)point_width,(int)point_width);
			la.setMargins(6, 0, 0, 0);

			
			img.setLayoutParams(la);
			lay.addView(img);
		}
		setFocus(0);
	}
	public void setFocus(int p){
		// With zero dots, or with p at or past length, nothing changes. A negative p leaves every
		// dot unselected.
		if(p<length){
			for(int i=0;i<length;i++){
				// Each lookup depends on the ids 0 to length-1 assigned when the dots were added.
				ImageView im=(ImageView)lay.findViewById(i);
				im.setImageResource(R.drawable.image_point1_u);
				if(i==p)
					im.setImageResource(R.drawable.image_point1_d);
			}
		}
	}
	public void setVisible(boolean v){
		if(v)
			lay.setVisibility(View.VISIBLE);
		else
			lay.setVisibility(View.GONE);
	}
}
