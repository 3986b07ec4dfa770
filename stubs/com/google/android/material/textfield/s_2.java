// Stand-in for a Material text-field internal (obfuscated name), named only by dead code in
// app.ui.ActionClickListener's default case; declares just the members named there.
package com.google.android.material.textfield;

import android.widget.EditText;

public class s_2 {
    public EditText f;

    public void q() {
    }
}
