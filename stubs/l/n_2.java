// Stand-in for AppCompat's MenuBuilder.Callback under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package l;

import android.view.MenuItem;

public interface n_2 {
    boolean m(p_2 menu, MenuItem item);

    void i(p_2 menu);
}
