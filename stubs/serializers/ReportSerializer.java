// Stand-in for a Crashlytics report serializer, named only by dead code (app.callback.CallbackDispatcher): members only.
package serializers;

public class ReportSerializer {
    public static ReportSerializer INSTANCE;
}
