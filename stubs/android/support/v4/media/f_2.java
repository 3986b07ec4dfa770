// Stand-in for a merged Runnable under an obfuscated name (Volley's response delivery, AdColony's signal
// result), named only by dead code (app.core.MultiAdapter, app.ads.ActionTask): members only.
package android.support.v4.media;

public class f_2 implements Runnable {
    public Object f;

    public f_2(Object request, Object response, Object callback, int kind, int unused) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
