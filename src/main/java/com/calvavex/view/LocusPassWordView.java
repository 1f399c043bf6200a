package com.calvavex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calvavex.controller.util.LocusPassWordManagerUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 gesture pad. The user draws through the points; on lifting the finger the listener gets the
 * pattern. Points are numbered 0-8 row by row, and the pattern is the string of their digits in
 * drawing order, e.g. "0125". The stored pattern lives in LocusPassWordManagerUtil, like the rest
 * of the gesture lock state.
 */
public class LocusPassWordView extends View {

	public interface OnCompleteListener {
		/**
		 * password is the pattern to store or verify, links the digits of the points in drawing
		 * order (its length is the number of points).
		 */
		void onComplete(String password, String links);
	}

	private static final int COLOR_NORMAL = 0xFFCCCCCC;
	private static final int COLOR_SELECTED = 0xFFF85630;
	private static final int COLOR_ERROR = 0xFFF22A2A;
	/** How long an error mark stays before the pad clears itself. */
	private static final long ERROR_TIME = 1000;

	private final float[] cx = new float[9];
	private final float[] cy = new float[9];
	private float radius;
	private final List<Integer> selected = new ArrayList<Integer>();
	private float touchX, touchY;
	private boolean drawing = false;
	private boolean error = false;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnCompleteListener onCompleteListener;

	private final Runnable clearTask = new Runnable() {
		@Override
		public void run() {
			clearPassword();
		}
	};

	public LocusPassWordView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
		this.onCompleteListener = onCompleteListener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		float cell = Math.min(w, h) / 3f;
		float left = (w - cell * 3) / 2, top = (h - cell * 3) / 2;
		for (int i = 0; i < 9; i++) {
			cx[i] = left + cell * (i % 3 + 0.5f);
			cy[i] = top + cell * (i / 3 + 0.5f);
		}
		radius = cell * 0.3f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int color = error ? COLOR_ERROR : COLOR_SELECTED;
		paint.setStrokeWidth(radius / 8);
		paint.setColor(color);
		for (int i = 1; i < selected.size(); i++) {
			int a = selected.get(i - 1), b = selected.get(i);
			canvas.drawLine(cx[a], cy[a], cx[b], cy[b], paint);
		}
		if (drawing && !selected.isEmpty()) {
			int last = selected.get(selected.size() - 1);
			canvas.drawLine(cx[last], cy[last], touchX, touchY, paint);
		}
		for (int i = 0; i < 9; i++) {
			boolean on = selected.contains(i);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(on ? color : COLOR_NORMAL);
			canvas.drawCircle(cx[i], cy[i], radius, paint);
			if (on) {
				paint.setStyle(Paint.Style.FILL);
				canvas.drawCircle(cx[i], cy[i], radius / 3, paint);
			}
		}
		paint.setStyle(Paint.Style.STROKE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		touchX = event.getX();
		touchY = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			clearPassword();
			drawing = true;
			hit();
			break;
		case MotionEvent.ACTION_MOVE:
			if (drawing)
				hit();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!drawing)
				break;
			drawing = false;
			invalidate();
			if (event.getAction() == MotionEvent.ACTION_UP && !selected.isEmpty() && onCompleteListener != null) {
				StringBuilder links = new StringBuilder();
				for (int p : selected)
					links.append(p);
				onCompleteListener.onComplete(links.toString(), links.toString());
			}
			break;
		}
		return true;
	}

	/**
	 * Adds the point under the finger, each point at most once.
	 */
	private void hit() {
		for (int i = 0; i < 9; i++) {
			float dx = touchX - cx[i], dy = touchY - cy[i];
			if (dx * dx + dy * dy <= radius * radius * 1.5f && !selected.contains(i)) {
				selected.add(i);
				break;
			}
		}
		invalidate();
	}

	/**
	 * Shows the drawn pattern in the error colour, then clears the pad.
	 */
	public void markError() {
		error = true;
		invalidate();
		removeCallbacks(clearTask);
		postDelayed(clearTask, ERROR_TIME);
	}

	public void clearPassword() {
		removeCallbacks(clearTask);
		selected.clear();
		error = false;
		invalidate();
	}

	/**
	 * Stores password as the user's gesture pattern.
	 */
	public void resetPassWord(String password) {
		new LocusPassWordManagerUtil(getContext()).resetPassWord(password);
	}

	/**
	 * True when password equals the stored pattern.
	 */
	public boolean verifyPassword(String password) {
		return password != null && password.equals(new LocusPassWordManagerUtil(getContext()).getPassword());
	}

	public void onDestroy() {
		removeCallbacks(clearTask);
		onCompleteListener = null;
	}
}
