// Stand-in for a queue-draining worker, named only by dead code (androidx.activity.i_2 case 25): members only.
package queue;

import java.util.Queue;

public class QueueProcessor {
    public Queue<Object> queue;

    public void process(QueuedTask task) {
        throw new UnsupportedOperationException();
    }
}
