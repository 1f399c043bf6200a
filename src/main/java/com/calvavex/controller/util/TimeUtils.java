package com.calvavex.controller.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
	/**
	 * The current date and time as a query parameter, "&time=yyyyMMddHHmmss".
	 */
	public static String getDatatime() {
		return "&time=" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}
}
