// Stand-in for AndroidX's ViewDragHelper, named only by dead code (androidx.activity.i_2 cases 6, 7, 28): members only.
package drag;

import android.view.View;

public class DragHelper {
    public int edgeSize;

    public void setDragState(int state) {
        throw new UnsupportedOperationException();
    }

    public boolean slideViewTo(View child, int finalLeft, int finalTop) {
        throw new UnsupportedOperationException();
    }

    public boolean continueSettling() {
        throw new UnsupportedOperationException();
    }
}
