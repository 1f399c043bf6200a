/*
 * Builds a row of equally sized dot images inside a given LinearLayout and highlights one of them,
 * like a page indicator. The constructor and setLength both clear the layout, add one ImageView
 * per position with an id equal to its index, then call setFocus(0). setFocus finds each dot by
 * that id and swaps its drawable, so ids 0 to length-1 must stay unique within the layout.
 */
package com.calvavex.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvavex.shark.R;

public class PointView {
	LinearLayout lay;
	int length;
	private float point_width=10; 
	Context con;

	public PointView(Context con, LinearLayout lay, int size) {
		this.con = con;
		this.lay = lay;
		length = size;
		
		lay.removeAllViews();

		// The dimension comes back in pixels and is truncated to int below; for example, 10.7px
		// gives a 10px square dot.
		point_width = con.getResources().getDimension(R.dimen.viewpage_point);
		for (int i = 0; i < size; i++) {
			ImageView img = new ImageView(con);
			img.setId(i);

			img.setImageResource(R.drawable.image_point0_d);
			LinearLayout.LayoutParams la = new LinearLayout.LayoutParams((int) point_width,
					(int) point_width);
			// The 4-pixel left margin spaces the dots apart, including before the first one.
			la.setMargins(4, 0, 0, 0);

			img.setLayoutParams(la);
			lay.addView(img);
		}

		setFocus(0);
	}

	public void setLength(int length) {
		this.length = length;
		lay.removeAllViews();
		for (int i = 0; i < length; i++) {
			ImageView img = new ImageView(con);
			img.setId(i);

			img.setImageResource(R.drawable.image_point0_d);

			LinearLayout.LayoutParams la = new LinearLayout.LayoutParams((int) point_width,
					(int) point_width);
			la.setMargins(4, 0, 0, 0);

			img.setLayoutParams(la);
			lay.addView(img);
		}
		setFocus(0);
	}

	public void setFocus(int p) {
		// Positions at or beyond length are ignored, so with zero dots, or with p equal to length,
		// nothing changes. A negative p still runs the loop and leaves every dot unselected.
		if (p < length) {
			for (int i = 0; i < length; i++) {
				ImageView im = (ImageView) lay.findViewById(i);
				im.setImageResource(R.drawable.image_point0_d);
				if (i == p)
					im.setImageResource(R.drawable.image_point0_u);
			}
		}
	}

	public void setVisible(boolean v) {
		// GONE rather than INVISIBLE, so the row also gives up its space in the parent.
		if (v)
			lay.setVisibility(View.VISIBLE);
		else
			lay.setVisibility(View.GONE);
	}
}
