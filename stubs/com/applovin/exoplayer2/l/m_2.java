// Stand-in for ExoPlayer's FlagSet bundled in AppLovin, under its obfuscated name, named only by dead code (app.callback.CallbackDispatcher).
package com.applovin.exoplayer2.l;

public class m_2 {
}
