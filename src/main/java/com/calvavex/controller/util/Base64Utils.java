/*
 * Base64-encodes UTF-8 text and then scrambles it with a per-process character substitution. A
 * static block rotates the Base64 alphabet by a random shift, and each encoded character is
 * replaced by the character at the same index in the rotated alphabet. getBase64 also URL-encodes
 * the result; postBase64 does not.
 */
package com.calvavex.controller.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

public class Base64Utils {

	public static String listName="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
	public static String NewlistName;
	
	static{
		Random r=new Random();
		// shift is drawn from 1..100 and then reduced to 0..63; a shift of 0 leaves the alphabet
		// unrotated. With shift 3, NewlistName starts "9+/ABC", so 'A' becomes '9' and 'D' becomes
		// 'A'.
		int shift=r.nextInt(100)+1;
		shift=shift%64;
		
		// rotate the alphabet by shift characters
		String one=listName.substring(0, listName.length()-shift);
		String two=listName.substring(listName.length()-shift);
		NewlistName=two+one;
	}
	
	private String encrypt(String code) {
		String result=code;
		// Characters outside the alphabet, such as '=' padding, are returned unchanged.
		int id=listName.indexOf(code);
		if (id!=-1) {
			result=decrypt(id);
		}
		return result;
	}
	
	private String decrypt(int code){
		String result=""+NewlistName.charAt(code);
		return result;	
	}
	
	public String decrypt(String code) {
		StringBuilder sb=new StringBuilder();
		for (int i = 0; i < code.length(); i++) {
			sb.append(encrypt(""+code.charAt(i)));
		}
		
		return sb.toString();
	}
	
	public String decryptpost(String code) {
		StringBuilder sb=new StringBuilder();
		for (int i = 0; i < code.length(); i++) {
			sb.append(encrypt(""+code.charAt(i)));
		}
		
		return sb.toString();
	}
	
	public String getBase64(String ref){
		String finalresult=null;
		String a = null;
		try {
			a = Base64.encodeToString(ref.getBytes("utf-8"),Base64.NO_WRAP);
			finalresult=URLEncoder.encode(this.decrypt(a), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return finalresult;
	}
	
	public String postBase64(String ref){
		String finalresult=null;
		String a = null;
		try {
			a = Base64.encodeToString(ref.getBytes("utf-8"),Base64.NO_WRAP);
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		finalresult=this.decryptpost(a);
		return finalresult;
	}

}
