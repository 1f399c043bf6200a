/*
 * Runs a blocking GET on the instance's cached client, appending query parameters and sending the
 * stored JSESSIONID as a cookie. After a 200 reply it picks up a new JSESSIONID from the client's
 * cookie store. It returns the body decoded with the content charset, or HttpBase's "error" marker
 * for any other status or any exception. The calling thread is blocked while the request runs.
 */
package cry.http;

import android.util.Log;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class Http_Get extends HttpBase {


    /**
     * Shuts down the cached client's connection manager. The client stays cached, and getClient
     * will not build a new one for this instance.
     */
    public void cancle() {
        if (this.getClient() != null) {
            this.getClient().getConnectionManager().shutdown();
        }
    }

    public String Http_get(String url, List<BasicNameValuePair> params) {
        if (params != null) {
            // A parameter is added only when its name followed by '=' does not already appear in
            // the URL, so existing values win and repeated names are dropped. For example, "a?x=1"
            // with x=2 and y=3 becomes "a?x=1&y=3". Names and values are appended without URL
            // encoding.
            for (int i = 0; i < params.size(); i++) {
                if (url.indexOf(params.get(i).getName() + "=") == -1) {
                    url += (url.indexOf("?") > -1 ? "&" : "?");
                    url += params.get(i).getName() + "=" + params.get(i).getValue();
                }
            }
        }
        String error = "error";
        try {
            HttpGet httpRequest = new HttpGet(url);
            HttpContext context = new BasicHttpContext();
            context.setAttribute(ClientContext.COOKIE_STORE, new BasicCookieStore());
            // The session id is set by hand as a Cookie header, so a session stored by Http_Post
            // or by setJSESSIONID is reused here.
            if (!getJSESSIONID().equals("")) {
                httpRequest.setHeader("Cookie", "JSESSIONID=" + getJSESSIONID());
            }
            try {
                Log.i("ds", "httpget:" + httpRequest.getURI());
            } catch (Exception e) {
            }
            HttpResponse httpResponse = this.getClient().execute(httpRequest);
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                try {
                    // The cached client's own cookie store keeps cookies across this instance's
                    // requests. The first JSESSIONID found is copied into the static field so that
                    // other helper instances send it too.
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
                return EntityUtils.toString(httpResponse.getEntity(),
                        getCONTENT_CHARSET());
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
                // For a non-200 status, the status code and body are logged and the marker is
                // returned.
                error = getErr();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ds", "" + e.getMessage());
            error = getErr();
        }
        return error;
    }

    private String getSession() {
        return null;
    }

    public String Http_get(String url) {
        return Http_get(url, null);
    }


    /**
     * Narrows the return type so the chained call can go straight on to Http_get.
     */
    @Override
    public Http_Get setTime(int time) {
        return (Http_Get) super.setTime(time);
    }
}
