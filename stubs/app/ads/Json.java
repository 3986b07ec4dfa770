// Stand-in for an AdColony SDK internal (its JSON and state helpers), named only by dead code
// (app.ads.ActionTask, app.ads.DispatchTask): members only.
package app.ads;

public class Json {
    public static JsonObject resolve(String key) {
        throw new UnsupportedOperationException();
    }

    public static JsonObject parse(String text) {
        throw new UnsupportedOperationException();
    }

    public static void checkState() {
        throw new UnsupportedOperationException();
    }

    public static void disable() {
        throw new UnsupportedOperationException();
    }
}
