/*
 * Prepares and disposes of the statement that deletes every row of subject_table.
 */
package app.timetable.model;

import room.RoomDatabase;

import sqlite.framework.FrameworkDatabase;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

/**
 * Empties the lesson table: acquire() compiles the statement, release() closes it.
 */
public final class DeleteAllLessonsStatement {
    private final RoomDatabase database;

    public DeleteAllLessonsStatement(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Compiles a new statement against the writable database on every call. The caller executes it
     * and must then pass it to release().
     */
    public FrameworkSQLiteStatement acquire() {
        FrameworkDatabase db = database.mOpenHelper.getWritableDatabase();
        return new FrameworkSQLiteStatement(db.mDelegate.compileStatement("DELETE FROM subject_table"));
    }

    /**
     * Closes the underlying SQLiteStatement, after which the wrapper must not be executed.
     */
    public void release(FrameworkSQLiteStatement statement) {
        statement.mDelegate.close();
    }
}
