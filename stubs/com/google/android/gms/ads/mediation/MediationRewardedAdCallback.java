// Stand-in for AdMob's MediationRewardedAdCallback, named only by dead code (app.ads.ActionTask): members only.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface MediationRewardedAdCallback {
    void onVideoComplete();

    void onUserEarnedReward(RewardItem item);
}
