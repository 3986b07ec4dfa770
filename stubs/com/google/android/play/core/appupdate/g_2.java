// Stand-in for Play Core's app-update module: holds the context the update manager is built from.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class g_2 {
    public final Context a;

    public g_2(Context context, int kind) {
        a = context;
    }
}
