// Stand-in for an AdColony SDK internal (a viewability check), named only by dead code (app.ads.ActionTask): members only.
package app.ads;

public class ViewPostTask implements Runnable {
    public ViewPostTask(int kind, AdContainer container, boolean advanced) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
