// Stand-in for the xUtils 2 library (com.lidroid.xutils), which no registry serves: only what this app calls.
package com.lidroid.xutils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

/**
 * Stand-in for xUtils 2's HttpUtils: sends requests with java.net.HttpURLConnection on a worker
 * thread and calls the RequestCallBack on the main thread. RequestParams headers become request
 * headers; its body parameters a form body (not for GET, which HttpURLConnection would turn into a
 * POST). Successful GET bodies are kept for the configured cache expiry.
 */
public class HttpUtils {

    private int timeout = 15 * 1000;
    private long cacheExpiry;
    private javax.net.ssl.SSLSocketFactory sslSocketFactory;
    private final Map<String, Object[]> cache = new LinkedHashMap<String, Object[]>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Object[]> eldest) {
            return size() > 100;
        }
    };

    public HttpUtils configTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public HttpUtils configDefaultHttpCacheExpiry(long expiry) {
        this.cacheExpiry = expiry;
        return this;
    }

    /** https connections go through the factory's layered sockets. */
    public HttpUtils configSSLSocketFactory(final org.apache.http.conn.ssl.SSLSocketFactory factory) {
        sslSocketFactory = factory == null ? null : new javax.net.ssl.SSLSocketFactory() {
            @Override
            public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
                return factory.createSocket(s, host, port, autoClose);
            }

            @Override
            public Socket createSocket(String host, int port) throws IOException {
                return createSocket(new Socket(host, port), host, port, true);
            }

            @Override
            public Socket createSocket(String host, int port, InetAddress local, int localPort) throws IOException {
                return createSocket(new Socket(host, port, local, localPort), host, port, true);
            }

            @Override
            public Socket createSocket(InetAddress host, int port) throws IOException {
                return createSocket(new Socket(host, port), host.getHostName(), port, true);
            }

            @Override
            public Socket createSocket(InetAddress host, int port, InetAddress local, int localPort) throws IOException {
                return createSocket(new Socket(host, port, local, localPort), host.getHostName(), port, true);
            }

            @Override
            public String[] getDefaultCipherSuites() {
                return new String[0];
            }

            @Override
            public String[] getSupportedCipherSuites() {
                return new String[0];
            }
        };
        return this;
    }

    public <T> HttpHandler<T> send(HttpMethod method, String url, RequestCallBack<T> callBack) {
        return send(method, url, null, callBack);
    }

    public <T> HttpHandler<T> send(HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
        return start(method, url, params, null, false, callBack);
    }

    /** Streams the body of a GET to target; autoResume continues an existing file with a Range header. */
    public HttpHandler<File> download(String url, String target, boolean autoResume, boolean autoRename,
                                      RequestCallBack<File> callBack) {
        // autoRename is ignored here, so the body always goes to target; xUtils instead renames
        // the file after the name the server's response gives.
        return start(HttpMethod.GET, url, null, new File(target), autoResume, callBack);
    }

    private <T> HttpHandler<T> start(final HttpMethod method, final String url, final RequestParams params,
                                     final File target, final boolean autoResume, final RequestCallBack<T> callBack) {
        final HttpHandler<T> handler = new HttpHandler<T>();
        return handler.start(() -> {
            handler.post(callBack::onStart);
            try {
                @SuppressWarnings("unchecked")
                final ResponseInfo<T> info = new ResponseInfo<T>(
                        (T) request(handler, method, url, params, target, autoResume, callBack));
                handler.finish(() -> callBack.onSuccess(info));
            } catch (final HttpException e) {
                handler.finish(() -> callBack.onFailure(e, e.getMessage()));
            }
        });
    }

    private Object request(HttpHandler<?> handler, HttpMethod method, String url, RequestParams params,
                           File target, boolean autoResume, final RequestCallBack<?> callBack) throws HttpException {
        String key = url;
        if (params != null) {
            for (NameValuePair h : params.getHeaders()) key += "\n" + h.getName() + ": " + h.getValue();
        }
        boolean cacheable = target == null && method == HttpMethod.GET && cacheExpiry > 0;
        if (cacheable) {
            synchronized (cache) {
                Object[] hit = cache.get(key);
                if (hit != null && (Long) hit[0] > System.currentTimeMillis()) return hit[1];
            }
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(escape(url)).openConnection();
            if (conn instanceof HttpsURLConnection && sslSocketFactory != null) {
                ((HttpsURLConnection) conn).setSSLSocketFactory(sslSocketFactory);
            }
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod(method.name());
            if (params != null) {
                for (NameValuePair h : params.getHeaders()) conn.addRequestProperty(h.getName(), h.getValue());
            }
            long have = target != null && autoResume && target.isFile() ? target.length() : 0;
            if (have > 0) conn.setRequestProperty("Range", "bytes=" + have + "-");
            if (method != HttpMethod.GET) {
                byte[] body = params == null ? new byte[0]
                        : URLEncodedUtils.format(params.getBodyParams(), "UTF-8").getBytes(StandardCharsets.UTF_8);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                conn.setFixedLengthStreamingMode(body.length);
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) throw new HttpException(code, code + " " + conn.getResponseMessage());
            boolean append = have > 0 && code == HttpURLConnection.HTTP_PARTIAL;
            long current = append ? have : 0;
            long length = conn.getContentLengthLong();
            final long total = length < 0 ? -1 : current + length;
            if (target != null && target.getParentFile() != null) target.getParentFile().mkdirs();
            OutputStream out = target == null ? new ByteArrayOutputStream() : new FileOutputStream(target, append);
            InputStream in = conn.getInputStream();
            try {
                byte[] buf = new byte[8192];
                long last = 0;
                for (int n; (n = in.read(buf)) != -1 && !handler.isCancelled(); ) {
                    out.write(buf, 0, n);
                    current += n;
                    long now = System.currentTimeMillis();
                    if (now - last >= 100 || current == total) {
                        last = now;
                        final long done = current;
                        handler.post(() -> callBack.onLoading(total, done, false));
                    }
                }
            } finally {
                in.close();
                out.close();
            }
            if (target != null) return target;
            // The text body is always decoded as UTF-8, whatever charset the response's
            // Content-Type names; xUtils uses that charset when one is given.
            String body = new String(((ByteArrayOutputStream) out).toByteArray(), StandardCharsets.UTF_8);
            if (cacheable) {
                synchronized (cache) {
                    cache.put(key, new Object[]{System.currentTimeMillis() + cacheExpiry, body});
                }
            }
            return body;
        } catch (IOException e) {
            throw new HttpException(e.toString());
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    /** Like the library's URI builder, bytes a URL can't carry as they are (spaces, non-ASCII) go out UTF-8 %-escaped. */
    private static String escape(String url) {
        StringBuilder sb = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            sb.append(b > ' ' && b < 127 ? String.valueOf((char) b) : String.format("%%%02X", b & 0xff));
        }
        return sb.toString();
    }
}
