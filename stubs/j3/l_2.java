// Stand-in for Glide's ResourceLoader under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package j3;

import android.content.res.Resources;

public class l_2 implements w {
    /**
     * Ignores both arguments, while Glide's ResourceLoader keeps them to resolve resource ids.
     */
    public l_2(Resources resources, w uriLoader) {
    }
}
