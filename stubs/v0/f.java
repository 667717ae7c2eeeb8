// Stand-in for AndroidX FrameworkSQLiteStatement: o = the android SQLiteStatement.
package v0;

import android.database.sqlite.SQLiteStatement;

public final class f {
    public final SQLiteStatement o;

    public f(SQLiteStatement o) {
        this.o = o;
    }
}
