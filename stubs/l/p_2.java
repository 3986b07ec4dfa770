// Stand-in for AppCompat's MenuBuilder under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package l;

import android.view.Menu;

public abstract class p_2 implements Menu {
    public p_2 k() {
        throw new UnsupportedOperationException();
    }

    public void c(boolean closeAllMenus) {
        throw new UnsupportedOperationException();
    }
}
