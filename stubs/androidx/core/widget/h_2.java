// Stand-in for AndroidX's ListViewCompat under its obfuscated name, named only by dead code
// (androidx.activity.i_2 case 5): members only.
package androidx.core.widget;

import android.widget.ListView;

public class h_2 {
    public static void b(ListView listView, int y) {
        throw new UnsupportedOperationException();
    }
}
