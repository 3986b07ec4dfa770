// Stand-in for a merged class under an obfuscated name (a content info payload, an AdColony task), named
// only by dead code (app.core.MultiAdapter, app.ads.DispatchTask): members only.
package android.support.v4.media.session;

import android.content.ClipDescription;
import android.net.Uri;

public class i_2 {
    public i_2(Uri uri, ClipDescription description, Uri linkUri, int kind, int unused) {
    }

    public void l() {
        throw new UnsupportedOperationException();
    }
}
