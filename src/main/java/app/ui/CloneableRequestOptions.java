/*
 * Narrows the return type of inherited option methods so chained calls stay typed as
 * CloneableRequestOptions. Most overrides call the superclass method of the same name and cast
 * what it returns; clone() goes through super.c_5() instead, and i() sets the inherited flag v
 * itself rather than delegating.
 */
package app.ui;

import d3.l_2;
import f3.o_2;
import r3.a_2;
import r3.f_2;
import u3.b_2;

/**
 * Request options subclass whose overrides return this type.
 */
public final class CloneableRequestOptions extends f_2 {

    @Override
    public a_2 b() {
        // The cast assumes the superclass hands back a CloneableRequestOptions; any other subclass
        // of a_2 would throw ClassCastException here.
        return (CloneableRequestOptions) super.b();
    }

    @Override
    public a_2 c_5() {
        return (CloneableRequestOptions) super.c_5();
    }

    @Override
    public Object clone() {
        // clone() delegates to super.c_5() rather than super.clone(), so it takes the same
        // superclass path as c_5().
        return (CloneableRequestOptions) super.c_5();
    }

    @Override
    public a_2 d(Class resourceClass) {
        return (CloneableRequestOptions) super.d(resourceClass);
    }

    @Override
    public a_2 e(o_2 transformation) {
        return (CloneableRequestOptions) super.e(transformation);
    }

    @Override
    public a_2 i() {
        // Sets the inherited field directly and returns this, without calling super.i().
        v = true;
        return this;
    }

    @Override
    public a_2 j(int width, int height) {
        return (CloneableRequestOptions) super.j(width, height);
    }

    @Override
    public a_2 k() {
        return (CloneableRequestOptions) super.k();
    }

    @Override
    public a_2 l() {
        return (CloneableRequestOptions) super.l();
    }

    @Override
    public a_2 n(l_2 strategy) {
        return (CloneableRequestOptions) super.n(strategy);
    }

    @Override
    public a_2 p() {
        return (CloneableRequestOptions) super.p();
    }

    @Override
    public a_2 s() {
        return (CloneableRequestOptions) super.s();
    }

    @Override
    public CloneableRequestOptions a(a_2 options) {
        return (CloneableRequestOptions) super.a(options);
    }

    @Override
    public CloneableRequestOptions o(b_2 target) {
        return (CloneableRequestOptions) super.o(target);
    }
}
