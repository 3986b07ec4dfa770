// Stand-in for Material's ViewUtils.RelativePadding under an obfuscated name in Material's package (not
// in the served AAR), named only by dead code (app.core.MultiAdapter): members only.
package com.google.android.material.internal;

public class a0_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}
