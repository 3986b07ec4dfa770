// Stand-in for a Play Core asset-pack intent dispatch under its obfuscated name, named only by dead code
// (android.support.v4.media.g_2): members only.
package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.content.Intent;

public class t0_2 {
    public Receiver b;
    public Context c;

    // Receives the intent.
    public interface Receiver {
        void a(Context context, Intent intent);
    }
}
