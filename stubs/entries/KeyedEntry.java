// Stand-in for a keyed Remote Config entry, named only by dead code (app.callback.CallbackDispatcher): members only.
package entries;

public class KeyedEntry {
    public String key;
    public Target target;

    // The entry's target.
    public static class Target {
        public String value;
    }
}
