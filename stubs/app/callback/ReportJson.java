// Stand-in for Crashlytics' report JSON transform, named only by dead code (app.callback.CallbackDispatcher): members only.
package app.callback;

import android.util.JsonReader;

import java.util.List;

public class ReportJson {
    public static Encoder ENCODER;

    public static Object parseObject(JsonReader reader) {
        throw new UnsupportedOperationException();
    }

    public static Object parseValue(JsonReader reader) {
        throw new UnsupportedOperationException();
    }

    public static Object parseFrame(JsonReader reader) {
        throw new UnsupportedOperationException();
    }

    public static List parseList(JsonReader reader, DialogDismissListener parser) {
        throw new UnsupportedOperationException();
    }

    // The report encoder.
    public interface Encoder {
        String encode(Object report);
    }
}
