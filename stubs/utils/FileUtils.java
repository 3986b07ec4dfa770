// Stand-in for Kotlin's Intrinsics helpers, named only by dead code (app.callback.CallbackDispatcher, android.support.v4.media.g_2): members only.
package utils;

public class FileUtils {
    public static void handle(Object value) {
        throw new UnsupportedOperationException();
    }

    public static String concat(String first, String second) {
        throw new UnsupportedOperationException();
    }

    public static void fail(Object value) {
        throw new UnsupportedOperationException();
    }
}
