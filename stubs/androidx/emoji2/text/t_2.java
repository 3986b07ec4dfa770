// Stand-in for Play Core's Task: holds a result or an error and hands it to its listeners once set.
package androidx.emoji2.text;

import app.tasks.ExecutorHolder;

import tasks.CompletionCallback;

public final class t_2 {
    public final com.bumptech.glide.manager.t_2 c = new com.bumptech.glide.manager.t_2();

    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean k() {
        return complete && exception == null;
    }

    public synchronized Object d() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object result) {
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            this.result = result;
        }
        c.flush(this);
    }

    public void m(Exception exception) {
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            this.exception = exception;
        }
        c.flush(this);
    }

    // Runs the queued listeners if the task is complete.
    public void n() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        c.flush(this);
    }

    // The listener runs on the main thread.
    public t_2 a(CompletionCallback listener) {
        c.r(task -> ExecutorHolder.executor.execute(() -> listener.onComplete(task)));
        n();
        return this;
    }
}
