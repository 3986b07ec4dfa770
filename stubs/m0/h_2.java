// Stand-in for Core's font info under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package m0;

public class h_2 {
    public int c;
    public boolean d;
}
