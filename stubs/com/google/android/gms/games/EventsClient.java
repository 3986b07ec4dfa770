// Stand-in for Play Games' events: counts are kept in memory.
package com.google.android.gms.games;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EventsClient {
    static final Map<String, Long> COUNTS = new ConcurrentHashMap<>();

    EventsClient() {
    }

    public void increment(String eventId, int incrementAmount) {
        COUNTS.merge(eventId, (long) incrementAmount, Long::sum);
    }
}
