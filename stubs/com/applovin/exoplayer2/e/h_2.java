// Stand-in for the ExoPlayer Extractor bundled in AppLovin, under its obfuscated name, named only by dead code (app.callback.CallbackDispatcher).
package com.applovin.exoplayer2.e;

public class h_2 {
}
