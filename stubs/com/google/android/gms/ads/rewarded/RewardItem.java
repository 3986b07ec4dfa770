// Stand-in for AdMob's RewardItem, named only by dead code (app.ads.ActionTask, app.core.MultiAdapter): members only.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
