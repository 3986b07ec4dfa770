// Stand-in for a WorkManager constraint controller's value, named only by dead code (android.support.v4.media.g_2): members only.
package holders;

public class ValueHolder {
    public Object value;
}
