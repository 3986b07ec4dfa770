// Stand-in for an AdColony SDK internal (a custom message listener), named only by dead code (app.ads.ActionTask): members only.
package app.ads;

public interface EventListener {
    void onEvent(MessageEvent event);
}
