// Stand-in for two merged Play Billing internals: the ProductDetailsParams builder (d, e) and the usage logger (A, B), which sends nothing;
// also the SQL query that dead code names.
package android.support.v4.media;

import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzff;

public final class j_2 {
    public Object d;
    public Object e;

    public j_2(a7.g_2 unused) {
    }

    // The query form that only dead code (androidx.activity.i_2 b()) names.
    public j_2(String query) {
    }

    public void A(zzfb failure) {
    }

    public void B(zzff success) {
    }
}
