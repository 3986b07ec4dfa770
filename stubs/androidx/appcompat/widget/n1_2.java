// Stand-in for an AppCompat widget internal under its obfuscated name, named only by dead code
// (androidx.activity.i_2 case 3): members only.
package androidx.appcompat.widget;

public class n1_2 {
    public Object n;

    public void drawableStateChanged() {
        throw new UnsupportedOperationException();
    }
}
