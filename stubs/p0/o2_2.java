// Stand-in for Core's WindowInsetsCompat under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package p0;

public class o2_2 {
    public int b() {
        throw new UnsupportedOperationException();
    }

    public int c() {
        throw new UnsupportedOperationException();
    }

    public int d() {
        throw new UnsupportedOperationException();
    }
}
