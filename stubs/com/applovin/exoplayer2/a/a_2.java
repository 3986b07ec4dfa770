// Stand-in for ExoPlayer's analytics collector bundled in AppLovin, under its obfuscated name, named only by dead code (app.callback.CallbackDispatcher): members only.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.m_2;

public class a_2 {
    public static void i0(b_2 listener, m_2 events) {
        throw new UnsupportedOperationException();
    }
}
