// Stand-in for Volley's VolleyError under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package z2;

public class o_2 extends Exception {
}
