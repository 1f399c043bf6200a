/*
 * Shakes the target horizontally by animating translationX between -5 and 5 for 500 ms, with a
 * CycleInterpolator repeating the motion five times; start runs it.
 */
package com.calvavex.controller.view_controller.locusUtil;

import android.animation.ObjectAnimator;
import android.view.animation.CycleInterpolator;

public class Shake {
	ObjectAnimator animator ;
	int time = 500;
	public Shake(Object obj) {
		animator = ObjectAnimator.ofFloat(obj, "translationX",new float[] {-5,5 });
		animator.setDuration(time).setInterpolator(new CycleInterpolator(5));
	}
	public int getTime() {
		return time;
	}
	public void setTime(int time) {
		this.time = time;
		
	}
	public void start(){
		animator.start();
	}
}
