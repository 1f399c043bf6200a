package com.calvavex.controller.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.calvavex.shark.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextViewColorUtil {
	/**
	 * Shows text with its numbers (the amounts of a bank limit) in the accent colour.
	 */
	public static void Change(TextView tv, String text) {
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		int color = tv.getResources().getColor(R.color.c6f40);
		Matcher m = Pattern.compile("\\d+(\\.\\d+)?").matcher(text);
		while (m.find()) {
			builder.setSpan(new ForegroundColorSpan(color), m.start(), m.end(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		tv.setText(builder);
	}
}
