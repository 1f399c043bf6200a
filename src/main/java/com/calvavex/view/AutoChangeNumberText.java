/*
 * Number text view that counts from a start value to a target over animationTime milliseconds,
 * rewriting the text on every frame and finishing on the formatted target. Each AnimSetText call
 * cancels the animator held in valueAnimator first, so only the latest call drives the text.
 */
package com.calvavex.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import java.text.DecimalFormat;

public class AutoChangeNumberText extends AutoResizeTextView {

	ValueAnimator valueAnimator = null;
	/**
	 * Grouped thousands with exactly two decimals; for example 1234.5 is shown as 1,234.50 and 0.3
	 * as 0.30.
	 */
	DecimalFormat df = new DecimalFormat("###,##0.00");
	private long animationTime = 1000;

	public AutoChangeNumberText(Context context) {
		super(context);
	}

	public AutoChangeNumberText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoChangeNumberText(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setAnimationTime(long animationTime) {
		this.animationTime = animationTime;
	}
	public long getAnimationTime() {
		return this.animationTime;
	}
	/**
	 * When start equals the target, nothing is animated and the text keeps its current value. The
	 * end listener always writes the target with the grouped two-decimal format, even when format
	 * is false. Intermediate frames honour the flag.
	 */
	public void AnimSetText(float start, double to, final boolean format) {
		try {
			if (valueAnimator != null) {
				valueAnimator.cancel();
			}
		} catch (Exception e) {
		}
		if (start != to) {
			try {
				valueAnimator = ValueAnimator.ofFloat(start, (float) to);
				valueAnimator.setDuration(animationTime);
				valueAnimator
						.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
							@Override
							public void onAnimationUpdate(ValueAnimator animation) {

								try {
									float value = (Float) animation
											.getAnimatedValue();
									if (format) {
										setText(df.format(value));
									} else {
										// Unformatted frames use float's string form, so 12.5
										// appears as "12.5" during the animation.
										setText(value + "");
									}
								} catch (Exception e) {
								}
							}
						});

				valueAnimator.addListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {
					}

					@Override
					public void onAnimationEnd(Animator animation) {

						try {
							setText(df.format(to));
						} catch (Exception e) {
						}

					}

					@Override
					public void onAnimationCancel(Animator animation) {
					}

					@Override
					public void onAnimationRepeat(Animator animation) {
					}
				});

				valueAnimator.start();
			} catch (Exception e) {
			}
		}
	}
}
