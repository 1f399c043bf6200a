package com.calvavex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.calvavex.controller.util.RepleceUtil;

/**
 * EditText that remembers the last text set in code in s, so a masked version can be shown while
 * the real value stays readable.
 */
public class HideText extends EditText {

	String s = "";
	
	public HideText(Context context) {
		super(context);
	}

	public HideText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HideText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setHide() {
		
		// The masked text goes through setText, which would overwrite s, so the real value is
		// saved first and restored afterwards.
		String back = s;
		Log.i("ds", "hide:"+s);
		String text = RepleceUtil.repleceName(s + "");
		
		setText(text);
		s = back;
	}
	
	public void setHideCardNumber() {
		String back = s;
		String numb = RepleceUtil.repleceCardNumber(s + "");
		setText(numb);
		s = back;
	}
	/**
	 * Falls back to the displayed text while s is empty. Typing does not go through setText, so s
	 * keeps the last value set in code.
	 */
	public String getRealText() {
		if (s.equals(""))
			return getText() + "";
		else
			return s;
	}
	
	/**
	 * Text set by the super constructor is later reset by the field initializer of s, which leaves
	 * s empty after construction.
	 */
	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		s = text + "";
		super.setText(text, type);
	}

}
