/*
 * Maps a product status string to a label drawable on an ImageView, and tests whether a product's
 * status is HONOUR.
 */
package com.calvavex.controller.view_controller;

import android.view.View;
import android.widget.ImageView;

import com.calvavex.model.entity.Home;
import com.calvavex.model.entity.product.detels.product;
import com.calvavex.shark.R;

public class Control_Status {
	public static void control(Home.DataEntity.ItemsEntity product,ImageView v,boolean _final){
		String s ;
		
		if(_final){
			s=product.getStatus();
		}else{
			s= product.getStatus();
		}
		try{
			if(s.equals("PRESELL")){
				//pre
				v.setImageResource(R.drawable.product_label_yushou);
			}else if(s.equals("PUBLISHED")){
				//pub
				v.setImageResource(R.drawable.product_label_hot);
				// For PUBLISHED, a rookie value of 0 replaces the hot label with the xinshou
				// label.
				if(product.getRookie()==0){
					v.setImageResource(R.drawable.product_label_xinshou);
				}
			}else if(s.equals("EDITING")){
				v.setImageResource(R.drawable.product_label_done);
			}else if(s.equals("HONOUR")){
				v.setImageResource(R.drawable.product_label_honour);
			}else{
				// Unknown statuses hide the view; only a current product on sale shows it again below.
				v.setVisibility(View.GONE);
			}
		}catch(Exception e){}
		
		try{
			// Runs even if the first block threw. A CURRENT product with status ONSELL first falls
			// into the unknown branch and is hidden; here it is made visible again with the
			// newproduct label.
			if(product.getCategory().equals("CURRENT")){
				if(s.equals("ONSELL")){
					//current.onsell
					v.setVisibility(View.VISIBLE);
					v.setImageResource(R.drawable.product_label_newproduct);
				}
			}
		}catch(Exception e){}
	}

	/**
	 * Reads the final status when _final is true, otherwise the current status; a null status
	 * makes equals throw NullPointerException to the caller.
	 */
	public static boolean isHONHUR(product product,boolean _final){
		String s ;
		if(_final){
			s = product.getFinalStatus();
		}else{
			s= product.getStatus();
		}
		return s.equals("HONOUR");
		
	}

	
}
