// Stand-in for an AdColony SDK internal (a destroy handler), named only by dead code (app.ads.DispatchTask): members only.
package app.ads;

public interface SessionDestroyHandler {
    void onDestroyed();
}
