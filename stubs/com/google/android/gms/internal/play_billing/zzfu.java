// Stand-in for the builder of the Play Billing library's call-details log record (zzfw); plain.
package com.google.android.gms.internal.play_billing;

public final class zzfu {
    public void zzi(int kind) {
    }

    public zzfw zzc() {
        return new zzfw();
    }
}
