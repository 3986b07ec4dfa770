// Stand-in for a Crashlytics report, named only by dead code (app.callback.CallbackDispatcher): members only.
package model;

import java.nio.charset.Charset;

public class Report {
    public static Charset CHARSET;
}
