/*
 * Formats numbers as text with grouping separators. String inputs are parsed with BigDecimal, so a
 * malformed string throws NumberFormatException, and are then converted to double before
 * formatting.
 */
package com.calvavex.controller.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class FormatUtil {

	public static String format_thousands_decimal2(String strNum){
		double l=new BigDecimal(strNum).doubleValue();
		// Uses the format's default rounding: "1234567.891" gives "1,234,567.89".
		DecimalFormat df = new DecimalFormat("###,##0.00");     
		return df.format(l);
	}
	
	public static String format_thousands(String strNum){
		double l=new BigDecimal(strNum).doubleValue();
		DecimalFormat df = new DecimalFormat("###,###");     
		return df.format(l);
	}
	
	public static String format(String strNum,String format){
		double l=new BigDecimal(strNum).doubleValue();
		DecimalFormat df = new DecimalFormat(format);     
		return df.format(l);
	}
	
	public static String getCeil(double a){
		DecimalFormat df=new DecimalFormat("###,##0.00");
		// UP rounds away from zero, so 1.231 gives "1.24" and -1.231 gives "-1.24".
		df.setRoundingMode(RoundingMode.UP); 
		return df.format(a);
	}
	
	public static String getCeil(double a,String format){
		DecimalFormat df=new DecimalFormat(format);
		df.setRoundingMode(RoundingMode.UP); 
		return df.format(a);
	}
	
}
