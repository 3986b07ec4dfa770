// Stand-in for a Material text-field internal (obfuscated name), named only by dead code in
// app.ui.ActionClickListener case 4; declares just the members named there.
package com.google.android.material.textfield;

import android.widget.EditText;

public class c_2 {
    public EditText i;

    public void q() {
    }
}
