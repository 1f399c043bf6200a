/*
 * Wraps one xUtils HttpUtils client with a 180-second timeout and a 10-second default cache
 * expiry, and sends requests through it. send picks the HttpUtils overload with or without
 * RequestParams. The enableRepeat flag is set here but not read by the shown code.
 */
package cry.xutils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class BaseHttpRequestManager {
    String TAG = BaseHttpRequestManager.class.getSimpleName();
    HttpUtils httpUtils;
    boolean enableRepeat;

    public BaseHttpRequestManager() {
        httpUtils = new HttpUtils();
        enableRepeat = true;
        // 180 * 1000 = 180000 ms, which is three minutes.
        httpUtils.configTimeout(180 * 1000);
        httpUtils.configDefaultHttpCacheExpiry(10 * 1000);
    }

    public boolean isEnableRepeat() {
        return enableRepeat;
    }

    public void setEnableRepeat(boolean enableRepeat) {
        this.enableRepeat = enableRepeat;
    }

    public HttpUtils getHttpUtils() {
        return httpUtils;
    }

    public HttpHandler send(HttpRequest.HttpMethod method, String url,
                            RequestParams params, RequestCallBack callBack) {

        HttpHandler httpHandler;
        // A null params picks the overload without RequestParams, so callers may pass null for a
        // request with no parameters.
        if (params == null) {
            httpHandler = httpUtils.send(method, url, callBack);
        } else {
            httpHandler = httpUtils.send(method, url, params, callBack);
        }

        return httpHandler;
    }

    public void send(HttpRequest.HttpMethod method, String url,
                     RequestCallBack callBack) {
         // Delegates with null params and drops the returned HttpHandler.
         send(method, url,null ,callBack);
    }

}
