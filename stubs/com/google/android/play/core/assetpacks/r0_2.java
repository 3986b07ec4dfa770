// Stand-in for Play Core's asset-pack extraction task under its obfuscated name, named only by dead code
// (android.support.v4.media.g_2): members only.
package com.google.android.play.core.assetpacks;

public class r0_2 {
    public int a;
}
