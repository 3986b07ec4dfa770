// Stand-in for Play Core's AppUpdateInfo: a is the update availability.
package com.google.android.play.core.appupdate;

public final class a_2 {
    public final int a;

    public a_2(int updateAvailability) {
        a = updateAvailability;
    }
}
