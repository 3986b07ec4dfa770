// Stand-in for Play Core's asset-pack service under its obfuscated name, named only by dead code
// (android.support.v4.media.g_2): members only.
package com.google.android.play.core.assetpacks;

public class l_2 {
    public q0_2 g;
    public e0_2 h;

    public void d() {
        throw new UnsupportedOperationException();
    }
}
