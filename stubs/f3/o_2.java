// Stand-in for Glide's Option under its obfuscated name, named only by dead code
// (app.ui.AppRequestOptions, app.ui.CloneableRequestOptions): members only.
package f3;

public final class o_2 {
}
