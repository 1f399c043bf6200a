package com.calvavex.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A text view that shrinks its text size until the text fits its width. It never grows the text
 * again; callers that reuse it set the size back themselves.
 */
public class AutoResizeTextView extends TextView {
	/** Smallest size, in sp, the text is shrunk to. */
	private static final float MIN_SIZE = 8;

	public AutoResizeTextView(Context context) {
		super(context);
	}

	public AutoResizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// A view of fixed size is not measured again for new text on its own.
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED)
			fit(MeasureSpec.getSize(widthMeasureSpec));
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private void fit(int width) {
		int avail = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
		if (avail <= 0 || getText() == null)
			return;
		String text = getText().toString();
		float min = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_SIZE, getResources().getDisplayMetrics());
		TextPaint paint = new TextPaint(getPaint());
		float size = getTextSize();
		while (size > min && paint.measureText(text) > avail) {
			size = Math.max(min, size - 1);
			paint.setTextSize(size);
		}
		if (size != getTextSize())
			setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}
}
