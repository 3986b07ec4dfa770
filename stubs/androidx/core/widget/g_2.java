// Stand-in for AndroidX's AutoScrollHelper under its obfuscated name, named only by dead code
// (androidx.activity.i_2 case 5): members only.
package androidx.core.widget;

import android.view.View;
import android.widget.ListView;

public class g_2 {
    public boolean o;
    public boolean p;
    public boolean q;
    public Scroller c;
    public View e;
    public ListView s;

    public boolean f() {
        throw new UnsupportedOperationException();
    }

    // The helper's scroller.
    public static class Scroller {
        public float d;
        public long e;
        public long f;
        public long g;
        public float h;
        public long i;

        public float a(long currentTime) {
            throw new UnsupportedOperationException();
        }
    }
}
