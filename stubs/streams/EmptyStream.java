// Stand-in for RxJava's empty Maybe, named only by dead code (app.callback.CallbackDispatcher): members only.
package streams;

public class EmptyStream {
    public static EmptyStream INSTANCE;
}
