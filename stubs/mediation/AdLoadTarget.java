// Stand-in for an ad-mediation adapter's interstitial holder, named only by dead code in
// app.ui.InterstitialAdCallback (default case) and AdCallbackWrapper (case 10).
package mediation;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import adlistener.AdLoadedListener;

public class AdLoadTarget {
    public AdEventsListener listener;
    public FullScreenContentCallback fullScreenCallback;
    public AdHolder holder;
    public AdLoadedListener loadedListener;

    public static class AdHolder {
        public InterstitialAd ad;
    }
}
