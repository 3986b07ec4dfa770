// Stand-in for the AdColony AdMob adapter's signal request, named only by dead code (app.ads.ActionTask): members only.
package bidding;

public class AdCallbackHolder {
    public Object signalCallbacks;

    public void onSignalFailure() {
        throw new UnsupportedOperationException();
    }
}
