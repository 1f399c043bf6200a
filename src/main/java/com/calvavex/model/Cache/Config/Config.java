/*
 * Holds app-wide settings: storage paths built by appending subfolder names to one root directory,
 * and a mutable switch for editing the H5 test page URL.
 */
package com.calvavex.model.Cache.Config;

public class Config {

	/**
	 * 根目录
	 */
	public final static String basedir = "/sdcard/appfiles/";


	/**
	 * 下载目录(apk/imgs)
	 */
	public final static String basedir_download = basedir + "download/";

	/***
	 * ★★★H5测试界面的URL地址的修改入口,正式版本为false
	 */
	public static boolean ShowUrlEdit = false;

	/**
	 * 图片缓存存放地址
	 */
	public final static String basedir_images = basedir + "images/";
	/**
	 * 皮肤缓存存放地址
	 */
	public final static String basedirs_skin = basedir + "skin/";

}
