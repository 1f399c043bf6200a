/*
 * Shows up to three guarantee tags from a list of strings: the first N tag layouts become visible
 * and receive the texts, and the rest are hidden. Any exception, such as one from a null list, is
 * swallowed and leaves the views as they were.
 */
package com.calvavex.controller.view_controller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class Control_guarantee {
	
	LinearLayout tag1;
	LinearLayout tag2;
	LinearLayout tag3;
	TextView tag1_txt;
	TextView tag2_txt;
	TextView tag3_txt;
	
	public Control_guarantee(LinearLayout tag1,LinearLayout tag2,LinearLayout tag3,TextView tag1_txt,TextView tag2_txt,TextView tag3_txt){
		this.tag1 = tag1;
		this.tag2 = tag2;
		this.tag3 = tag3;
		this.tag1_txt = tag1_txt;
		this.tag2_txt = tag2_txt;
		this.tag3_txt = tag3_txt;
	}
	
	public void control(List<String> arr){

		try{
			int size = arr.size();
			// When a three-item list has the literal checked here as its third entry, that entry
			// is dropped and only two tags show.
			if(size==3){
				try{
					if(arr.get(2).equals("每月赎回")){
						size = 2;
					}
				}catch(Exception e){
				}
			}
			
			// Sizes other than 1 to 3 match no case, so an empty or longer list leaves every tag
			// unchanged.
			switch(size){
			case 1:
				tag1.setVisibility(View.VISIBLE);
				tag2.setVisibility(View.GONE);
				tag3.setVisibility(View.GONE);
				tag1_txt.setText(arr.get(0));
				break;
			case 2:
				tag1.setVisibility(View.VISIBLE);
				tag2.setVisibility(View.VISIBLE);
				tag3.setVisibility(View.GONE);
				tag1_txt.setText(arr.get(0));
				tag2_txt.setText(arr.get(1));
				break;
				
			case 3:
				tag1.setVisibility(View.VISIBLE);
				tag2.setVisibility(View.VISIBLE);
				tag3.setVisibility(View.VISIBLE);
				tag1_txt.setText(arr.get(0));
				tag2_txt.setText(arr.get(1));
				tag3_txt.setText(arr.get(2));
				break;
			}
		}catch(Exception e){
		}
	}
	
}
