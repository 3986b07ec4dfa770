// Stand-in for an AdColony ad listener, named only by dead code (app.ads.DispatchTask): members only.
package s6;

import app.ads.AdEventTask;

public interface AdEventListener {
    void onAdEvent(AdEventTask task);
}
