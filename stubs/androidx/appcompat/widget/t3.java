// Stand-in for Play Core's app-update component, as the update check builds it: g provides the update manager.
package androidx.appcompat.widget;

import app.update.ComponentProvider;

import com.google.android.play.core.appupdate.e_2;
import com.google.android.play.core.appupdate.g_2;
import com.google.android.play.core.appupdate.l_2;

public final class t3 {
    public final ComponentProvider g;

    public t3(g_2 module) {
        e_2 updateManager = new e_2(new l_2(), module.a);
        g = () -> updateManager;
    }
}
