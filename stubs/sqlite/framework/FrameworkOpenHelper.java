// Stand-in for AndroidX FrameworkSQLiteOpenHelper over android.database.sqlite (database name inlined).
package sqlite.framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import sqlite.OpenHelper;
import support.HelperCallback;

public final class FrameworkOpenHelper implements OpenHelper {
    private final SQLiteOpenHelper helper;
    private FrameworkDatabase database;

    public FrameworkOpenHelper(Context context, HelperCallback callback) {
        // Passes on only create and upgrade. A downgrade throws from SQLiteOpenHelper's default
        // instead of looking for Room migrations.
        helper = new SQLiteOpenHelper(context, "subject_database", null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(db, oldVersion, newVersion);
            }
        };
    }

    @Override
    public synchronized FrameworkDatabase getWritableDatabase() {
        if (database == null) {
            database = new FrameworkDatabase(helper.getWritableDatabase());
        }
        return database;
    }
}
