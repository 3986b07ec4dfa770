package com.android.billingclient.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Stand-in for Volley's request queue as the code reaches it, under an obfuscated name in the
 * billing package: d(context) is the app's one queue (Volley.newRequestQueue) and a(request) is
 * add(request).
 */
public final class y_2 {
    private static y_2 instance;

    private final Context app;
    private final RequestQueue queue;

    private y_2(Context app) {
        this.app = app;
        this.queue = Volley.newRequestQueue(app);
    }

    public static synchronized y_2 d(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            if (instance != null)
                instance.queue.stop();
            instance = new y_2(app);
        }
        return instance;
    }

    public <T> Request<T> a(Request<T> request) {
        return queue.add(request);
    }
}
