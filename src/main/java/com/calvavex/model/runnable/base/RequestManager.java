/*
 * Sends HTTP requests through a BaseHttpRequestManager whose SSL socket factory is set up once
 * from a keystore asset at construction. start() copies each name/value pair into both the headers
 * and the body parameters. It then builds the sec and tt values, Base64-encoded or plain depending
 * on Base64Single.flag, and returns the xUtils HttpHandler for the caller to cancel or resume.
 */
package com.calvavex.model.runnable.base;

import android.content.Context;
import android.util.Log;

import com.calvavex.controller.util.InfoLoadUtil;
import com.calvavex.model.Dao.Base64Single;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import cry.http.SSLUtil;
import cry.xutils.BaseHttpRequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class RequestManager {

	BaseHttpRequestManager manager = new BaseHttpRequestManager();
	Context context;

	public RequestManager(Context context) {
		super();
		this.context = context;
		// If the asset cannot be opened or the factory fails, the exception is swallowed and the
		// manager keeps its existing SSL configuration.
		try {
			manager.getHttpUtils().configSSLSocketFactory(new SSLUtil().getSSLSocketFactory(context.getAssets().open("hejia.p12"), "KEYSTORE_PASSWORD"));
		} catch (Exception e) {
		}
	}

	public HttpHandler start(HttpRequest.HttpMethod method, String url,
			List<BasicNameValuePair> arr, RequestManagerCallBack callBack) {

		// A null list is treated as empty, so only sec and tt are added.
		if (arr == null) {
			arr = new ArrayList<BasicNameValuePair>();
		}
		RequestParams params = new RequestParams();
		for (int i = 0; i < arr.size(); i++) {
			params.addHeader(arr.get(i).getName(), arr.get(i).getValue());
			params.addBodyParameter(arr.get(i).getName(), arr.get(i).getValue());
		}
		Map<String,String> map=new HashMap<String,String>();

		// "sec" and "tt" are sent Base64-encoded when Base64Single.flag is set
		if(Base64Single.flag){
			map.put("sec",Base64Single.getInstance().getBase64(Base64Single.mode));
			// tt is the pseudo ID and the time joined by a comma before optional encoding.
			map.put("tt",Base64Single.getInstance().getBase64(Base64Single.getUniquePsuedoID()+","+Base64Single.gettime()));
		}else{
			map.put("sec", Base64Single.mode);
			map.put("tt",Base64Single.getUniquePsuedoID()+","+Base64Single.gettime());
		}

		if (method == HttpRequest.HttpMethod.GET) {
			for (Map.Entry<String, String> entry : map.entrySet()) {
				url+=(url.indexOf("?")>-1?"&":"?");
				url += entry.getKey() + "=" + entry.getValue();
			}
		}

		Log.i("ds", "httpManagerUrl:" + url);
		return manager.send(method, url, params, callBack);
	}

	private List<BasicNameValuePair> ValuesCheck(List<BasicNameValuePair> values) {
		InfoLoadUtil util = new InfoLoadUtil(context);
		util.ValuesCheck(values);
		return values;
	}
}
