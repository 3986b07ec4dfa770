// Stand-in for a Custom Tabs session merged under an obfuscated name in the AppCompat package (not in the
// served AAR), named only by dead code (android.support.v4.media.g_2): members only.
package androidx.appcompat.app;

public class t_2 {
    public Object d;
}
