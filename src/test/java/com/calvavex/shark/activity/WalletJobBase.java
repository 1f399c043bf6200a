package com.calvavex.shark.activity;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.calvavex.shark.StandInTest;

import org.robolectric.shadows.ShadowDialog;

import kankan.wheel.widget.WheelView;

/** Helpers of the bank card, red envelope, points and purchase job tests. */
abstract class WalletJobBase extends StandInTest {

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** A finger dragged over the view from fromY to toY and lifted (a pull gesture). */
	static void drag(View v, float fromY, float toY) {
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		float[] ys = { fromY, (fromY + toY) / 2, toY, toY };
		for (int i = 0; i < actions.length; i++) {
			v.dispatchTouchEvent(MotionEvent.obtain(0, i * 100L, actions[i], 10, ys[i], 0));
		}
	}

	/** Turns the wheel on to its next row by a slow drag, as a finger picks a row. */
	static void nextRow(WheelView w) {
		waitUntil("the wheel laid out", () -> w.getHeight() > 0);
		float y = w.getHeight() / 2f, row = w.getHeight() / 4f;
		for (float[] e : new float[][] { { MotionEvent.ACTION_DOWN, y }, { MotionEvent.ACTION_MOVE, y - row },
				{ MotionEvent.ACTION_UP, y - row } }) {
			w.dispatchTouchEvent(MotionEvent.obtain(0, (long) (e[1] * 100), (int) e[0], 10, e[1], 0));
		}
	}
}
