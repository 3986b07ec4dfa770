// Stand-in for an AdColony SDK internal (the ad session registry), named only by dead code
// (app.ads.ActionTask, app.ads.DispatchTask): members only.
package app.ads;

public class SessionRegistry {
    public Object lock;
    public Object sessions;
    public Object ads;
    public Object containers;

    public static void reportInvalidId(String type, String id) {
        throw new UnsupportedOperationException();
    }

    public void release(AdContainer container) {
        throw new UnsupportedOperationException();
    }

    public void destroyContainer(AdContainer container) {
        throw new UnsupportedOperationException();
    }
}
