// Stand-in for a Firebase transport encoder table, named only by dead code (app.callback.CallbackDispatcher): members only.
package transport;

import encoding.ReportEncoder;

public class Encoders {
    public static ReportEncoder RECORD_ENCODER;
}
