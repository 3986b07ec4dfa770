// Stand-in for Glide's BaseRequestOptions under its obfuscated name, named only by dead code
// (app.ui.AppRequestOptions, app.ui.CloneableRequestOptions): members only.
package r3;

/**
 * Every method here throws, whereas Glide's BaseRequestOptions returns the options object with the
 * setting applied, so calls can be chained.
 */
public abstract class a_2 implements Cloneable {
    public boolean v;

    public a_2 a(a_2 options) {
        throw new UnsupportedOperationException();
    }

    public a_2 b() {
        throw new UnsupportedOperationException();
    }

    public a_2 c_5() {
        throw new UnsupportedOperationException();
    }

    public a_2 d(Class resourceClass) {
        throw new UnsupportedOperationException();
    }

    public a_2 e(f3.o_2 option) {
        throw new UnsupportedOperationException();
    }

    public a_2 f() {
        throw new UnsupportedOperationException();
    }

    public a_2 i() {
        throw new UnsupportedOperationException();
    }

    public a_2 j(int width, int height) {
        throw new UnsupportedOperationException();
    }

    public a_2 k() {
        throw new UnsupportedOperationException();
    }

    public a_2 l() {
        throw new UnsupportedOperationException();
    }

    public a_2 n(d3.l_2 strategy) {
        throw new UnsupportedOperationException();
    }

    public a_2 o(u3.b_2 signature) {
        throw new UnsupportedOperationException();
    }

    public a_2 p() {
        throw new UnsupportedOperationException();
    }

    public a_2 s() {
        throw new UnsupportedOperationException();
    }
}
