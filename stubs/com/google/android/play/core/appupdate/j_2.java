// Stand-in for Play Core's update-info request: answers with the update availability the service reports.
package com.google.android.play.core.appupdate;

import g6.h_2;

public final class j_2 implements Runnable {
    // UpdateAvailability.UPDATE_NOT_AVAILABLE and UPDATE_AVAILABLE
    private static final int UPDATE_NOT_AVAILABLE = 1;
    private static final int UPDATE_AVAILABLE = 2;

    private final h_2 resultSource;

    public j_2(l_2 service, h_2 errorSource, String packageName, h_2 resultSource, int kind) {
        this.resultSource = resultSource;
    }

    @Override
    public void run() {
        // Unlike Play Core, no Play Store query; the test flag decides.
        resultSource.a.setResult(new a_2(l_2.updateAvailable ? UPDATE_AVAILABLE : UPDATE_NOT_AVAILABLE));
    }
}
