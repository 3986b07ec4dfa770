// Stand-in for RxJava's iterable Flowable, named only by dead code (app.callback.CallbackDispatcher): members only.
package streams;

import java.util.List;

public class IterableStream {
    public IterableStream(List source, int kind) {
        throw new UnsupportedOperationException();
    }
}
