// Stand-in for Glide's UriLoader under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package j3;

public class h0_2 implements w {
    /**
     * Ignores the factory, while Glide's UriLoader keeps it to fetch data.
     */
    public h0_2(g0_2 factory) {
    }
}
