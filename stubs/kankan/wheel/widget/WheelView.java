// Stand-in for android-wheel's WheelView (kankan.wheel.widget), which no registry serves: a vertical
// picker that draws the adapter's item views, scrolls and flings by touch and snaps to an item.
package kankan.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

public class WheelView extends View {

	private WheelViewAdapter adapter;
	private int visibleItems = 5;
	private int currentItem;
	/** How far the items are moved down from the place where currentItem sits in the middle. */
	private float offset;
	private int itemHeight;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	/** Handed to the adapter as the items' parent; the item views are drawn, not attached. */
	private final LinearLayout itemsParent;
	private final SparseArray<View> items = new SparseArray<View>();
	private View emptyItem;
	private Scroller scroller;
	private VelocityTracker velocity;
	private float lastY;
	private int lastScrollY;
	private boolean flinging;

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			items.clear();
			emptyItem = null;
			itemHeight = 0;
			offset = 0;
			setCurrent(Math.max(0, Math.min(currentItem, count() - 1)));
			requestLayout();
			invalidate();
		}

		@Override
		public void onInvalidated() {
			onChanged();
		}
	};

	private final Runnable step = new Runnable() {
		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {
				int y = scroller.getCurrY();
				scrollItems(y - lastScrollY);
				lastScrollY = y;
				if (flinging && offset == 0 && (currentItem == 0 || currentItem == count() - 1)) {
					scroller.forceFinished(true);
				}
				postOnAnimation(this);
			} else if (flinging) {
				flinging = false;
				snap();
			} else {
				offset = 0;
				invalidate();
			}
		}
	};

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		itemsParent = new LinearLayout(context);
		scroller = new Scroller(context);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	/** The interpolator of the snap that brings an item to the middle. */
	public void setInterpolator(Interpolator interpolator) {
		scroller.forceFinished(true);
		scroller = new Scroller(getContext(), interpolator);
	}

	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		if (adapter != null) {
			adapter.unregisterDataSetObserver(observer);
		}
		adapter = viewAdapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		observer.onChanged();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	private int count() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	private void setCurrent(int item) {
		if (item != currentItem) {
			int old = currentItem;
			currentItem = item;
			for (OnWheelChangedListener l : changingListeners) {
				l.onChanged(this, old, item);
			}
		}
	}

	/** The measured and laid out view of row index (an empty row past the ends), or null. */
	private View rowView(int index, int width) {
		View v;
		if (index >= 0 && index < count()) {
			v = items.get(index);
			if (v == null) {
				v = adapter.getItem(index, null, itemsParent);
				items.put(index, v);
			}
		} else {
			v = emptyItem = adapter.getEmptyItem(emptyItem, itemsParent);
		}
		if (v != null && (v.isLayoutRequested() || v.getWidth() != width)) {
			v.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			v.layout(0, 0, width, v.getMeasuredHeight());
		}
		return v;
	}

	private int contentWidth() {
		return Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		setMeasuredDimension(width, 0);
		if (count() > 0) {
			itemHeight = Math.max(1, rowView(0, contentWidth()).getMeasuredHeight());
		}
		int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (count() == 0 || itemHeight == 0) {
			return;
		}
		float top0 = getHeight() / 2f - itemHeight / 2f + offset;
		int reach = visibleItems / 2 + 2;
		for (int i = currentItem - reach; i <= currentItem + reach; i++) {
			float top = top0 + (i - currentItem) * itemHeight;
			View v = top + itemHeight < 0 || top > getHeight() ? null : rowView(i, contentWidth());
			if (v != null) {
				canvas.save();
				canvas.translate(getPaddingLeft(), top);
				v.draw(canvas);
				canvas.restore();
			}
		}
	}

	/** Moves the items down by dy pixels, changing the current item as rows pass the middle. */
	private void scrollItems(float dy) {
		if (itemHeight == 0) {
			return;
		}
		offset += dy;
		int item = currentItem - Math.round(offset / itemHeight);
		// The current item is always clamped to the first and last rows in this stub, unlike
		// android-wheel's WheelView, which can be set cyclic so that scrolling past either end
		// wraps to the other.
		item = Math.max(0, Math.min(item, count() - 1));
		offset -= (currentItem - item) * itemHeight;
		if ((item == 0 && offset > 0) || (item == count() - 1 && offset < 0)) {
			offset = 0;
		}
		setCurrent(item);
		invalidate();
	}

	private void snap() {
		lastScrollY = 0;
		scroller.startScroll(0, 0, 0, -Math.round(offset), 400);
		postOnAnimation(step);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || count() == 0) {
			return false;
		}
		if (velocity == null) {
			velocity = VelocityTracker.obtain();
		}
		velocity.addMovement(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			scroller.forceFinished(true);
			removeCallbacks(step);
			flinging = false;
			lastY = event.getY();
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			scrollItems(event.getY() - lastY);
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocity.computeCurrentVelocity(1000);
			int vy = (int) velocity.getYVelocity();
			velocity.recycle();
			velocity = null;
			if (Math.abs(vy) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
				flinging = true;
				lastScrollY = 0;
				scroller.fling(0, 0, 0, vy, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
				postOnAnimation(step);
			} else {
				snap();
			}
			break;
		}
		return true;
	}
}
