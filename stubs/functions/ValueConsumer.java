// Stand-in for RxJava's Consumer, named only by dead code (app.callback.CallbackDispatcher): members only.
package functions;

public interface ValueConsumer {
    /**
     * Declares no checked exception, while RxJava's Consumer.accept may throw one.
     */
    void accept(Object value);
}
