// Stand-in for Firebase Analytics (plain): a is its event logger, which sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/**
 * Events reach an empty method here, while Firebase Analytics records them.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final EventLog a = new EventLog();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        a.zza(name, params);
    }

    public static final class EventLog {
        public void zza(String name, Bundle params) {
        }
    }
}
