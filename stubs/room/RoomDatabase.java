// Stand-in for AndroidX Room's RoomDatabase: open helper (c), main-thread check (b), transactions
// (c, f) that tell the invalidation tracker when they end, and queries.
package room;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import sqlite.OpenHelper;
import sqlite.PooledQuery;

public abstract class RoomDatabase {
    public OpenHelper c;
    public InvalidationTracker tracker;
    private boolean allowMainThreadQueries;

    public abstract OpenHelper createOpenHelper(DatabaseConfiguration config);

    public abstract InvalidationTracker createInvalidationTracker();

    void init(DatabaseConfiguration config) {
        c = createOpenHelper(config);
        tracker = createInvalidationTracker();
        allowMainThreadQueries = config.allowMainThreadQueries;
    }

    private SQLiteDatabase db() {
        return c.b().m;
    }

    public void b() {
        if (!allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may"
                    + " potentially lock the UI for a long period of time.");
        }
    }

    public void c() {
        b();
        db().beginTransaction();
    }

    public void f() {
        SQLiteDatabase db = db();
        db.endTransaction();
        if (!db.inTransaction()) {
            tracker.refresh();
        }
    }

    public Cursor query(PooledQuery query) {
        b();
        return db().rawQuery(query.sql, query.args);
    }
}
