// Stand-in for Glide's UriLoader.LocalUriFetcherFactory under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package j3;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

public interface g0_2 {
    e_2 f(Uri uri);
}
