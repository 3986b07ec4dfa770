// Stand-in for WorkManager's WorkManagerImpl, named only by dead code (androidx.activity.i_2 d()): members only.
package workmanager;

import android.content.Context;

public class WorkManagerInstance {
    public WorkDatabase workDatabase;

    /**
     * Always throws here, whereas WorkManagerImpl returns the process-wide instance.
     */
    public static WorkManagerInstance getInstance(Context context) {
        throw new UnsupportedOperationException();
    }

    // The work database.
    public static class WorkDatabase {
        public WorkSpecDao workSpecDao() {
            throw new UnsupportedOperationException();
        }
    }

    // Reads stored work specs.
    public static class WorkSpecDao {
        public Object getWorkSpec(String id) {
            throw new UnsupportedOperationException();
        }
    }
}
