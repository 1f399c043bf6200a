/*
 * True only for a non-null string of length above zero; spaces count.
 */
package com.calvavex.controller.view_controller.locusUtil;

public class StringUtil {
	public static boolean isNotEmpty(String str) {
		return str != null && str.length() > 0;
	}
}
