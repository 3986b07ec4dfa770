// Stand-in for AdMob's MediationAdLoadCallback, named only by dead code (android.support.v4.media.g_2): members only.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback {
    void onFailure(AdError error);
}
