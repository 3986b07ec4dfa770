// Stand-in for the builder of the Play Billing library's failed-call log entry (zzfb); plain.
package com.google.android.gms.internal.play_billing;

public final class zzfa {
    public void zzi(zzfh result) {
    }

    public void zzj(zzfw details) {
    }

    public void zzk(int operation) {
    }

    public zzfb zzc() {
        return new zzfb();
    }
}
