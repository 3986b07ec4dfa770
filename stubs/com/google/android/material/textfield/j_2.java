// Stand-in for a Material text-field internal (obfuscated name), named only by dead code in
// app.ui.ActionClickListener case 5; declares just the member named there.
package com.google.android.material.textfield;

public class j_2 {
    public void u() {
    }
}
