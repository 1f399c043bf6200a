// Stand-in for the xUtils 2 library (com.lidroid.xutils), which no registry serves: only what this app calls.
package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils 2's HttpException: the checked failure handed to RequestCallBack.onFailure,
 * carrying the HTTP status code when the server answered (0 otherwise).
 */
public class HttpException extends Exception {

    private int exceptionCode;

    public HttpException() {
    }

    public HttpException(String msg) {
        super(msg);
    }

    public HttpException(int exceptionCode, String msg) {
        super(msg);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
