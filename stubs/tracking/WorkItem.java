// Stand-in for a WorkManager constraint listener entry, named only by dead code (android.support.v4.media.g_2): members only.
package tracking;

public class WorkItem {
    public Object value;
    public Object callback;

    public void deliver(Object callback, Object value) {
        throw new UnsupportedOperationException();
    }
}
