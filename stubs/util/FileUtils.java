// Stand-in for an AdColony SDK file and log helper, named only by dead code (app.ads.ActionTask): members only.
package util;

import app.ads.BillingCallbacks;

public class FileUtils {
    public static String join(String first, String second) {
        throw new UnsupportedOperationException();
    }

    public static void log(String message, int level, int type, boolean toConsole) {
        throw new UnsupportedOperationException();
    }

    public static BillingCallbacks buildLog(int level, String text, String detail) {
        throw new UnsupportedOperationException();
    }
}
