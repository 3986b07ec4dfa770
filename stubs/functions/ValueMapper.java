// Stand-in for RxJava's Function, named only by dead code (app.callback.CallbackDispatcher): members only.
package functions;

public interface ValueMapper {
    /**
     * Declares no checked exception, while RxJava's Function.apply may throw one.
     */
    Object apply(Object value);
}
