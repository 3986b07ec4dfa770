// Stand-in for Glide's local URI fetcher under an obfuscated name in Glide's package (not in the served
// AAR), named only by dead code (app.core.MultiAdapter): members only.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class a_2 implements e_2 {
    public a_2(ContentResolver resolver, Uri uri, int kind) {
    }
}
