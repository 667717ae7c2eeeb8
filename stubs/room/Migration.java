// Stand-in for Room's Migration.
package room;

import android.database.sqlite.SQLiteDatabase;

public abstract class Migration {
    public final int startVersion;
    public final int endVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    /**
     * Takes SQLiteDatabase, not SupportSQLiteDatabase.
     */
    public abstract void migrate(SQLiteDatabase db);
}
