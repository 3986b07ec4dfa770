// Stand-in for the builder of the Play Billing library's billing-result log record (zzfj); plain.
package com.google.android.gms.internal.play_billing;

public final class zzfh {
    public void zzi(String message) {
    }

    public void zzj(int code) {
    }

    public void zzk(int reason) {
    }
}
