// Stand-in for Glide's MultiModelLoaderFactory under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package j3;

public class d0_2 {
    public w c(Class modelClass, Class dataClass) {
        // Throws here, while Glide's MultiModelLoaderFactory builds a loader for the two classes.
        throw new UnsupportedOperationException();
    }
}
