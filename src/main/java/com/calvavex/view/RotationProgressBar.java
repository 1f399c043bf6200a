/*
 * Draws one fixed white arc and spins the whole view with a view animation, so onDraw is the same
 * on every frame. Each start() builds a new rotation that replaces any running one, and stop()
 * clears it.
 */
package com.calvavex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * A refresh arc that spins around its centre between start() and stop().
 */
public class RotationProgressBar extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();

	public RotationProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.WHITE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The stroke is a tenth of the shorter side, and the oval is inset by it so the thick line
		// stays inside the view; a 100x100 view gives stroke 10 and an oval from 10 to 90.
		float stroke = Math.min(getWidth(), getHeight()) / 10f;
		paint.setStrokeWidth(stroke);
		oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
		// Starts at the top (-90 degrees) and sweeps 300 degrees clockwise, which leaves a
		// 60-degree gap that shows the turning.
		canvas.drawArc(oval, -90, 300, false, paint);
	}

	public void start() {
		// Pivots on the view's own centre, makes one turn per second at constant speed, and
		// repeats until the animation is cleared.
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
