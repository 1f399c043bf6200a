// Stand-in for the xUtils 2 library (com.lidroid.xutils), which no registry serves: only what this app calls.
package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils 2's DbException: the checked exception thrown by DbUtils.
 */
public class DbException extends Exception {

    public DbException(String msg) {
        super(msg);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}
