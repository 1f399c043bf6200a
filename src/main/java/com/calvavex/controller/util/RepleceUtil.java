/*
 * Static helpers that turn card numbers, names, decimal strings and phone numbers into display
 * strings. Each one catches its own exceptions and returns an empty or unchanged string instead of
 * throwing.
 */
package com.calvavex.controller.util;

import android.util.Log;

/**
 * masks card numbers and names for display
 * @par usually used anywhere
 *
 */
public class RepleceUtil {
	/**
	 * Keeps only the last four characters inside the prefix; "6222001234" gives "(尾号1234)". A null
	 * card, or one shorter than four characters, returns the empty string.
	 */
	public static String replece(String card){
		String l="";
		String re="(尾号";
		String f="";
		try{
			try{
				l=card.substring(0,card.length()-4);
			}catch(Exception e){
				/**the card number is too short or missing*/
				Log.e("error", "Caused Buy:CardNumberReplece");
				return f;
			}
			f=re+card.substring(l.length())+")";
		}catch(Exception e){}
		return f;
	}
	/**
	 * With three or more characters the first and last are kept and the middle is starred, so
	 * "abcd" gives "a**d". With two characters the first is starred, so "ab" gives "*b". Shorter
	 * names come back unchanged, and null gives the empty string.
	 */
	public static String repleceName(String name){
		String l="";
		String re="";
		String f="";
		try{
			if(name.length()>=3){
				for(int b=0;b<name.length()-2;b++){
					re+="*";
				}
				f=name.substring(0,1)+re;
				f=f+name.substring(f.length());
			}else if(name.length()==2){
				f="*"+name.substring(1);
			}else{
				return name;
			}
			Log.i("ds", "L："+l);
			Log.i("ds", "RE:"+re);
		}catch(Exception e){
			Log.e("error", "Caused Buy:nameReplece");
		}
		return f;
	}
	/**
	 * With more than eight characters the first four and last four are kept and the rest is
	 * starred, so "123456789012" gives "1234****9012". Eight or fewer characters are returned as
	 * is.
	 */
	public static String repleceCardNumber(String cardNumber){
		String l="";
		String re="";
		String f="";
		try{
			if(cardNumber.length()>8){
				for(int b=0;b<cardNumber.length()-8;b++){
					re+="*";
				}
				l=cardNumber.substring(4, cardNumber.length()-4);
				Log.i("ds","l:"+l);
				f=cardNumber.substring(0, 4)+re+cardNumber.substring(cardNumber.length()-4);
			}else{
				return cardNumber;
			}
		}catch(Exception e){
			Log.e("error", "Caused Buy:nameReplece");
		}
		return f;
	}
	/**
	 * Drops a fraction of exactly "00" and trims one trailing zero after a single digit. So
	 * "12.00" gives "12", "12.50" gives "12.5", and "12.55" or "12.5" stay as they are.
	 */
	public static String Format(String response){/**float or int but type with string*/
		String result=response;
		try{
			if(response.indexOf(".")!=-1){
				String middle=response.substring(0, response.indexOf("."));
				if(response.substring(response.indexOf(".")+1,response.length()).equals("00")){
					result=middle;
				}else{
					if(response.substring(response.indexOf(".")+2,response.length()).equals("0")){
						result=response.substring(0, response.indexOf(".")+2);
					}
				}
			}
		}catch(Exception e){}
		return result;
	}
	/**
	 * Splits into groups of 3, 3 and the rest, so "1234567890" gives "123-456-7890". Fewer than
	 * six characters, or null, come back unchanged.
	 */
	public static String FormatPhone(String param) {
		String result=param;
		try{
			String one=param.substring(0, 3);
			String two=param.substring(3,6);
			String three=param.substring(6,param.length());
			result=one+"-"+two+"-"+three;
		}catch(Exception e){}
		return result;
	}
}
