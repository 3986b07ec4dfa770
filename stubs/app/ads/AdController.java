// Stand-in for an AdColony SDK internal (an ad controller), named only by dead code
// (app.ads.ActionTask, app.ads.DispatchTask): members only.
package app.ads;

public class AdController {
    public boolean closed;
    public AdOverlay overlay;
    public float density;
    public AdContainer container;

    public void close() {
        throw new UnsupportedOperationException();
    }
}
