// Stand-in for the ad-mediation adapters' event listener, named only by dead code in
// app.ui.InterstitialAdCallback, AdCallbackWrapper and AdEventListener (their cases 8 and up).
package mediation;

public interface AdEventsListener {
    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);

    void onAdFailedToShow(int code, String message);

    void onAdOpened();

    void onAdClosed();

    void onAdImpression();

    void onAdClicked();
}
