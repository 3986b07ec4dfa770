// Stand-in for Crashlytics' stack-trace trimming strategy, under the name app.ui.StackTraceTrimmer implements.
package stacktrace;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] trace);
}
