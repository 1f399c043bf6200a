// Stand-in for the xUtils 2 library (com.lidroid.xutils), which no registry serves: only what this app calls.
package com.lidroid.xutils.http.client;

/**
 * Stand-in for xUtils 2's HttpRequest; only its HttpMethod enum is used.
 */
public class HttpRequest {

    public enum HttpMethod {
        GET, POST
    }
}
