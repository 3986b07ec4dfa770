// Stand-in for the AdColony AdMob adapter's reward item, named only by dead code (app.ads.ActionTask): members only.
package reward;

import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardItem2 implements RewardItem {
    public RewardItem2(String type, int amount, int kind) {
    }
}
