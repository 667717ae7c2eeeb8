package app.timetable.model;

import android.database.sqlite.SQLiteDatabase;

import room.Migration;

/**
 * Version 25 added the custom type name of a lesson.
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
