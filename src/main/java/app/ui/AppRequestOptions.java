/*
 * Subclass of k_2 that re-declares inherited builder methods so each returns the superclass result
 * cast to AppRequestOptions, keeping chained calls typed as this class. Instances are built from a
 * Glide instance, the creating manager, a resource class and a Context. The no-argument
 * constructor passes null for all four. clone and i are the overrides that do not simply cast a
 * super call.
 */
package app.ui;

import com.bumptech.glide.k_2;

public final class AppRequestOptions extends k_2 {

    protected AppRequestOptions() {
        super(null, null, null, null);
    }

    AppRequestOptions(com.bumptech.glide.Glide glide, com.bumptech.glide.m_2 requestManager, Class cls, android.content.Context context) {
        super(glide, requestManager, cls, context);
    }

    /**
     * a goes to super.u_3 rather than to a superclass a, so a and u_3 return the same result.
     */
    @Override
    public final r3.a_2 a(final r3.a_2 requestOptions) {
        return (AppRequestOptions) super.u_3(requestOptions);
    }

    @Override
    public final AppRequestOptions c_5() {
        return (AppRequestOptions) super.c_5();
    }

    /**
     * clone returns c_5's result, so the clone keeps the AppRequestOptions type.
     */
    @Override
    public final Object clone() {
        return this.c_5();
    }

    @Override
    public final r3.a_2 d(final Class cls) {
        return (AppRequestOptions) super.d(cls);
    }

    @Override
    public final r3.a_2 e(final f3.o_2 transformation) {
        return (AppRequestOptions) super.e(transformation);
    }

    @Override
    public final r3.a_2 f() {
        return (AppRequestOptions) super.f();
    }

    /**
     * Unlike the other overrides, i sets v on this instance and returns it without calling super.
     */
    @Override
    public final r3.a_2 i() {
        this.v = true;
        return this;
    }

    @Override
    public final r3.a_2 j(final int n, final int n2) {
        return (AppRequestOptions) super.j(n, n2);
    }

    @Override
    public final r3.a_2 k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public final r3.a_2 l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public final r3.a_2 n(final d3.l_2 option) {
        return (AppRequestOptions) super.n(option);
    }

    @Override
    public final r3.a_2 o(final u3.b_2 key) {
        return (AppRequestOptions) super.o(key);
    }

    @Override
    public final r3.a_2 p() {
        return (AppRequestOptions) super.p();
    }

    @Override
    public final r3.a_2 s() {
        return (AppRequestOptions) super.s();
    }

    @Override
    public final k_2 t(final r3.e_2 listener) {
        return (AppRequestOptions) super.t(listener);
    }

    @Override
    public final k_2 u_3(final r3.a_2 requestOptions) {
        return (AppRequestOptions) super.u_3(requestOptions);
    }

    /**
     * y goes to z instead of super.y, then casts the result.
     */
    @Override
    public final k_2 y(final Object o) {
        return (AppRequestOptions) z(o);
    }
}
