// Stand-in for an AdColony SDK internal (a container message handler), named only by dead code (app.ads.ActionTask): members only.
package app.ads;

public class ViewTask {
    public AdContainer container;

    public ViewTask(AdContainer container, int kind) {
    }
}
