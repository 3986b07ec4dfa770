// Stand-in for Core's content info payload under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package s0;

import android.content.ClipDescription;
import android.net.Uri;

public class e_2 {
    public e_2(Uri uri, ClipDescription description, Uri linkUri) {
    }
}
