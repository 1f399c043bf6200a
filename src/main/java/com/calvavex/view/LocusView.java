/*
 * Each index in imgs matches one digit, so the order of the adds in init decides which image a
 * digit lights. setFocus stores the string and repaints all nine images, using the focus image for
 * digits present and the default image for the rest.
 */
package com.calvavex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvavex.shark.R;

import java.util.ArrayList;

/**
 * Nine-point locus indicator; points contained in the focus string are highlighted.
 */
public class LocusView extends LinearLayout {

	/**
	 * Only whether digits 0 to 8 appear matters; order, repeats and other characters are ignored.
	 * For example, "3303" and "03" light the same cells, 0 and 3.
	 */
	String focus = "";
	private ArrayList<ImageView> imgs = new ArrayList<ImageView>();
	
	public LocusView(Context context) {
		super(context);
		init(context);
	}

	public LocusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LocusView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// A failed inflate leaves imgs short, and a missing id adds a null entry. Either way, a
		// later setFocus fails inside invate, and the failure is only printed.
		try {
		View v = LayoutInflater.from(context).inflate(R.layout.locus_view, null);
		addView(v);
		imgs.add((ImageView)v.findViewById(R.id.p0));
		imgs.add((ImageView)v.findViewById(R.id.p1));
		imgs.add((ImageView)v.findViewById(R.id.p2));
		imgs.add((ImageView)v.findViewById(R.id.p3));
		imgs.add((ImageView)v.findViewById(R.id.p4));
		imgs.add((ImageView)v.findViewById(R.id.p5));
		imgs.add((ImageView)v.findViewById(R.id.p6));
		imgs.add((ImageView)v.findViewById(R.id.p7));
		imgs.add((ImageView)v.findViewById(R.id.p8));		
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public String getFocus() {
		return focus;
	}
	
	public void setFocus(String focus) {
		this.focus = focus;
		try {
		invate();
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private void invate() throws Exception{
		// A null focus is stored back as empty, so getFocus then returns "" and every cell shows
		// the default image.
		if (focus == null) focus = "";
		for (int i=0; i<9; i++) {
			if (focus.indexOf(i + "")!= -1) {
				imgs.get(i).setImageResource(R.drawable.locus_focus);
			} else {
				imgs.get(i).setImageResource(R.drawable.locus_default);
			}
		}
	}
}
