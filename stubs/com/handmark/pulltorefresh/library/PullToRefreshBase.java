// Stand-in for Android-PullToRefresh's PullToRefreshBase (com.handmark.pulltorefresh.library), which
// no registry serves: a vertical LinearLayout around a refreshable view, written from the app's callers.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** Which pulls start a refresh: pull-down only (the default) or both directions. */
	public enum Mode {
		PULL_FROM_START, BOTH
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	private final ProgressBar header, footer;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final int touchSlop, threshold;
	private boolean building = true, refreshing, fromStart;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener<T> listener;
	private OnRefreshListener2<T> listener2;
	private float downX, downY;
	private int pullDir; // 1 pulls down at the top, -1 pulls up at the bottom, 0 none

	private final Runnable callListener = new Runnable() {
		@Override
		public void run() {
			if (listener != null) {
				listener.onRefresh(PullToRefreshBase.this);
			} else if (listener2 != null) {
				if (fromStart) {
					listener2.onPullDownToRefresh(PullToRefreshBase.this);
				} else {
					listener2.onPullUpToRefresh(PullToRefreshBase.this);
				}
			}
		}
	};

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		threshold = (int) (64 * context.getResources().getDisplayMetrics().density);
		header = new ProgressBar(context);
		footer = new ProgressBar(context);
		header.setVisibility(GONE);
		footer.setVisibility(GONE);
		refreshableView = createRefreshableView(context, attrs);
		addView(header, indicatorParams());
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(footer, indicatorParams());
		building = false;
	}

	private static LayoutParams indicatorParams() {
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		return lp;
	}

	/** Builds the view that scrolls and refreshes; the layout's attributes are passed on. */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** True when the refreshable view shows its first content, so a pull down may start. */
	protected boolean isReadyForPullStart() {
		return !refreshableView.canScrollVertically(-1);
	}

	/** True when the refreshable view shows its last content, so a pull up may start. */
	protected boolean isReadyForPullEnd() {
		return !refreshableView.canScrollVertically(1);
	}

	/** Children declared in XML go into the refreshable view when it can hold them. */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (building || !(refreshableView instanceof ViewGroup) || refreshableView instanceof AdapterView) {
			super.addView(child, index, params);
		} else {
			((ViewGroup) refreshableView).addView(child, index, params);
		}
	}

	public final T getRefreshableView() {
		return refreshableView;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.listener = listener;
		this.listener2 = null;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener2 = listener;
		this.listener = null;
	}

	/** Enters the refreshing state as a pull-down and runs the listener next on the main thread. */
	public void setRefreshing() {
		if (!refreshing) {
			startRefresh(true);
		}
	}

	/** Leaves the refreshing state; a listener call not yet run is dropped. */
	public void onRefreshComplete() {
		refreshing = false;
		handler.removeCallbacks(callListener);
		header.setVisibility(GONE);
		footer.setVisibility(GONE);
		refreshableView.setTranslationY(0);
	}

	private void startRefresh(boolean start) {
		refreshing = true;
		fromStart = start;
		(start ? header : footer).setVisibility(VISIBLE);
		handler.removeCallbacks(callListener);
		handler.post(callListener);
	}

	private int directionFor(float dy) {
		if (dy > 0 && isReadyForPullStart()) {
			return 1;
		}
		if (dy < 0 && mode == Mode.BOTH && isReadyForPullEnd()) {
			return -1;
		}
		return 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		if (refreshing) {
			return false;
		}
		if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = e.getX();
			downY = e.getY();
			pullDir = 0;
		} else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && pullDir == 0) {
			float dy = e.getY() - downY;
			if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(e.getX() - downX)) {
				pullDir = directionFor(dy);
			}
		}
		return pullDir != 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (refreshing) {
			return false;
		}
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = e.getX();
			downY = e.getY();
			pullDir = 0;
			return true;
		case MotionEvent.ACTION_MOVE:
			float dy = e.getY() - downY;
			if (pullDir == 0 && Math.abs(dy) > touchSlop) {
				pullDir = directionFor(dy);
			}
			if (pullDir != 0) {
				refreshableView.setTranslationY(pullDir > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			boolean pulled = e.getActionMasked() == MotionEvent.ACTION_UP && pullDir != 0
					&& Math.abs(refreshableView.getTranslationY()) >= threshold;
			refreshableView.setTranslationY(0);
			if (pulled) {
				startRefresh(pullDir > 0);
			}
			pullDir = 0;
			return true;
		}
		return false;
	}
}
