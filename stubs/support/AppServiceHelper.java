// Stand-in for an SDK's service starter, named only by dead code (app.tasks.WarmupTask): members only.
package support;

import android.content.Context;

public class AppServiceHelper {
    public static Object defaultListener;

    public static void start(Context context, callback.ResultCallback callback, Object listener, boolean force) {
        throw new UnsupportedOperationException();
    }
}
