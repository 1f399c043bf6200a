/*
 * Maps a bank code string to a logo drawable resource and to a display name, each with an equality
 * chain. Codes that no branch matches fall back to the launcher icon or to the code itself.
 */
package com.calvavex.controller.util;

import com.calvavex.shark.R;

public class BankUtil {

	/**
	 * name must not be null, since equals is called on it. The first matching branch wins, and an
	 * unknown code such as "XYZ" returns R.drawable.ic_launcher.
	 */
	public static int getDrawable(String name){
		int r=R.drawable.ic_launcher;
		if(name.equals("ICBC")){
			r=R.drawable.image_bank1;
		}else if(name.equals("ABC")){
			r=R.drawable.image_bank5;//农业
		}else if(name.equals("BOC")){
			r=R.drawable.image_bank9;//中国
		}else if(name.equals("CCB")){
			r=R.drawable.image_bank4;//建设
		}else if(name.equals("CMB")){
			r=R.drawable.image_bank8;//招行
		}else if(name.equals("SPDB")){
			r=R.drawable.image_bank7;//浦发
		}else if(name.equals("CEB")){
			r=R.drawable.image_bank2;//光大
		}else if(name.equals("03070000")){
			r=R.drawable.image_bank6;//平安
		}else if(name.equals("HXB")){
			r=R.drawable.image_bank3;//华夏
		}else if(name.equals("CIB")){
			r=R.drawable.image_bank10;//兴业
		}else if(name.equals("CITIC")){
			r=R.drawable.image_bank11;//中信
		}else if(name.equals("01000000")){
			r=R.drawable.image_youzheng;//邮储
		}else if(name.equals("64135810")){
			r=R.drawable.image_guanzhou;//广州银行
		}else if(name.equals("GDB")){
			r=R.drawable.image_guanfa;//广发
		}else if(name.equals("CMBC")){
			r=R.drawable.image_mingsheng;//民生
		}else if(name.equals("COMM")){
			r=R.drawable.image_jiaotong;//交通
		}
		
		return r;
		
	}
	
	/**
	 * An unknown code is returned unchanged, so "XYZ" gives "XYZ". "01000000" and "64135810" have
	 * drawables above but no branch here, so they also come back as the input.
	 */
	public static String getName(String name){
		String r=name;
		if(name.equals("ICBC")){
			r="工商银行";
		}else if(name.equals("ABC")){
			r="农业银行";
		}else if(name.equals("BOC")){
			r="中国银行";//中国
		}else if(name.equals("CCB")){
			r="建设银行";//建设
		}else if(name.equals("CMB")){
			r="招商银行";//招行
		}else if(name.equals("SPDB")){
			r="浦东发展银行";
		}else if(name.equals("CEB")){
			r="光大银行";
		}else if(name.equals("03070000")){
			// This code maps to an empty string, not to the input.
			r="";
		}else if(name.equals("HXB")){
			r="华夏银行";
		}else if(name.equals("CIB")){
			r="兴业银行";//兴业
		}else if(name.equals("CITIC")){
			r="中信银行";//中信
		}else if(name.equals("GDB")){
			r="广发银行";//广发
		}else if(name.equals("CMBC")){
			r="民生银行";
		}else if(name.equals("COMM")){
			r="交通银行";
		}
		
		return r;
		
	}
	
	
}
