// Stand-in for AppCompat's ActivityRecreator lifecycle callbacks under an obfuscated name in the Core
// package (not in the served AAR), named only by dead code (android.support.v4.media.g_2): members only.
package androidx.core.app;

import android.app.Application;

public abstract class i_2 implements Application.ActivityLifecycleCallbacks {
    public Object c;
}
