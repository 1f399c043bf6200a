package com.calvavex.controller;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.calvavex.view.WaveView;

import java.util.ArrayList;
import java.util.List;

/**
 * Animates a WaveView: the waves keep moving sideways while the water rises to my_height.
 */
public class WaveHelper {
	private WaveView waveView;
	/** Water level to rise to, from 0 to 1. */
	private float my_height = 0.5f;
	private AnimatorSet animatorSet;

	public WaveHelper(WaveView waveView) {
		this.waveView = waveView;
	}

	public void setMy_height(float my_height) {
		this.my_height = my_height;
	}

	/**
	 * Builds the animators for the current my_height. A set built before is cancelled.
	 */
	public void initAnimation() {
		if (animatorSet != null)
			animatorSet.cancel();
		List<Animator> animators = new ArrayList<Animator>();

		ObjectAnimator shift = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
		shift.setRepeatCount(ValueAnimator.INFINITE);
		shift.setDuration(1000);
		shift.setInterpolator(new LinearInterpolator());
		animators.add(shift);

		ObjectAnimator level = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", 0f, my_height);
		level.setDuration(1000);
		level.setInterpolator(new DecelerateInterpolator());
		animators.add(level);

		animatorSet = new AnimatorSet();
		animatorSet.playTogether(animators);
	}

	public void start() {
		waveView.setShowWave(true);
		animatorSet.start();
	}
}
