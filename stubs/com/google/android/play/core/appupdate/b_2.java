// Stand-in for a Play Core helper named by the app: the update-manager component's holder.
package com.google.android.play.core.appupdate;

import androidx.appcompat.widget.t3;

public final class b_2 {
    public static t3 a;

    private b_2() {
    }

    // Named only by dead code (androidx.activity.i_2 case 27).
    public static void l(String tag, String message, Exception error) {
        throw new UnsupportedOperationException();
    }
}
