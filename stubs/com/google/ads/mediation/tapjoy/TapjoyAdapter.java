// Stand-in for the Tapjoy AdMob adapter, named only by dead code (android.support.v4.media.g_2): members only.
package com.google.ads.mediation.tapjoy;

import com.google.android.gms.ads.AdError;

import java.util.HashMap;

public class TapjoyAdapter {
    public static HashMap g;
    public Object d;
    public Listener f;

    // The interstitial listener.
    public interface Listener {
        void onAdFailedToLoad(TapjoyAdapter adapter, AdError error);
    }
}
