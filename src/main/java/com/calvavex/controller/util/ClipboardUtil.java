/*
 * Copies trimmed text to the system clipboard and reads it back trimmed. paste returns "" when the
 * clipboard holds no text.
 */
package com.calvavex.controller.util;

import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {
	
	public static void copy(String content,Context con) {
		// 得到剪贴板管理器
		ClipboardManager clip = (ClipboardManager) con.getSystemService(Context.CLIPBOARD_SERVICE);
		clip.setText(content.trim()); // 复制
	}
	
	public static String paste(Context context) {
		ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE); 
		return cmb.hasText() ? cmb.getText().toString().trim() : "";
	}
}
