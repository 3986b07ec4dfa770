/*
 * Starts an app service through AppServiceHelper, either directly or, for kind 0, from a separate
 * worker thread.
 */
package app.tasks;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import support.AppServiceHelper;

public final class WarmupTask implements Runnable {
    public final int kind;
    public final Context context;

    public WarmupTask(final Context context, final int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {

        // Kind 0 hands the work to a background thread, which runs it as another kind.
        if (this.kind == 0) {
            // The pool has no core threads and one worker at most, so its thread ends once idle.
            // The queued copy uses kind 1, so it takes the else branch instead of handing off
            // again.
            new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()).execute(new WarmupTask(this.context, 1));
        } else {
            AppServiceHelper.start(this.context, new callback.ResultCallback(12), AppServiceHelper.defaultListener, false);
        }
    }
}
