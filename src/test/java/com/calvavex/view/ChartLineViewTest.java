package com.calvavex.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChartLineViewTest {

	private static MotionEvent down(float x) {
		return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0);
	}

	@Test
	public void chartInALayoutTakesTouchesAndRedrawsWithFewerValues() {
		LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
		ChartLineView chart = new ChartLineView(parent.getContext());
		parent.addView(chart);
		chart.onTouchEvent(down(120)); // before any values
		chart.init(Arrays.asList(1f, 2f, 3f));
		parent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		assertEquals(150, chart.getMeasuredWidth()); // 50 px a column
		chart.onTouchEvent(down(120)); // selects the third column
		chart.init(Arrays.asList(1f, 2f));
		chart.draw(new Canvas(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888)));
	}
}
