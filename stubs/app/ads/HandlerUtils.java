// Stand-in for an AdColony SDK internal (its handler poster), named only by dead code (app.ads.ActionTask): members only.
package app.ads;

public class HandlerUtils {
    public static void postDelayed(Runnable task, long delayMillis) {
        throw new UnsupportedOperationException();
    }
}
