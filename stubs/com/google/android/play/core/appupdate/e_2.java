// Stand-in for Play Core's AppUpdateManager: its service and context, as the update check reads them.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class e_2 {
    public final l_2 a;
    public final Context b;

    public e_2(l_2 service, Context context) {
        a = service;
        b = context;
    }
}
