// Stand-in for the Play Billing library's usage-log entry factory (f0 failure, g0 success), named here under a Glide name.
package com.bumptech.glide;

import com.android.billingclient.api.j_2;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzff;

public class d_2 {
    public static zzfb f0(int reason, int operation, j_2 result) {
        return zzfb.zzv().zzc();
    }

    public static zzff g0(int operation) {
        return zzff.zzv().zzc();
    }
}
