// Stand-in for an ExoPlayer Bundleable creator bundled in AppLovin, under its obfuscated name, named only by dead code (app.callback.CallbackDispatcher): members only.
package com.applovin.exoplayer2.b;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public class d_2 {
    public static g_2 b(Bundle bundle) {
        throw new UnsupportedOperationException();
    }
}
