// Stand-in for the Play Billing library's failed-call usage-log entry; no usage logs are sent, so it holds nothing.
package com.google.android.gms.internal.play_billing;

public final class zzfb {
    public static zzfa zzv() {
        return new zzfa();
    }
}
