// Stand-in for Glide's RequestOptions under its obfuscated name, named only by dead code
// (app.ui.CloneableRequestOptions, app.ui.AppRequestManager): members only.
package r3;

public class f_2 extends a_2 {
}
