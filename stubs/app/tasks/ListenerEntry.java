// Stand-in for Play Core's task listener entry: runs its success or failure listener on its executor.
package app.tasks;

import androidx.emoji2.text.t_2;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

import updates.ResultListener;

public final class ListenerEntry implements Consumer<t_2> {
    private final Executor executor;
    private final SuccessListener successListener;
    private final ResultListener failureListener;

    public ListenerEntry(Executor executor, SuccessListener successListener) {
        this.executor = executor;
        this.successListener = successListener;
        this.failureListener = null;
    }

    public ListenerEntry(Executor executor, ResultListener failureListener) {
        this.executor = executor;
        this.successListener = null;
        this.failureListener = failureListener;
    }

    @Override
    public void accept(t_2 task) {
        if (task.k()) {
            if (successListener != null) {
                executor.execute(() -> successListener.onSuccess(task.d()));
            }
        } else if (failureListener != null) {
            executor.execute(() -> failureListener.onFailure(task.getException()));
        }
    }
}
