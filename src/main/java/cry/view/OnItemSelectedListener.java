package cry.view;

import android.view.View;

/**
 * Called by LoopViewPager with the real index (0..n-1) of the page that was selected and its view.
 */
public interface OnItemSelectedListener {
	void selected(int item, View view);
}
