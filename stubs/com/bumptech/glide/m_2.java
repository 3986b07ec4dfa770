// Stand-in for Glide's RequestManager under its obfuscated name, named only by dead code
// (androidx.activity.i_2 case 24, app.ui.AppRequestManager): members only.
package com.bumptech.glide;

import android.content.Context;

import java.util.List;

public class m_2 {
    public Lifecycle e;
    public Glide c;
    public Context d;
    public List k;

    /**
     * Every argument is ignored in this stub and the fields stay null, unlike Glide's
     * RequestManager, which keeps them and registers with its lifecycle.
     */
    public m_2(Glide glide, Lifecycle lifecycle, Object treeNode, Context context) {
    }

    public m_2 a(h8.h_2 listener) {
        throw new UnsupportedOperationException();
    }

    public k_2 b(Class resourceClass) {
        throw new UnsupportedOperationException();
    }

    public k_2 c() {
        throw new UnsupportedOperationException();
    }

    public k_2 d() {
        throw new UnsupportedOperationException();
    }

    public k_2 g(Object model) {
        throw new UnsupportedOperationException();
    }

    public void j(r3.f_2 options) {
        throw new UnsupportedOperationException();
    }

    // The lifecycle the request manager listens to.
    public interface Lifecycle {
        void h(m_2 listener);
    }
}
