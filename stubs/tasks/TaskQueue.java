// Stand-in for an SDK's worker queue, named only by dead code (android.support.v4.media.g_2): members only.
package tasks;

import java.util.concurrent.BlockingQueue;

public class TaskQueue {
    public BlockingQueue queue;
}
