// Stand-in for BottomSheetBehavior's settle runnable, named only by dead code (androidx.activity.i_2 case 28): members only.
package sheet;

public class SettleTracker {
    public boolean posted;
    public Object behavior;
    public int targetState;

    public void settleTo(int state) {
        throw new UnsupportedOperationException();
    }
}
