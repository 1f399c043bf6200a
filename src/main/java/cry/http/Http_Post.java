/*
 * Sends a blocking form-encoded POST of name/value pairs on the instance's cached client, sharing
 * the static JSESSIONID with the other helpers. On a 200 reply it returns the body and then calls
 * the empty link200 hook, which subclasses can override to inspect the client. For any other
 * status, or any exception, it returns the "error" marker. A case-insensitive regex replace helper
 * is also carried here.
 */
package cry.http;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class Http_Post extends HttpBase {


	public String Http_Post(String url, List<BasicNameValuePair> arr) {

		String result = getErr();
		HttpPost httpRequest = new HttpPost(url);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// arr must not be null. Pairs equal to one already added are skipped, and
		// BasicNameValuePair equality compares both name and value, so the same name with
		// different values is still sent twice.
		for (int i = 0; i < arr.size(); i++) {
			if (!params.contains(arr.get(i))) {
				params.add(arr.get(i));
			}
		}
		try {
			HttpContext context = new BasicHttpContext();
			context.setAttribute(ClientContext.COOKIE_STORE, new BasicCookieStore());
			if (!getJSESSIONID().equals("")) {
				httpRequest.setHeader("Cookie", "JSESSIONID=" + getJSESSIONID());
			}
			// Pairs are form-encoded with the request charset, while the reply is decoded with the
			// content charset.
			httpRequest.setEntity(new UrlEncodedFormEntity(params, getRESQUATE_CHARSET()));
			try {
				Log.i("ds", "httppost:" + httpRequest.getURI());
			} catch (Exception e) {
			}
			HttpResponse httpResponse = this.getClient().execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				try {
					CookieStore mCookieStore = this.getClient().getCookieStore();
					List<Cookie> cookies = mCookieStore.getCookies();
					for (int i = 0; cookies != null && i < cookies.size(); i++) {
						Log.i("ds", "cookies:" + cookies.get(i).getName());
						if ("JSESSIONID".equals(cookies.get(i).getName())) {
							setJSESSIONID(cookies.get(i).getValue());
							break;
						}
					}
				} catch (Exception e) {
				}
				result = EntityUtils.toString(httpResponse.getEntity(), getCONTENT_CHARSET());
				// The hook runs only on a 200 reply, after the body has been read.
				link200(this.getClient());
			} else {
				try {
					Log.e(
							"ds",
							"HTTP statusCode ERROR By==============>URL:"
									+ url
									+ "\n====>"
									+ httpResponse.getStatusLine().getStatusCode());
				} catch (Exception e) {
				}
				try {
					Log.e("ds", "HTTP ERROR By==============>URL:" + url + "\n====>"
							+ EntityUtils.toString(httpResponse.getEntity(), getCONTENT_CHARSET()));
				} catch (Exception e) {
				}
			}
		} catch (Exception e) {
		}
		// Any exception leaves result as the marker, and nothing is logged.
		return result;
	}

	protected void link200(DefaultHttpClient client) {

	}

	public void cancle_get() {
		if (this.getClient() != null) {
			this.getClient().getConnectionManager().shutdown();
		}
	}

	/**
	 * strFrom is treated as a regular expression made case-insensitive by (?i), and strTo may use
	 * $n group references. For example, ("abc", "x", "xABCy") gives "xxy". With no match,
	 * strTarget comes back unchanged.
	 */
	public String eregi_replace(String strFrom, String strTo, String strTarget) {
		String strPattern = "(?i)" + strFrom;
		Pattern p = Pattern.compile(strPattern);
		Matcher m = p.matcher(strTarget);
		if (m.find()) {
			return m.replaceAll(strTo);
		} else {
			return strTarget;
		}
	}

	public Http_Post setTime(int time) {
		return (Http_Post) super.setTime(time);
	}

}
