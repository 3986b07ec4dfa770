/*
 * Subclass of m_2 whose b builds an AppRequestOptions from this manager's c and d fields, and
 * whose c, d and g return the superclass result cast to AppRequestOptions. a returns this, so
 * calls can be chained.
 */
package app.ui;

import com.bumptech.glide.k_2;
import com.bumptech.glide.m_2;

public final class AppRequestManager extends m_2 {

    protected AppRequestManager() {
        super(null, null, null, null);
    }

    @Override
    public final m_2 a(final h8.h_2 listener) {
        k.add(listener);
        return this;
    }

    @Override
    public final k_2 b(final Class cls) {
        return new AppRequestOptions(this.c, this, cls, this.d);
    }

    @Override
    public final k_2 c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    public final k_2 d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    public final k_2 g(final Object o) {
        return (AppRequestOptions) super.g(o);
    }

    @Override
    public final void j(final r3.f_2 requestOptions) {
        // Options that are not already CloneableRequestOptions are first passed through a new
        // CloneableRequestOptions' a(...), and that result is what super.j receives.
        if (requestOptions instanceof CloneableRequestOptions) {
            super.j(requestOptions);
        } else {
            super.j(new CloneableRequestOptions().a(requestOptions));
        }
    }
}
