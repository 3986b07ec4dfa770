// Stand-in for AdColony's SDK state, named only by dead code (app.ads.DispatchTask): members only.
package xf;

import android.content.Context;

import app.ads.AdModuleRegistry;

public class AdManager {
    public static Context context;

    public static AdModuleRegistry getRegistry() {
        throw new UnsupportedOperationException();
    }

    public static boolean hasContext() {
        throw new UnsupportedOperationException();
    }

    public static boolean isActive() {
        throw new UnsupportedOperationException();
    }
}
