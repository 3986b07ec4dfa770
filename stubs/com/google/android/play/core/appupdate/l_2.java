// Stand-in for Play Core's app-update service: no update is available unless a test makes one so.
package com.google.android.play.core.appupdate;

import app.update.ServiceBinder;

import com.android.billingclient.api.x_2;

public final class l_2 {
    public static final x_2 e = new x_2("AppUpdateService");

    static volatile boolean updateAvailable;

    public final ServiceBinder a = new ServiceBinder();

    // For tests: makes the update check find an update (or none again).
    public static void setUpdateAvailable(boolean available) {
        updateAvailable = available;
    }
}
