// Stand-in for an ExoPlayer extractor bundled in AppLovin, under its obfuscated name, named only by dead code (app.callback.CallbackDispatcher): members only.
package com.applovin.exoplayer2.e.f;

import com.applovin.exoplayer2.e.h_2;

public class d_2 {
    public static h_2[] e() {
        throw new UnsupportedOperationException();
    }

    public static boolean f(int version, int id0, int id1, int id2, int id3) {
        throw new UnsupportedOperationException();
    }
}
