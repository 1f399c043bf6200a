/*
 * Shared base for the GET and POST helpers. It builds one DefaultHttpClient per instance on first
 * use, with the configured timeout, and keeps the charsets and a JSESSIONID in static fields
 * shared by every instance. Subclasses send the stored session id as a cookie and store the one
 * the server returns, so all helpers in the process share one session until ClearSession empties
 * it.
 */
package cry.http;

import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public abstract class HttpBase {


    /**
     * Subclasses return this marker in place of a body when a request fails.
     */
    private static final String err = "error";
    private static String CONTENT_CHARSET = HTTP.UTF_8;
    private static String RESQUATE_CHARSET = HTTP.UTF_8;
    private static String JSESSIONID = "";
    /**
     * The value is in milliseconds and is used for both the connect and socket read timeouts. It
     * only affects a client built after it is set, because getClient reuses an existing client.
     */
    private int time = 30000;
    DefaultHttpClient client = null;

    public static void ClearSession() {
        JSESSIONID = "";
    }

    public static String getJSESSIONID() {
        return JSESSIONID;
    }

    public static void setJSESSIONID(String JSESSIONID) {
        HttpBase.JSESSIONID = JSESSIONID;
    }

    public static String getRESQUATE_CHARSET() {
        return RESQUATE_CHARSET;
    }

    public static void setRESQUATE_CHARSET(String RESQUATE_CHARSET) {
        HttpBase.RESQUATE_CHARSET = RESQUATE_CHARSET;
    }

    public static String getCONTENT_CHARSET() {
        return CONTENT_CHARSET;
    }

    public static void setCONTENT_CHARSET(String CONTENT_CHARSET) {
        HttpBase.CONTENT_CHARSET = CONTENT_CHARSET;
    }

    public static String getErr() {
        return err;
    }

    public int getTime() {
        return time;
    }

    /**
     * Returns this so subclasses can narrow the return type for chaining, as in new
     * Http_Get().setTime(10000).Http_get(url).
     */
    public HttpBase setTime(int time) {
        this.time = time;
        return this;
    }

    private DefaultHttpClient getHttpClient() throws Exception {
        HttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, time);
        HttpConnectionParams.setSoTimeout(httpParams, time);
        HttpConnectionParams.setSocketBufferSize(httpParams, 8192);
        HttpClientParams.setRedirecting(httpParams, true);
        String userAgent = "Mozilla/5.0 (Linux; U; Android 4.4.4; zh-CN; Nexus 4 Build/KTU84P) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/9.9.6.495 U3/0.8.0 Mobile Safari/533.1";
        HttpProtocolParams.setUserAgent(httpParams, userAgent);
        return new DefaultHttpClient(httpParams);
    }

    /**
     * Builds the client on first call and returns the same one afterwards. If building throws, the
     * exception is swallowed and null is returned.
     */
    public DefaultHttpClient getClient() {
        try {
            if (client == null)
                client = this.getHttpClient();
        } catch (Exception e) {
        }
        return client;
    }
}
