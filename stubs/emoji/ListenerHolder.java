// Stand-in for a Play Core listener holder, named only by dead code (android.support.v4.media.g_2): members only.
package emoji;

public class ListenerHolder {
    public Object lock;
    public Object listener;
}
