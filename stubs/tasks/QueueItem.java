// Stand-in for a queued item of an SDK's worker queue, named only by dead code (android.support.v4.media.g_2): members only.
package tasks;

public class QueueItem {
}
