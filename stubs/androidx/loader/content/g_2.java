// Stand-in for a merged Runnable under an obfuscated name in the Loader package (not in the served
// AAR), named only by dead code (app.core.ConditionalTask): members only.
package androidx.loader.content;

public class g_2 implements Runnable {
    public g_2(int kind, Object target, Object payload) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
