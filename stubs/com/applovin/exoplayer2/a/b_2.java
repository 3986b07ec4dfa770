// Stand-in for ExoPlayer's AnalyticsListener bundled in AppLovin, under its obfuscated name, named only by dead code (app.callback.CallbackDispatcher).
package com.applovin.exoplayer2.a;

public class b_2 {
}
