/*
 * Draws a horizontally scrolling line chart with one 50 px column per value. It shows an axis and
 * baseline, a red polyline with value labels over a gradient fill, day labels starting tomorrow, a
 * 1 to 10 value scale, and a ring marking the tapped column. init must receive a non-empty list
 * before anything is drawn: it copies the data, builds the shared paints and sets the view's width
 * from the value count. A tap stores a column index in touch, and the next onDraw highlights it.
 */
package com.calvavex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class ChartLineView extends View {

	private float interval_left_right;// 上下直线间距
	private float interval_left; // 时间字距离左边直线的间距
	private float margin_bottom;

	/**
	 * Index of the tapped column, or -1 for none; init resets it, so new data starts with no
	 * marker.
	 */
	private int touch = -1;

	private Paint paint_date; // 直线的画笔、坐标字的画笔
	private Paint paint_brokenline_big;
	private Paint paint_brokenLine;
	private Paint paint_dottedline;
	/**
	 * Base size unit from which spacings, stroke widths and text sizes are derived; init sets it
	 * to 10.
	 */
	private float tb;
	private int fineLineColor = 0x5faaaaaa;// 细线颜色
	private int redLineColor = 0xfff7714a;// 红线线颜色
	private int orangeLineColor = 0xffd56f2b;// 橙线颜色
	private int white = 0xffffffff;
	private List<Float> milliliter;
	private Paint paint_white;
	/**
	 * The plot height covers linecount * unit, so with 10 and 1 a value of 10 reaches the top of
	 * the plot area and larger values go above it.
	 */
	private int linecount = 10; // 平均曲线的个数
	private int unit = 1;
	private Paint fillPaint;
	private Path path;
	
	public ChartLineView(Context context) {
		super(context);
	}

	public ChartLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChartLineView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * A null or empty list leaves the previous data and paints untouched. The input is copied, so
	 * later changes to the caller's list do not change the chart. With tb at 10, columns are 50 px
	 * apart, labels sit 5 px in, and the bottom margin is 16 px.
	 */
	public void init(List<Float> milliliter) {
		if (milliliter != null && milliliter.size() != 0) {
			this.milliliter = copyOf(milliliter);
			touch = -1;
			getResources();
			tb = 10;
			interval_left_right = tb * 5;
			interval_left = tb * 0.5f;
			margin_bottom = tb * 8 * 0.2f;

			paint_date = new Paint();
			paint_date.setStrokeWidth(tb * 0.1f);
			paint_date.setTextSize(tb * 1.2f);
			paint_date.setColor(fineLineColor);

			paint_brokenLine = new Paint();
			paint_brokenLine.setStrokeWidth(tb * 0.1f);
			paint_brokenLine.setColor(redLineColor);
			paint_brokenLine.setAntiAlias(true);

			paint_dottedline = new Paint();
			paint_dottedline.setStyle(Paint.Style.STROKE);
			paint_dottedline.setColor(fineLineColor);

			paint_brokenline_big = new Paint();
			paint_brokenline_big.setStrokeWidth(tb * 0.2f);
			paint_brokenline_big.setColor(fineLineColor);
			paint_brokenline_big.setAntiAlias(true);

			paint_white = new Paint();
			paint_white.setColor(white);
			paint_white.setAntiAlias(true);
			
			fillPaint = new Paint();
			fillPaint.setAntiAlias(true);
			fillPaint.setStrokeWidth(2);
			
			path = new Path();
			// The width grows with the data. For example, 7 values give 350 px, so the view can
			// scroll inside a wider parent. A parent's own params are kept, with that width.
			ViewGroup.LayoutParams lp = getLayoutParams() != null ? getLayoutParams() : new ViewGroup.LayoutParams(0, 0);
			lp.width = (int) (this.milliliter.size() * interval_left_right);
			// Height follows the parent, so the vertical scale stretches with the parent's height.
			lp.height = ViewGroup.LayoutParams.FILL_PARENT;
			setLayoutParams(lp);
		}
	}

	public List<Float> copyOf(List<Float> milliliter) {
		List<Float> list = new ArrayList<Float>();
		for (int i = 0; i < milliliter.size(); i++) {
			list.add(milliliter.get(i));
		}
		return list;
	}

	@Override
	protected void onDraw(Canvas c) {
		if (milliliter != null && milliliter.size() != 0) {
			drawStraightLine(c);
			drawBrokenLine(c);
			drawDate(c);
			drawClickLine(c);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			float x = event.getX();
			// A down event at x selects the column whose 50 px band contains it. For example, x =
			// 120 selects column 2. Touches left of 0 or past the last column keep the previous
			// selection.
			for (int i = 0; milliliter != null && i < milliliter.size(); i++) {
				if (x >= i * (interval_left_right) && x < (i + 1) * (interval_left_right)) {
					touch = i;
					postInvalidate();
				}
			}
			break;
		}
		return super.onTouchEvent(event);
	}

	private void drawClickLine(Canvas c) {
		// 无数据不画点击线
		if (touch == -1 || milliliter.get(touch) == 0) {
			return;
		}
		c.drawLine(touch * interval_left_right, 0, touch
				* interval_left_right, getHeight(), paint_brokenLine);
		// Uses the same scale as the polyline so the ring sits on the line. For example, height
		// 216 and value 5 give base (216 - 16) / 10 = 20 and y = 216 - 16 - 100 = 100.
		float base = (getHeight() - margin_bottom) / (linecount * unit);
		float h = getHeight() - margin_bottom - milliliter.get(touch) * base;
		c.drawCircle(touch* interval_left_right, h, 8, paint_brokenLine);
		c.drawCircle(touch* interval_left_right, h, 6, paint_white);
		
		
		
	}

	/**
	 * 画竖线
	 */
	public void drawStraightLine(Canvas c) {
		// Only i == 0 passes the check, so this loop draws a single vertical axis at x = 0,
		// whatever the value count.
		for (int i = 0; i < milliliter.size(); i++) {
			if (i == 0) {
				c.drawLine(i * interval_left_right, 0, i * interval_left_right, getHeight() - margin_bottom, paint_date);
			}
		}
		c.drawLine(0, getHeight() - margin_bottom, getWidth(), getHeight() - margin_bottom, paint_brokenline_big);

	}

	/**
	 * 画折线
	 * 
	 * @param c
	 */
	public void drawBrokenLine(Canvas c) {
		// Each pass joins point i to point i+1. A next value whose scaled height truncates to 0
		// opens a gap: the current point is kept in temp_x/temp_y, and segments are skipped until
		// a nonzero point appears, which is then joined back to that kept point. With one value,
		// no segment, label or fill is drawn.
		int index = 0;
		float temp_x = 0;
		float temp_y = 0;
		float base = (getHeight() - margin_bottom) / (linecount * unit);
		Shader mShader = new LinearGradient(0, 0, 0, getHeight(), new int[] { 0xaaf7714a, 0xffffffff },
		        null, Shader.TileMode.REPEAT);
		fillPaint.setShader(mShader);
		path.reset();
		for (int i = 0; i < milliliter.size() - 1; i++) {
			Log.i("i", "milliliter:"+String.valueOf(milliliter.get(i)));
			float x1 = i * interval_left_right;
			float y1 = getHeight() - margin_bottom - milliliter.get(i) * base;
			float Y1 = milliliter.get(i);
			float x2 = (i + 1) * interval_left_right;
			float y2 = getHeight() - margin_bottom
					- milliliter.get(i + 1) * base;
			float Y2 = milliliter.get(i + 1);
			if ((int) (milliliter.get(i + 1) * base) == 0 && index == 0) {
				index++;
				temp_x = x1;
				temp_y = y1;
			}
			if ((int) (milliliter.get(i + 1) * base) != 0 && index != 0) {
				index = 0;
				x1 = temp_x;
				y1 = temp_y;
			}

			paint_date.setColor(orangeLineColor);
			if (i == 0)
				c.drawText(String.valueOf(Y1), x1, y1, paint_date);
			if (index == 0) {
				c.drawText(String.valueOf(Y2), x2, y2, paint_date);
				c.drawLine(x1, y1, x2, y2, paint_brokenLine);
				// The path gets only each drawn segment's start point. It is closed down to the
				// bottom edge and filled only if the last segment is drawn, so data ending in a
				// gap gets no fill.
				path.lineTo(x1, y1);
				if (i == milliliter.size() - 2) {
					path.lineTo(x2, y2);
					path.lineTo(x2, getHeight());
					path.lineTo(0, getHeight());
					path.close();
					c.drawPath(path, fillPaint);
				}				
			}
		}
		// paint_date is shared with drawDate, so the axis colour is restored after the orange
		// value labels.
		paint_date.setColor(fineLineColor);
	}

	/**
	 * 画虚线
	 * 
	 * @param canvas
	 * @param fromx
	 * @param fromy
	 * @param tox
	 * @param toy
	 */
	private void drawDottedine(Canvas canvas, float fromx, float fromy,
			float tox, float toy) {
		paint_dottedline.setColor(fineLineColor);
		Path path = new Path();
		path.moveTo(fromx, fromy);
		path.lineTo(tox, toy);
		PathEffect effects = new DashPathEffect(new float[] { tb * 0.3f,
				tb * 0.3f, tb * 0.3f, tb * 0.3f }, tb * 0.1f);
		paint_dottedline.setPathEffect(effects);
		canvas.drawPath(path, paint_dottedline);
	}

	/**
	 * 画时间、数值
	 * 
	 * @param c
	 */
	public void drawDate(Canvas c) {
		// The calendar moves forward one day before each format, so column 0 shows tomorrow's
		// MM-dd and column i shows today plus i + 1 days.
		Date date = new Date();// 取时间
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");

		String[] dates = new String[milliliter.size()];
		int i = 0;
		for (; i < milliliter.size(); i++) {
			calendar.add(Calendar.DATE, 1);// 把日期往后增加一天.整数往后推,负数往前移动
			date = calendar.getTime(); // 这个时间就是日期往后推一天的结果
			dates[i] = dateFormat.format(date).toString();
		}
		for (i = 0; i < milliliter.size(); i++) {
			paint_date.setStrokeWidth(tb * 2.8f);
			c.drawText(dates[i], i * interval_left_right, getHeight(),
					paint_date);
		}
		// Scale labels unit*(j+1) are spaced evenly: 10 sits at y = 0, and 1 sits one step above
		// the baseline. For example, a plot height of 200 gives 20 px steps.
		for (int j = 0; j < linecount; j++) {// 画左边的值
			c.drawText(String.valueOf(unit * (j + 1)), 0,
					(getHeight() - margin_bottom) / (linecount)
							* (linecount - (j + 1)), paint_date);
		}
	}
}
