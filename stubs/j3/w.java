// Stand-in for Glide's ModelLoader under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package j3;

public interface w {
}
