// Stand-in for a Play Core asset-pack update sink under its obfuscated name, named only by dead code
// (android.support.v4.media.g_2): members only.
package com.google.android.play.core.assetpacks;

public class a1_2 {
    public Sink a;

    // Receives the pack's state.
    public interface Sink {
        void a(String packName, int state, long size);
    }
}
