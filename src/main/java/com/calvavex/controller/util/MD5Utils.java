package com.calvavex.controller.util;

import java.security.MessageDigest;

/**
 * MD5 of the UTF-8 bytes of a text as 32 lower-case hex digits; the passwords are sent hashed.
 */
public class MD5Utils {
	public static String getMD5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("utf-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
