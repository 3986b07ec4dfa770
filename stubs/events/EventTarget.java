// Stand-in for a predicate interface, named only by dead code (app.callback.CallbackDispatcher): members only.
package events;

public interface EventTarget {
    boolean e(Object value);
}
