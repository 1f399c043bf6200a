package com.calvavex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * An image that spins around its centre between start() and stop().
 */
public class RotationProgressBar extends ImageView {

	public RotationProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void start() {
		RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(1000);
		rotate.setRepeatCount(Animation.INFINITE);
		rotate.setInterpolator(new LinearInterpolator());
		startAnimation(rotate);
	}

	public void stop() {
		clearAnimation();
	}
}
