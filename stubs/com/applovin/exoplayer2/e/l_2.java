// Stand-in for the ExoPlayer ExtractorsFactory bundled in AppLovin, under its obfuscated name, named only by dead code (app.callback.CallbackDispatcher): members only.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public interface l_2 {
    h_2[] a(Uri uri, Map map);

    h_2[] createExtractors();
}
