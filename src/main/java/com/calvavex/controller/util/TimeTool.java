/*
 * Static time helpers: one splits a millisecond duration into hours, minutes and seconds, and the
 * others format epoch-millisecond strings or a compact timestamp with SimpleDateFormat.
 */
package com.calvavex.controller.util;

import com.calvavex.controller.util.entity.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * this is used anywhere!
 * @par anywhere contain time
 *
 */

public class TimeTool {
/**
 * 3725000 ms is 3725 s, which gives 1 h, then 125 s leaves 2 m and 5 s. Hours are not capped at
 * 24.
 */
public static Time getTime(long millisUntilFinished) {
	 Time time=new Time();

	 time.setTime(millisUntilFinished);
     long totalSeconds = millisUntilFinished / 1000;
     time.setH(totalSeconds / 3600);
     totalSeconds %= 3600;
     time.setM(totalSeconds / 60);
     totalSeconds %= 60;
     time.setS(totalSeconds );
	 return time;
 }
/**
 * msec must be a decimal epoch-millisecond string, or Long.parseLong throws; the output uses the
 * GMT+8 zone and the caller's pattern.
 */
public static String getBaseDate(String msec, String type) {
	  SimpleDateFormat sdf = new SimpleDateFormat(type);
	  sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
	  return sdf.format(new Date(Long.parseLong(msec)));
}
public static String getDate(String msec){
	  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	  sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
	  return sdf.format(new Date(Long.parseLong(msec)));
}
/**
 * Expects a 14-digit yyyyMMddHHmmss string. The GMT+8 zone is set on sdf only after parsing, so
 * parsing and formatting both use the device's default zone. A parse failure is printed and leaves
 * date null.
 */
public static String getDateAndTime(String time) {
	  SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
	  SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
	  Date date = null;
	  try {
		date = sdf.parse(time);
	} catch (ParseException e) {
		e.printStackTrace();
	}
	  sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
	  return sdf1.format(date);
}
/**
 * Same as getDate but with the time of day on a second line after a newline.
 */
public static String getDate_n(String msec) {
	  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd\nHH:mm:ss");
	  sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
	  return sdf.format(new Date(Long.parseLong(msec)));
}
}
