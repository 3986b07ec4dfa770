// Stand-in for two merged Play Billing internals: the ProductDetailsParams builder (d, e) and the usage logger (A, B), which sends nothing.
package android.support.v4.media;

import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzff;

public final class j_2 {
    public Object d;
    public Object e;

    public j_2(a7.g_2 unused) {
    }

    public void A(zzfb failure) {
    }

    public void B(zzff success) {
    }
}
