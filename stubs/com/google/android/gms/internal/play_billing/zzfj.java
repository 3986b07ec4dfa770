// Stand-in for the Play Billing library's log record of a billing result; plain.
package com.google.android.gms.internal.play_billing;

public final class zzfj {
    public static zzfh zzv() {
        return new zzfh();
    }
}
