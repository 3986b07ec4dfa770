// Stand-in for an AdColony SDK log helper, named only by dead code (app.ads.DispatchTask): members only.
package a7;

public class FileUtils {
    public static void log(String message, int level, int type, boolean toConsole) {
        throw new UnsupportedOperationException();
    }

    public static Message startMessage(int level, String text) {
        throw new UnsupportedOperationException();
    }

    // A log line being built.
    public static class Message {
        public Object text;
    }
}
