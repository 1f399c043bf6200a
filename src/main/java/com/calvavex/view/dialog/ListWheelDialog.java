/*
 * Presents a list of ListDialogItem entries on a WheelView inside a dialog that slides in from
 * below and slides out before dismissing. The listener set through setOnWheelSelectListener
 * receives the position and item each time the wheel changes, and receives item 0 when show()
 * runs, so the caller starts with the first entry. Tapping the background or the close button both
 * go through DissMissAnimation, which dismisses only once the slide-out finishes.
 */
package com.calvavex.view.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;

import com.calvavex.controller.view_controller.adapter.ListDialogAdapter;
import com.calvavex.model.entity.ListDialogItem;
import com.calvavex.shark.R;
import com.fichardu.interpolator.EaseOutQuintInterpolator;

import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class ListWheelDialog extends Dialog {

	Context context;

	public ListWheelDialog(Context context, List<ListDialogItem> list) {
		super(context, R.style.toumin);

		this.list = list;
		this.context = context;

		base = LayoutInflater.from(context).inflate(R.layout.dialog_list_wheel,
				null);
		this.setContentView(base);
		button_close = (Button) base.findViewById(R.id.button_close);
		wheelView = (WheelView) base.findViewById(R.id.wheel);
		adapter = new ListDialogAdapter(context, list);
		wheelView.setVisibleItems(4);
		wheelView.setFadingEdgeLength(10);
		wheelView.setClickable(true);
		wheelView.setInterpolator(new DecelerateInterpolator());
		wheelView.setViewAdapter(adapter);
		wheelView.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, final int newValue) {
				Handler handler = new Handler();
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (onWheelSelectListener != null) {
							onWheelSelectListener.Whitch(newValue, list.get(newValue));
						}

					}
				});
			}

		});

		base.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DissMissAnimation();
			}
		});

		button_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DissMissAnimation();
			}
		});

	}

	List<ListDialogItem> list = null;
	OnWheelSelectListener onWheelSelectListener = null;

	public void setOnWheelSelectListener(
			OnWheelSelectListener onWheelSelectListener) {
		this.onWheelSelectListener = onWheelSelectListener;
	}

	public interface OnWheelSelectListener {
		void Whitch(int position, ListDialogItem s);
	}

	ListDialogAdapter adapter;
	Button button_close;
	View base;
	WheelView wheelView;

	@Override
	public void show() {

		// With an empty list, list.get(0) throws and the catch also skips the slide-in animation,
		// but super.show() below still shows the dialog.
		try {
			if (onWheelSelectListener != null) {
				onWheelSelectListener.Whitch(0, list.get(0));
			}
			// Moves the content from 400 pixels below its resting place up to 0 over 600 ms.
			ObjectAnimator trany = ObjectAnimator.ofFloat(base, "translationY",
					new float[] { 400, 0 });
			trany.setDuration(600);
			trany.setInterpolator(new EaseOutQuintInterpolator());
			trany.start();
		} catch (Exception e) {

		}

		super.show();
	}

	private void DissMissAnimation() {

		ObjectAnimator trany = ObjectAnimator.ofFloat(base, "translationY",
				new float[] { 0, 400 });
		trany.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// dismiss() runs only when the 200 ms slide-down ends, so the content visibly
				// leaves before the window closes.
				try {
					dismiss();
				} catch (Exception e) {

				}

			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});
		trany.setDuration(200).start();
	}
}
