package com.calvavex.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar that slides from its current progress to a new one.
 */
public class AnimationProgressBar extends ProgressBar {
	private ObjectAnimator animator;

	public AnimationProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.progressBarStyleHorizontal);
	}

	/**
	 * Progress from 0 to 100.
	 */
	public void setAnimationSetProgress(int progress) {
		if (animator != null)
			animator.cancel();
		animator = ObjectAnimator.ofInt(this, "progress", getProgress(), progress);
		animator.setDuration(300);
		animator.start();
	}
}
