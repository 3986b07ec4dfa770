// Stand-in for a Play Core helper named by the app: the update-manager component's holder, and a child-view lookup.
package com.google.android.play.core.appupdate;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.t3;

public final class b_2 {
    public static t3 a;

    private b_2() {
    }

    // Named only by dead code (androidx.activity.i_2 case 27).
    public static void l(String tag, String message, Exception error) {
        throw new UnsupportedOperationException();
    }

    // The view with this id among the descendants of root (never root itself), else null.
    public static View n(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
