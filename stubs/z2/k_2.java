// Stand-in for Volley's Request under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package z2;

public class k_2 {
    public Object g;
    public boolean l;

    public void a(String tag) {
        throw new UnsupportedOperationException();
    }
}
