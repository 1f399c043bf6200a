package com.calvavex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.calvavex.controller.util.RepleceUtil;

/**
 * EditText that remembers the last text set in code in realText, so a masked version can be shown
 * while the real value stays readable.
 */
public class HideText extends EditText {

	String realText = "";
	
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
		
		// The masked text goes through setText, which would overwrite realText, so the real value is
		// saved first and restored afterwards.
		String back = realText;
		Log.i("ds", "hide:"+realText);
		String text = RepleceUtil.repleceName(realText + "");
		
		setText(text);
		realText = back;
	}
	
	public void setHideCardNumber() {
		String back = realText;
		String numb = RepleceUtil.repleceCardNumber(realText + "");
		setText(numb);
		realText = back;
	}
	/**
	 * Falls back to the displayed text while realText is empty. Typing does not go through setText,
	 * so realText keeps the last value set in code.
	 */
	public String getRealText() {
		if (realText.equals(""))
			return getText() + "";
		else
			return realText;
	}
	
	/**
	 * Text set by the super constructor is later reset by the field initializer of realText, which
	 * leaves realText empty after construction.
	 */
	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		realText = text + "";
		super.setText(text, type);
	}

}
