// Stand-in for a Play Core asset-pack size sink under its obfuscated name, named only by dead code
// (android.support.v4.media.g_2): members only.
package com.google.android.play.core.assetpacks;

public class g1_2 {
    public a1_2.Sink a;
}
