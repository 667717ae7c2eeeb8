// Stand-in for AndroidX Room's RoomDatabase: open helper, main-thread check, transactions that tell
// the invalidation tracker when they end, and queries.
package room;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import sqlite.OpenHelper;
import sqlite.PooledQuery;

public abstract class RoomDatabase {
    public OpenHelper mOpenHelper;
    public InvalidationTracker tracker;
    private boolean allowMainThreadQueries;

    public abstract OpenHelper createOpenHelper(DatabaseConfiguration config);

    public abstract InvalidationTracker createInvalidationTracker();

    void init(DatabaseConfiguration config) {
        mOpenHelper = createOpenHelper(config);
        tracker = createInvalidationTracker();
        allowMainThreadQueries = config.allowMainThreadQueries;
    }

    private SQLiteDatabase db() {
        return mOpenHelper.getWritableDatabase().mDelegate;
    }

    public void assertNotMainThread() {
        if (!allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may"
                    + " potentially lock the UI for a long period of time.");
        }
    }

    public void beginTransaction() {
        assertNotMainThread();
        db().beginTransaction();
    }

    public void endTransaction() {
        SQLiteDatabase db = db();
        db.endTransaction();
        // Runs every tracker observer each time the outermost transaction ends, even after a
        // rollback. Room refreshes asynchronously and notifies only for tables that changed.
        if (!db.inTransaction()) {
            tracker.refresh();
        }
    }

    public Cursor query(PooledQuery query) {
        assertNotMainThread();
        return db().rawQuery(query.sql, query.args);
    }
}
