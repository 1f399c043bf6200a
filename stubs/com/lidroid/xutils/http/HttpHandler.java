// Stand-in for the xUtils 2 library (com.lidroid.xutils), which no registry serves: only what this app calls.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for xUtils 2's HttpHandler: one request that HttpUtils runs on a worker thread.
 * cancel() drops the callbacks not yet delivered; resume() runs a cancelled, undelivered request
 * again.
 */
public class HttpHandler<T> {

    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "HttpUtils");
        t.setDaemon(true);
        return t;
    });

    private Runnable task;
    private volatile boolean cancelled;
    private volatile boolean delivered;

    /** Runs task off the main thread; HttpUtils calls it. */
    public HttpHandler<T> start(Runnable task) {
        this.task = task;
        cancelled = false;
        POOL.execute(task);
        return this;
    }

    /** Runs r on the main thread unless the request is cancelled first. */
    public void post(final Runnable r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!cancelled) r.run();
        });
    }

    /** Like post, for the final callback of the request. */
    public void finish(final Runnable r) {
        post(() -> {
            delivered = true;
            r.run();
        });
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
    }

    public void resume() {
        if (cancelled && !delivered && task != null) start(task);
    }
}
