// Stand-in for an ExoPlayer metadata decoder bundled in AppLovin, under its obfuscated name, named only by dead code (app.callback.CallbackDispatcher): members only.
package com.applovin.exoplayer2.g.e;

public class g_2 {
    // Its frame predicate.
    public interface a_2 {
        boolean evaluate(int version, int id0, int id1, int id2, int id3);
    }
}
