// Stand-in for AppCompat's ToolbarActionBar under its obfuscated name, named only by dead code
// (androidx.activity.i_2 case 1, app.core.MultiAdapter): members only.
package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;

public class x0 {
    public Window.Callback p;
    public DecorToolbar o;

    public Menu h0() {
        throw new UnsupportedOperationException();
    }

    // The decor toolbar wrapper.
    public static class DecorToolbar {
        public ToolbarView a;
    }

    // The toolbar.
    public static class ToolbarView {
        public ActionMenuView c;
    }
}
