package app.timetable.model;

import android.database.sqlite.SQLiteDatabase;

import room.Migration;

/**
 * Brings a version-24 database to 25 by adding the lessons' custom type name.
 */
public final class DatabaseMigration extends Migration {
    public DatabaseMigration() {
        super(24, 25);
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE subject_table ADD COLUMN typeName TEXT");
    }
}
