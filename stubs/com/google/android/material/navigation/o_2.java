// Stand-in for Material's NavigationView item listener under an obfuscated name in Material's package (not
// in the served AAR), named only by dead code (app.core.MultiAdapter): members only.
package com.google.android.material.navigation;

import android.view.MenuItem;

public interface o_2 {
    boolean f(MenuItem item);
}
