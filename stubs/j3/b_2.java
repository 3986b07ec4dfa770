// Stand-in for Glide's AssetUriLoader under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package j3;

import android.content.res.AssetManager;

public class b_2 implements w {
    /**
     * Ignores both arguments, while Glide's AssetUriLoader keeps them to load assets.
     */
    public b_2(AssetManager manager, a_2 factory) {
    }
}
