// Stand-in for Glide's DiskCacheStrategy under its obfuscated name, named only by dead code
// (app.ui.AppRequestOptions, app.ui.CloneableRequestOptions): members only.
package d3;

/**
 * Empty here, while Glide's DiskCacheStrategy declares constants such as ALL and NONE.
 */
public abstract class l_2 {
}
