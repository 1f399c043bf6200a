// Stand-in for the fichardu interpolator library's EaseOutQuartInterpolator (com.fichardu.interpolator),
// which no registry serves: the ease-out quart curve 1 - (t-1)^4.
package com.fichardu.interpolator;

import android.view.animation.Interpolator;

public class EaseOutQuartInterpolator implements Interpolator {

	@Override
	public float getInterpolation(float t) {
		float u = t - 1;
		return 1 - u * u * u * u;
	}
}
