// Stand-in for AndroidX SupportSQLiteOpenHelper.
package sqlite;

import sqlite.framework.FrameworkDatabase;

public interface OpenHelper {
    FrameworkDatabase getWritableDatabase();
}
