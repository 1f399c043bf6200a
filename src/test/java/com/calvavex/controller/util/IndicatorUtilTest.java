package com.calvavex.controller.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IndicatorUtilTest {

	@Test
	public void theLayoutShowsOneIndicatorAPageWithTheFocusedOneMarked() {
		LinearLayout lay = new LinearLayout(RuntimeEnvironment.getApplication());
		new IndicatorUtil(lay.getContext(), 3, android.R.drawable.star_on, android.R.drawable.star_off, lay).focusto(1);
		assertEquals(3, lay.getChildCount());
		assertEquals(android.R.drawable.star_on, shadowOf(((ImageView) lay.getChildAt(1)).getDrawable()).getCreatedFromResId());
	}
}
