// Stand-in for an ExoPlayer DRM helper bundled in AppLovin, under its obfuscated name, named only by dead code (app.callback.CallbackDispatcher): members only.
package com.applovin.exoplayer2.d;

public class c0_2 {
    public static void a() {
        throw new UnsupportedOperationException();
    }
}
