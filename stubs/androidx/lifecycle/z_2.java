// Stand-in for Lifecycle's LiveData under its obfuscated name, named only by dead code
// (androidx.activity.i_2 case 8): members only.
package androidx.lifecycle;

public class z_2 {
    public static Object k;
    public Object a;
    public Object f;

    public void i(Object value) {
        throw new UnsupportedOperationException();
    }
}
