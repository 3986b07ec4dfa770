// Stand-in for Firebase In-App Messaging's Logging, named only by dead code (app.callback.CallbackDispatcher): members only.
package logging;

public class Logger {
    public static void debug(String message) {
        throw new UnsupportedOperationException();
    }
}
