// Stand-in for Glide's asset path fetcher under an obfuscated name in Glide's package (not in the served
// AAR), named only by dead code (app.core.MultiAdapter): members only.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public class k_2 implements e_2 {
    public k_2(AssetManager manager, String path, int kind) {
    }
}
