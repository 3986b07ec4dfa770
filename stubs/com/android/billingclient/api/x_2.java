// Stand-in for Play Core's internal logger, as the review and update blocks call it: writes to Logcat.
package com.android.billingclient.api;

import android.util.Log;

import java.util.Locale;

public final class x_2 {
    private final String tag;

    public x_2(String tag) {
        this.tag = tag;
    }

    public void e(String format, Object... args) {
        Log.i("PlayCore", tag + " : " + String.format(Locale.US, format, args));
    }

    public void c(String format, Object... args) {
        Log.e("PlayCore", tag + " : " + String.format(Locale.US, format, args));
    }

    // Named only by dead code (android.support.v4.media.g_2 case 23).
    public void b(String format, Object... args) {
        throw new UnsupportedOperationException();
    }

    // Named only by dead code (android.support.v4.media.g_2 case 23).
    public void f(String message) {
        throw new UnsupportedOperationException();
    }
}
