// Stand-in for Glide's RequestBuilder under its obfuscated name, named only by dead code
// (app.ui.AppRequestOptions, app.ui.AppRequestManager): members only.
package com.bumptech.glide;

import android.content.Context;

public class k_2 extends r3.a_2 {
    /**
     * Every argument is ignored in this stub, unlike Glide's RequestBuilder, which keeps them.
     */
    public k_2(Glide glide, m_2 requestManager, Class transcodeClass, Context context) {
    }

    public k_2 t(r3.e_2 listener) {
        throw new UnsupportedOperationException();
    }

    public k_2 u_3(r3.a_2 requestOptions) {
        throw new UnsupportedOperationException();
    }

    public k_2 y(Object model) {
        throw new UnsupportedOperationException();
    }

    public k_2 z(Object model) {
        throw new UnsupportedOperationException();
    }
}
