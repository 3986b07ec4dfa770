// Stand-in for the AdColony AdMob adapter's rewarded ad, named only by dead code (app.ads.ActionTask): members only.
package adapter;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public class ZoneAd {
    public MediationRewardedAdCallback rewardedCallback;
}
