// Stand-in for RxJava's Action, named only by dead code (app.callback.CallbackDispatcher): members only.
package functions;

public interface ActionRunnable {
    /**
     * Declares no checked exception, while RxJava's Action.run may throw one.
     */
    void run();
}
