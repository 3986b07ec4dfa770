// Stand-in for AdMob's OnUserEarnedRewardListener, named only by dead code (app.core.MultiAdapter): members only.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem item);
}
