// Stand-in for the Play Billing library's log record of call details; plain.
package com.google.android.gms.internal.play_billing;

public final class zzfw {
    public static zzfu zzv() {
        return new zzfu();
    }
}
