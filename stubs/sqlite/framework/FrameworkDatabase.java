// Stand-in for AndroidX FrameworkSQLiteDatabase: m = the android SQLiteDatabase.
package sqlite.framework;

import android.database.sqlite.SQLiteDatabase;

public final class FrameworkDatabase {
    public final SQLiteDatabase m;

    FrameworkDatabase(SQLiteDatabase m) {
        this.m = m;
    }
}
