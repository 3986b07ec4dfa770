// Stand-in for the Tapjoy AdMob adapter's request registry, named only by dead code (android.support.v4.media.g_2): members only.
package mediation;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

import java.util.HashMap;

public class RequestRegistry {
    public static HashMap pending;
    public MediationAdLoadCallback callback;
}
