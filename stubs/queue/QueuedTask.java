// Stand-in for a queued task, named only by dead code (androidx.activity.i_2 case 25).
package queue;

public class QueuedTask {
}
