// Stand-in for a flag holder under an obfuscated name, named only by dead code (android.support.v4.media.g_2): members only.
package android.support.v4.media;

public class k_2 {
    public static boolean b;
}
