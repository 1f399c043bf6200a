package cry.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Endless banner pager over a list of views. Page p shows view p % n; near either end of its
 * pages it jumps back to the same view in the middle, so swiping never reaches an end. While auto
 * change is on it moves one page forward every 4 seconds. The listener gets the real index 0..n-1.
 */
public class LoopViewPager extends ViewPager {
	/** Rounds of the list on each side of the middle. */
	private static final int ROUNDS = 100;
	private List<View> list = new ArrayList<View>();
	private OnItemSelectedListener listener;

	private LoopHandler loop = new LoopHandler(4000) {
		@Override
		public void du() {
			if (list.size() > 1)
				setCurrentItem(getCurrentItem() + 1, true);
		}
	};

	public LoopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		addOnPageChangeListener(new SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				if (listener != null && list.size() > 0)
					listener.selected(position % list.size(), list.get(position % list.size()));
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				int n = list.size(), p = getCurrentItem();
				if (state == SCROLL_STATE_IDLE && n > 1 && (p < n || p >= n * (2 * ROUNDS - 1)))
					setCurrentItem(n * ROUNDS + p % n, false);
			}
		});
	}

	/**
	 * Replaces the pages and starts again at the first view.
	 */
	public void setList(List<View> views) {
		list = views;
		setAdapter(new LoopAdapter(views));
		int n = views.size();
		if (n > 1)
			setCurrentItem(n * ROUNDS, false);
	}

	public void setAutoChange(boolean autoChange) {
		loop.setLoop(autoChange);
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		this.listener = listener;
	}

	/**
	 * A view can stand at one position only. With few views, a later position takes the view over,
	 * and the page object records which position holds it.
	 */
	private static class LoopAdapter extends PagerAdapter {
		private final List<View> list;
		private Map<View, Integer> holder = new HashMap<View, Integer>();

		LoopAdapter(List<View> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size() > 1 ? list.size() * 2 * ROUNDS : list.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return object.equals(holder.get(view));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View v = list.get(position % list.size());
			if (v.getParent() != null)
				((ViewGroup) v.getParent()).removeView(v);
			container.addView(v);
			holder.put(v, position);
			return position;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			View v = list.get(position % list.size());
			if (object.equals(holder.get(v))) {
				container.removeView(v);
				holder.remove(v);
			}
		}
	}
}
