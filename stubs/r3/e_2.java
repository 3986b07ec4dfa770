// Stand-in for Glide's RequestListener under its obfuscated name, named only by dead code
// (app.ui.AppRequestOptions): members only.
package r3;

public interface e_2 {
}
