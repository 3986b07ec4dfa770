// Stand-in for Glide's signature Key under its obfuscated name, named only by dead code
// (app.ui.AppRequestOptions, app.ui.CloneableRequestOptions): members only.
package u3;

public final class b_2 {
}
