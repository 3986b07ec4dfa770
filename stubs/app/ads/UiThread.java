// Stand-in for an AdColony SDK internal (its UI-thread poster), named only by dead code (app.ads.DispatchTask): members only.
package app.ads;

public class UiThread {
    public static void post(Runnable task) {
        throw new UnsupportedOperationException();
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        throw new UnsupportedOperationException();
    }
}
