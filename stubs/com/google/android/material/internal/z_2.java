// Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener under an obfuscated name in Material's
// package (not in the served AAR), named only by dead code (app.core.MultiAdapter): members only.
package com.google.android.material.internal;

import android.view.View;

import p0.o2_2;

public interface z_2 {
    o2_2 a(View view, o2_2 insets, a0_2 padding);
}
