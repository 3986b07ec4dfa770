// Stand-in for a pair under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package g0;

public class c_2 {
    public Object c;
    public Object d;
}
