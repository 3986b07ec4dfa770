// Stand-in for Glide's DataFetcher under an obfuscated name in Glide's package (not in the served AAR),
// named only by dead code (app.core.MultiAdapter): members only.
package com.bumptech.glide.load.data;

public interface e_2 {
}
