// Stand-in for an AdColony SDK internal (its JSON object), named only by dead code
// (app.ads.ActionTask, app.ads.DispatchTask): members only.
package app.ads;

public class JsonObject {
    public int getInt(String key) {
        throw new UnsupportedOperationException();
    }

    public boolean getBoolean(String key) {
        throw new UnsupportedOperationException();
    }

    public String getString(String key) {
        throw new UnsupportedOperationException();
    }
}
