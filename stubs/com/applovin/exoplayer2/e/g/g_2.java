// Stand-in for an ExoPlayer extractor bundled in AppLovin, under its obfuscated name, named only by dead code (app.callback.CallbackDispatcher): members only.
package com.applovin.exoplayer2.e.g;

import com.applovin.exoplayer2.e.h_2;

public class g_2 {
    public static h_2[] g() {
        throw new UnsupportedOperationException();
    }
}
