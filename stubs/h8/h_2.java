// Stand-in for a request listener type under its obfuscated name, named only by dead code
// (app.ui.AppRequestManager): members only.
package h8;

public interface h_2 {
}
