// Stand-in for a Vungle SDK presenter class (obfuscated name), named only by dead code in
// app.ui.CustomListDialogClickListener; declares just the member named there.
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public class s_2 {
    public static void b(s_2 presenter, DialogInterface dialog, int which) {
    }
}
