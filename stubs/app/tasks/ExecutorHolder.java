// Stand-in for Play Core's TaskExecutors, under the name the update check uses.
package app.tasks;

import app.concurrent.TaskExecutor;

public final class ExecutorHolder {
    public static final TaskExecutor executor = new TaskExecutor();

    private ExecutorHolder() {
    }
}
