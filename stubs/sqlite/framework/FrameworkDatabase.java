// Stand-in for AndroidX FrameworkSQLiteDatabase: mDelegate is the android SQLiteDatabase.
package sqlite.framework;

import android.database.sqlite.SQLiteDatabase;

public final class FrameworkDatabase {
    public final SQLiteDatabase mDelegate;

    FrameworkDatabase(SQLiteDatabase mDelegate) {
        this.mDelegate = mDelegate;
    }
}
