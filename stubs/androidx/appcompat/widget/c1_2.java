// Stand-in for an AppCompat callback interface under an obfuscated name in the AppCompat package (not in
// the served AAR), named only by dead code (app.core.MultiAdapter): members only.
package androidx.appcompat.widget;

public interface c1_2 {
}
