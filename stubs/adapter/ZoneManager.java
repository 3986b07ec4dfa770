// Stand-in for the AdColony AdMob adapter's zone registry, named only by dead code (app.ads.ActionTask): members only.
package adapter;

import app.ads.RewardHandler;

public class ZoneManager implements RewardHandler {
    public static ZoneAd findAd(String zoneId) {
        throw new UnsupportedOperationException();
    }
}
