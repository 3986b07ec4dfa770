// Stand-in for Firebase Performance's PerfMetric, named only by dead code (app.callback.CallbackDispatcher): members only.
package com.google.firebase.perf.v1;

public class PerfMetric {
    public byte[] toByteArray() {
        // Throws here, while the real protobuf message serializes itself to bytes.
        throw new UnsupportedOperationException();
    }
}
