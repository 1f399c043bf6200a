/*
 * Each setter only stores its value and invalidates, and onDraw reads all of the state on every
 * frame. While showWave is on, the canvas is clipped to the circle or rectangle and two
 * translucent waves are filled, the back one a quarter period ahead of the front. The border, if
 * set, is stroked after the clip is restored. Until setShowWave(true) is called, only the border
 * is drawn.
 */
package com.calvavex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Water-level gauge: two sine waves filled up to the water level, clipped to a circle or square,
 * with an optional border. WaveHelper animates the level and the wave shift.
 */
public class WaveView extends View {
	public enum ShapeType {
		CIRCLE, SQUARE
	}

	private ShapeType shapeType = ShapeType.CIRCLE;
	private float waterLevelRatio = 0.5f;
	private float waveShiftRatio = 0;
	private final float amplitudeRatio = 0.05f;
	private boolean showWave = false;
	private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint borderPaint;
	private final Path path = new Path();
	private final Path clip = new Path();
	private final int behindColor = 0x2860c9ff;
	private final int frontColor = 0x3c60c9ff;

	public WaveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A software layer is used because clipPath is not supported on hardware-accelerated
		// canvases on older Android versions.
		setLayerType(LAYER_TYPE_SOFTWARE, null);
	}

	public void setShapeType(ShapeType shapeType) {
		this.shapeType = shapeType;
		invalidate();
	}

	public void setBorder(int width, int color) {
		borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(width);
		borderPaint.setColor(color);
		invalidate();
	}

	/** 0 is empty, 1 is full. */
	public void setWaterLevelRatio(float waterLevelRatio) {
		this.waterLevelRatio = waterLevelRatio;
		invalidate();
	}

	/** Horizontal shift of the waves as a part of the width, 0 to 1. */
	public void setWaveShiftRatio(float waveShiftRatio) {
		this.waveShiftRatio = waveShiftRatio;
		invalidate();
	}

	public void setShowWave(boolean showWave) {
		this.showWave = showWave;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth(), h = getHeight();
		if (w == 0 || h == 0)
			return;
		float border = borderPaint == null ? 0 : borderPaint.getStrokeWidth();
		// The radius shrinks by half the border width so that the stroke, which is centred on the
		// edge, stays inside the view; a 200x160 view with a 4 px border gives 80 - 2 = 78.
		float radius = Math.min(w, h) / 2f - border / 2;
		if (showWave) {
			canvas.save();
			clip.reset();
			if (shapeType == ShapeType.CIRCLE)
				clip.addCircle(w / 2f, h / 2f, radius, Path.Direction.CW);
			else
				clip.addRect(border / 2, border / 2, w - border / 2, h - border / 2, Path.Direction.CW);
			canvas.clipPath(clip);
			// The back wave uses shift + 0.25, a quarter period away, so the crests of the two
			// waves do not line up. It is drawn first, so the front wave lies over it.
			drawWave(canvas, w, h, waveShiftRatio + 0.25f, behindColor);
			drawWave(canvas, w, h, waveShiftRatio, frontColor);
			canvas.restore();
		}
		if (borderPaint != null) {
			if (shapeType == ShapeType.CIRCLE)
				canvas.drawCircle(w / 2f, h / 2f, radius, borderPaint);
			else
				canvas.drawRect(border / 2, border / 2, w - border / 2, h - border / 2, borderPaint);
		}
	}

	private void drawWave(Canvas canvas, int w, int h, float shift, int color) {
		// The level is measured from the top: ratio 0.5 with height 200 puts the mid line at y
		// 100, and the amplitude, 5% of the height, is 10 px there.
		float level = h * (1 - waterLevelRatio);
		float amplitude = h * amplitudeRatio;
		path.reset();
		path.moveTo(0, h);
		// Samples every 2 px. Because the phase is x / w plus shift, exactly one period spans the
		// width, and shift 1 draws the same as shift 0.
		for (int x = 0; x <= w; x += 2) {
			path.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * ((float) x / w + shift)));
		}
		// Closing the path through the bottom corners fills all the area under the curve.
		path.lineTo(w, h);
		path.close();
		wavePaint.setColor(color);
		canvas.drawPath(path, wavePaint);
	}
}
