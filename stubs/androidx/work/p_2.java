// Stand-in for WorkManager's logger under its obfuscated name, named only by dead code (androidx.activity.i_2 d()),
// merged with the component store that app.core.ComponentHost names: members only.
package androidx.work;

public class p_2 implements j7.a_2 {
    public p_2(int kind) {
    }

    public static p_2 r() {
        throw new UnsupportedOperationException();
    }

    public void i(String tag, String message) {
        throw new UnsupportedOperationException();
    }

    public void i(String tag, String message, Throwable error) {
        throw new UnsupportedOperationException();
    }

    public void k(String tag, String message) {
        throw new UnsupportedOperationException();
    }
}
