// Stand-in for the xUtils 2 library (com.lidroid.xutils), which no registry serves: only what this app calls.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for xUtils 2's BitmapUtils: display(view, uri) shows the loading image, reads the local
 * file or http(s) URL off the main thread, scales it down to the view or screen size unless
 * showOriginal is set, and shows it (with the configured animation) or the load-failed image.
 */
public class BitmapUtils {

    private static final ExecutorService POOL = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "BitmapUtils");
        t.setDaemon(true);
        return t;
    });

    private final Context context;
    private int loadingImage;
    private int loadFailedImage;
    private boolean showOriginal;
    private Animation animation;
    /** The latest load asked for each view; an older load that ends later is dropped. */
    private final Map<View, Object> pending = new WeakHashMap<View, Object>();

    public BitmapUtils(Context context) {
        this.context = context;
    }

    public BitmapUtils configDefaultLoadingImage(int resId) {
        loadingImage = resId;
        return this;
    }

    public BitmapUtils configDefaultLoadFailedImage(int resId) {
        loadFailedImage = resId;
        return this;
    }

    public BitmapUtils configDefaultShowOriginal(boolean showOriginal) {
        this.showOriginal = showOriginal;
        return this;
    }

    public BitmapUtils configDefaultImageLoadAnimation(Animation animation) {
        this.animation = animation;
        return this;
    }

    public <T extends View> void display(final T container, final String uri) {
        final Object token = new Object();
        pending.put(container, token);
        if (loadingImage != 0) show(container, null, loadingImage);
        if (uri == null || uri.length() == 0) {
            if (loadFailedImage != 0) show(container, null, loadFailedImage);
            return;
        }
        final int failed = loadFailedImage;
        final int width = container.getWidth(), height = container.getHeight();
        // Each call reads and decodes the image again, because this stub keeps no memory or disk
        // cache of loaded bitmaps, unlike xUtils 2's BitmapUtils, which caches them, so showing
        // the same uri twice repeats the file read or HTTP fetch.
        POOL.execute(() -> {
            Bitmap b = null;
            try {
                b = decode(read(uri), width, height);
            } catch (Exception e) {
            }
            final Bitmap bitmap = b;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (pending.get(container) != token) return;
                pending.remove(container);
                if (bitmap != null) {
                    show(container, bitmap, 0);
                    if (animation != null) container.startAnimation(animation);
                } else if (failed != 0) {
                    show(container, null, failed);
                }
            });
        });
    }

    private static byte[] read(String uri) throws Exception {
        InputStream in;
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
            conn.setConnectTimeout(15 * 1000);
            conn.setReadTimeout(15 * 1000);
            if (conn.getResponseCode() >= 300) throw new Exception("HTTP " + conn.getResponseCode());
            in = conn.getInputStream();
        } else {
            in = new FileInputStream(uri);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private Bitmap decode(byte[] data, int width, int height) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        if (!showOriginal) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            if (width <= 0) width = dm.widthPixels;
            if (height <= 0) height = dm.heightPixels;
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, opts);
            opts.inJustDecodeBounds = false;
            int sample = 1;
            while (opts.outWidth / (sample * 2) >= width && opts.outHeight / (sample * 2) >= height) sample *= 2;
            opts.inSampleSize = sample;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
    }

    private void show(View view, Bitmap bitmap, int resId) {
        if (view instanceof ImageView) {
            if (bitmap != null) ((ImageView) view).setImageBitmap(bitmap);
            else ((ImageView) view).setImageResource(resId);
        } else if (bitmap != null) {
            view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
        } else {
            view.setBackgroundResource(resId);
        }
    }
}
