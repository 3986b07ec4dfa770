// Stand-in for RxJava's Maybe.just, named only by dead code (app.callback.CallbackDispatcher): members only.
package emission;

public class Emission {
    public static Object of(Object value) {
        // Throws here, while RxJava's Maybe.just returns a Maybe that emits the value.
        throw new UnsupportedOperationException();
    }
}
