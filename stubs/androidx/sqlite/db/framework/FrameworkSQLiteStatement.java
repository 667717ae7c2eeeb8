// Stand-in for AndroidX FrameworkSQLiteStatement: mDelegate is the android SQLiteStatement.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteStatement;

public final class FrameworkSQLiteStatement {
    public final SQLiteStatement mDelegate;

    public FrameworkSQLiteStatement(SQLiteStatement mDelegate) {
        this.mDelegate = mDelegate;
    }
}
