// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package j3;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.k_2;

public interface a_2 {
    k_2 k(AssetManager manager, String path);
}
