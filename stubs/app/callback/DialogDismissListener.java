// Stand-in for Crashlytics' JSON object parser, named only by dead code (app.callback.CallbackDispatcher): members only.
package app.callback;

import android.util.JsonReader;

import java.io.IOException;

public interface DialogDismissListener {
    Object c(JsonReader reader) throws IOException;
}
