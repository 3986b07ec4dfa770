// Stand-in for Volley's Response under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package app.ads;

public class u2_2 {
    public u2_2(z2.o_2 error) {
    }
}
