// Stand-in for a Crashlytics report builder and encoder, named only by dead code (app.callback.CallbackDispatcher): members only.
package encoding;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class ReportEncoder {
    public int importance;
    public String name;
    public List frames;

    public ReportEncoder(int kind) {
        throw new UnsupportedOperationException();
    }

    public Object build() {
        throw new UnsupportedOperationException();
    }

    public void encode(Object value, OutputStream stream) throws IOException {
        throw new UnsupportedOperationException();
    }
}
