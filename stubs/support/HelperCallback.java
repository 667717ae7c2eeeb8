// Stand-in for Room's RoomOpenHelper: creates the schema through the delegate and runs the
// configured migrations from the old version up to this one.
package support;

import android.database.sqlite.SQLiteDatabase;

import common.DatabaseDelegate;

import room.DatabaseConfiguration;
import room.Migration;

public final class HelperCallback {
    public final int version;
    private final DatabaseConfiguration config;
    private final DatabaseDelegate delegate;

    public HelperCallback(int version, DatabaseConfiguration config, DatabaseDelegate delegate) {
        this.version = version;
        this.config = config;
        this.delegate = delegate;
    }

    public void onCreate(SQLiteDatabase db) {
        delegate.createAllTables(db);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (int from = oldVersion; from < newVersion; ) {
            Migration step = null;
            // Takes the last migration added that starts at from, whatever its end. Room picks the
            // longest step that does not pass newVersion.
            for (Migration migration : config.migrations) {
                if (migration.startVersion == from) {
                    step = migration;
                }
            }
            if (step == null) {
                throw new IllegalStateException("A migration from " + from + " to " + newVersion
                        + " was required but not found.");
            }
            step.migrate(db);
            from = step.endVersion;
        }
    }
}
