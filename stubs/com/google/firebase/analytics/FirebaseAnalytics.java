// Stand-in for Firebase Analytics: logged events are kept in memory (a.events).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
        public final List<Event> events = new CopyOnWriteArrayList<>();

        public void zza(String name, Bundle params) {
            events.add(new Event(name, params));
        }
    }

    public record Event(String name, Bundle params) {
    }
}
