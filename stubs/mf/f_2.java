// Stand-in for a constants holder under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package mf;

public class f_2 {
    public static Object h;
}
