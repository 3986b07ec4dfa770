// Stand-in for Glide's ModelLoaderFactory under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package j3;

public interface x_2 {
    w build(d0_2 factory);
}
