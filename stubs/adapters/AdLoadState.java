// Stand-in for an ad-mediation adapter's interstitial state, named only by dead code in
// app.ui.InterstitialAdCallback and AdCallbackWrapper (case 8).
package adapters;

import com.google.android.gms.ads.FullScreenContentCallback;

import adlistener.AdLoadedListener;
import mediation.AdEventsListener;
import mediation.AdLoadTarget;

public class AdLoadState {
    public AdEventsListener listener;
    public FullScreenContentCallback fullScreenCallback;
    public AdLoadTarget.AdHolder holder;
    public AdLoadedListener loadedListener;
}
