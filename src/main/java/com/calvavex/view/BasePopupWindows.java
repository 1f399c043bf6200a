/*
 * Full-screen, focusable popup whose content is inflated from the given layout. Subclasses fill in
 * that view by overriding onCreate. Tapping the layout's pop_bg element dismisses the popup.
 */
package com.calvavex.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.calvavex.shark.R;

public class BasePopupWindows extends PopupWindow {

	public BasePopupWindows(Context mContext, int layout) {
		super();
		View view = View.inflate(mContext, layout, null);

		view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
		view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setContentView(view);
		this.update();
		// onCreate runs inside this constructor, before a subclass's own field initializers and
		// constructor body, so overrides must not depend on subclass fields.
		onCreate(view);
		// A layout without a RelativeLayout pop_bg is tolerated: the failed lookup or cast is
		// swallowed and no tap-to-dismiss is attached.
		try {
		RelativeLayout pop_bg = (RelativeLayout)view.findViewById(R.id.pop_bg);
		pop_bg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				BasePopupWindows.this.dismiss();
			}
		});
		}catch(Exception e) {}
	}
	
	protected void onCreate(View view) {}
}
