// Stand-in for ExoPlayer's Consumer bundled in AppLovin, under its obfuscated name, named only by dead code (app.callback.CallbackDispatcher).
package com.applovin.exoplayer2.l;

public interface h_2 {
}
