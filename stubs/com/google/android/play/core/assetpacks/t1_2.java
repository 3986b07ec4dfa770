// Stand-in for Play Core's asset-pack service client under its obfuscated name, named only by dead code
// (android.support.v4.media.g_2): members only.
package com.google.android.play.core.assetpacks;

public interface t1_2 {
    void zzi(int sessionId);
}
