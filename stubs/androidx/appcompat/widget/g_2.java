// Stand-in for AppCompat's ActionMenuPresenter.OverflowPopup under an obfuscated name in the AppCompat
// package (not in the served AAR), named only by dead code (android.support.v4.media.g_2): members only.
package androidx.appcompat.widget;

public class g_2 {
    public Object f;

    public boolean b() {
        throw new UnsupportedOperationException();
    }

    public void d(int x, int y, boolean useOffsets, boolean showTitle) {
        throw new UnsupportedOperationException();
    }
}
