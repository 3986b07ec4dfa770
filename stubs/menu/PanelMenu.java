// Stand-in for AppCompat's MenuBuilder, named only by dead code (androidx.activity.i_2 case 1): members only.
package menu;

public abstract class PanelMenu {
    public void suspendItemUpdates() {
        throw new UnsupportedOperationException();
    }

    public void resumeItemUpdates() {
        throw new UnsupportedOperationException();
    }
}
