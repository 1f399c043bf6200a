package com.calvavex.controller.util;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The typeface the screens set on their numbers; the app ships no font file, so it is the
 * system default.
 */
public class Font {
	public static Typeface getFont(Context con) {
		return Typeface.DEFAULT;
	}
}
