// Stand-in for a Material date-picker internal (obfuscated name), named only by dead code in
// app.ui.ActionClickListener case 3; declares just the members named there.
package com.google.android.material.datepicker;

import android.view.View;
import android.widget.Checkable;

public class u_2 {
    public View y;
    public Checkable w;
    public int p;

    public a_2 c() {
        return null;
    }

    public void h(Checkable toggle) {
    }

    public void g() {
    }

    public interface a_2 {
        boolean r();
    }
}
