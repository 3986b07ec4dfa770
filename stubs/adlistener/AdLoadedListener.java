// Stand-in for an ad-mediation adapter's load listener, named only by dead code in
// app.ui.InterstitialAdCallback (case 8 and default).
package adlistener;

public interface AdLoadedListener {
    void onAdLoaded();
}
