// Stand-in for an analytics listener merged under an obfuscated name in the AppCompat package (not in the
// served AAR), named only by dead code (app.core.MultiAdapter): members only.
package androidx.appcompat.app;

public class v_2 {
    public v_2(Object target, int kind) {
    }
}
