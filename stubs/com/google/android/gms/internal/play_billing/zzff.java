// Stand-in for the Play Billing library's successful-call usage-log entry; no usage logs are sent, so it holds nothing.
package com.google.android.gms.internal.play_billing;

public final class zzff {
    public static zzfe zzv() {
        return new zzfe();
    }
}
