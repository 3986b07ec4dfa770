// Stand-in for ExoPlayer's DrmSessionManager bundled in AppLovin, under its obfuscated name, named only by dead code (app.callback.CallbackDispatcher): members only.
package com.applovin.exoplayer2.d;

public class h_2 {
    // DrmSessionManager.DrmSessionReference.
    public interface a_2 {
        void release();
    }
}
