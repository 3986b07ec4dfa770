// Stand-in for an AdColony SDK internal (screen metrics), named only by dead code (app.ads.ActionTask): members only.
package app.ads;

import android.graphics.Rect;

public class ScreenInfo {
    public static Rect getFullScreenRect() {
        throw new UnsupportedOperationException();
    }

    public static Rect getUsableScreenRect() {
        throw new UnsupportedOperationException();
    }
}
