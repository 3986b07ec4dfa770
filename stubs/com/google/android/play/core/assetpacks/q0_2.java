// Stand-in for Play Core's asset-pack session gate under its obfuscated name, named only by dead code
// (android.support.v4.media.g_2): members only.
package com.google.android.play.core.assetpacks;

public class q0_2 {
    public Object c(i0_2 check) {
        throw new UnsupportedOperationException();
    }
}
