/*
 * Keeps the API host and the H5 page host as shared static strings. setHost is an instance method,
 * but it rewrites the static field, so the new host applies to every caller.
 */
package com.calvavex.model.Cache.adress;

public class BaseAdress {


	/**
	 * 后台数据请求用的Host
	 */
	public static String host = "https://www.app.example";


	/**
	 * H5页面用的host
	 */
	public static String h5host = "https://www.app.example";

	public static String getHost() {
		return host;
	}

	public void setHost(String host) {
		BaseAdress.host = host;
	}

	public static String getH5host(){

		return h5host;

	}

}
