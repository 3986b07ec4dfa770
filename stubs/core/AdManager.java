// Stand-in for AdColony's SDK state, named only by dead code (app.ads.ActionTask): members only.
package core;

import android.content.Context;

import app.ads.AdModuleRegistry;
import app.ads.ViewTask;

public class AdManager {
    public static Context context;

    public static boolean isInitialized() {
        throw new UnsupportedOperationException();
    }

    public static AdModuleRegistry getRegistry() {
        throw new UnsupportedOperationException();
    }

    public static void addHandler(String type, ViewTask handler) {
        throw new UnsupportedOperationException();
    }
}
