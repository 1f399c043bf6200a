// Stand-in for the fichardu interpolator library's EaseOutQuintInterpolator (com.fichardu.interpolator),
// which no registry serves: the ease-out quint curve (t-1)^5 + 1.
package com.fichardu.interpolator;

import android.view.animation.Interpolator;

public class EaseOutQuintInterpolator implements Interpolator {

	@Override
	public float getInterpolation(float t) {
		float u = t - 1;
		return u * u * u * u * u + 1;
	}
}
