// Stand-in for an AdColony SDK internal (an ad view session), named only by dead code (app.ads.DispatchTask): members only.
package app.ads;

public class AdSession {
    public String sessionId;
    public AdContainer container;
    public DestroyListener destroyListener;
}
