// Stand-in for the Tapjoy AdMob adapter's RTB interstitial, named only by dead code (android.support.v4.media.g_2): members only.
package rtb;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

import java.util.HashMap;

public class Registry {
    public static HashMap pending;
    public Object key;
    public MediationAdLoadCallback callback;
}
