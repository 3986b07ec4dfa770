// Stand-in for the builder of the Play Billing library's successful-call log entry (zzff); plain.
package com.google.android.gms.internal.play_billing;

public final class zzfe {
    public void zzi(zzfw details) {
    }

    public void zzj(int operation) {
    }

    public zzff zzc() {
        return new zzff();
    }
}
