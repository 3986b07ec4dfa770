// Stand-in for ExoPlayer's Bundleable bundled in AppLovin, under its obfuscated name, named only by dead code (app.callback.CallbackDispatcher): members only.
package com.applovin.exoplayer2;

import android.os.Bundle;

public class g_2 {
    // Bundleable.Creator.
    public interface a_2 {
        g_2 fromBundle(Bundle bundle);
    }
}
