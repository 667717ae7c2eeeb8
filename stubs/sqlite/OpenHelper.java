// Stand-in for AndroidX SupportSQLiteOpenHelper: b() = getWritableDatabase().
package sqlite;

import sqlite.framework.FrameworkDatabase;

public interface OpenHelper {
    FrameworkDatabase b();
}
