// Stand-in for AdMob's SignalCallbacks, named only by dead code (app.ads.ActionTask): members only.
package com.google.android.gms.ads.mediation.rtb;

public interface SignalCallbacks {
    void onSuccess(String signals);
}
