// Stand-in for a Play Core asset-pack session check under its obfuscated name, named only by dead code
// (android.support.v4.media.g_2): members only.
package com.google.android.play.core.assetpacks;

import android.os.Bundle;

public class i0_2 {
    public i0_2(q0_2 gate, Bundle bundle, int kind) {
    }
}
