// Stand-in for WorkManager's ConstraintTrackingWorker, named only by dead code (androidx.activity.i_2 d(), android.support.v4.media.g_2): members only.
package androidx.work.impl.workers;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

public class ConstraintTrackingWorker {
    public static String h;
    public Object c;
    public Object d;
    public boolean e;
    public ResultFuture f;
    public ConstraintTrackingWorker g;
    public WorkerFactory workerFactory;
    public Object taskExecutor;
    public Executor backgroundExecutor;

    /**
     * In WorkManager, getInputData, getApplicationContext and getId return values fixed when the
     * worker is created; in this stub they and startWork only throw UnsupportedOperationException.
     */
    public InputData getInputData() {
        throw new UnsupportedOperationException();
    }

    public Context getApplicationContext() {
        throw new UnsupportedOperationException();
    }

    public UUID getId() {
        throw new UnsupportedOperationException();
    }

    public ListenableFuture<Object> startWork() {
        throw new UnsupportedOperationException();
    }

    // The worker's input data.
    public static class InputData {
        public Map<String, Object> a;
    }

    // The future that receives the worker's result.
    public static class ResultFuture {
        public void h(Object result) {
            throw new UnsupportedOperationException();
        }

        public void set(Object result) {
            throw new UnsupportedOperationException();
        }

        public void setFuture(Object future) {
            throw new UnsupportedOperationException();
        }
    }

    // Makes the delegate worker.
    public static class WorkerFactory {
        public ConstraintTrackingWorker a(Context context, String className, Object parameters) {
            throw new UnsupportedOperationException();
        }
    }
}
