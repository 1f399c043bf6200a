/*
 * Reads online configuration strings by key through MobclickAgent.getConfigParams and defines the
 * keys the app looks up. Callers pass one of these constants instead of a literal.
 */
package com.calvavex.controller.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * @par you can get strings in umeng on line models
 * @example util.get(con,UmengOnLineStringUtil.Url_Integral_rules);
 *
 */
public class UmengOnLineStringUtil{
	
	public static final String Invitation = "Invitation";//邀请好友默认内容
	public static final String RedEnvelopesThat = "RedEnvelopesThat";//红包分享内容
	public static final String ShareContent = "ShareContent";//默认分享内容
	public static final String Url_Integral_rules = "Url_Integral_rules";//积分规则URL
	public static final String share_msg = "share_msg";//反馈分享使用
	public static final String share_sinaweibo = "share_sinaweibo";//我要分享新浪微博默认值
	public static final String share_title_pengyouquan = "share_title_pengyouquan";//朋友圈分享标题
	public static final String share_title_shouchang = "share_title_shouchang";//微信收藏的标题
	public static final String share_title_weixin = "share_title_weixin";//微信好友标题
	public static final String share_url = "share_url";//所有分享使用的官网地址
	public static final String share_weixin = "share_weixin";//反馈分享到微信内容
	public static final String share_weixin_pengyouquan = "share_weixin_pengyouquan";//反馈分享微信朋友圈内容
	public static final String share_weixin_shouchang = "share_weixin_shouchang";//反馈分享微信收藏内容
	public static final String CommonProblems = "CommonProblems";//反馈常见问题链接
	public static final String ServiceTime = "ServiceTime";//客服时间
	public static final String HotLine = "HotLine";//热线
	public static final String SunshineInsurance = "SunshineInsurance";//阳光车险链接
	/**
	 * The constant's name differs from its key: lookups use "CustomEmail".
	 */
	public static final String Email = "CustomEmail";//邮箱
	public static final String WeiXin = "WeiXin";//官方微信
	public static final String QQ = "QQ";//官方QQ号
	public static final String QQGroup = "QQGroup";//官方QQ群
	public static final String SinaWeibo ="SinaWeibo";//官方新浪微博
	/**
	 * get config params
	 */
	public String get(Context con,String key){
		// A null result becomes the empty string, so this overload returns a non-null value.
		String value=MobclickAgent.getConfigParams(con, key);
		if(value==null) value="";
		return value;
	}
	/**
	 * Both null and empty values fall back to def, so a key set to "" online still returns def.
	 */
	public String get(Context con,String key,String def){
		String value=MobclickAgent.getConfigParams(con, key);
		if(value==null) value=def;
		if(value.equals("")) value=def;
		return value;
	}
}
