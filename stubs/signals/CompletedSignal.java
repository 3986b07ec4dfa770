// Stand-in for RxJava's completed signal, named only by dead code (app.callback.CallbackDispatcher): members only.
package signals;

public class CompletedSignal {
    public static CompletedSignal INSTANCE;
}
