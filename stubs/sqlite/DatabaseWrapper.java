// Stand-in for Room's framework SQLite database wrapper, named only by dead code (androidx.activity.i_2 c()): members only.
package sqlite;

import android.database.sqlite.SQLiteDatabase;

/**
 * The three transaction calls throw here, whereas Room's wrapper passes each one to the wrapped
 * SQLiteDatabase.
 */
public class DatabaseWrapper {
    public SQLiteDatabase delegate;

    public void beginTransaction() {
        throw new UnsupportedOperationException();
    }

    public void setTransactionSuccessful() {
        throw new UnsupportedOperationException();
    }

    public void endTransaction() {
        throw new UnsupportedOperationException();
    }
}
