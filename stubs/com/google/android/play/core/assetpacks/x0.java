// Stand-in for a Play Core asset-pack extraction task under its obfuscated name, named only by dead code
// (android.support.v4.media.g_2): members only.
package com.google.android.play.core.assetpacks;

public class x0 extends r0_2 {
}
