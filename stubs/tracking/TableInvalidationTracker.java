// Stand-in for Room's InvalidationTracker, named only by dead code (androidx.activity.i_2 b(), c()): members only.
package tracking;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Every method here throws, whereas Room's tracker and database answer the readiness check and run
 * the query.
 */
public class TableInvalidationTracker {
    public Database database;
    public SQLiteStatement cleanupStatement;
    public AtomicBoolean pendingRefresh;
    public Map<Object, ObserverEntry> observers;

    public boolean isReady() {
        throw new UnsupportedOperationException();
    }

    // The tracked database.
    public static class Database {
        public ReentrantReadWriteLock readWriteLock;
        public SQLiteOpenHelper openHelper;
        public boolean refreshInTransaction;

        public Cursor query(android.support.v4.media.j_2 query) {
            throw new UnsupportedOperationException();
        }
    }
}
