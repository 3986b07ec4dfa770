// Stand-in for a pool under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package o0;

public class d_2 {
}
