// Stand-in for an ExoPlayer extractor helper bundled in AppLovin, under its obfuscated name, named only by dead code (app.callback.CallbackDispatcher): members only.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public class b0_2 {
    public static h_2[] a(l_2 factory, Uri uri, Map map) {
        throw new UnsupportedOperationException();
    }

    public static h_2[] b() {
        throw new UnsupportedOperationException();
    }
}
