package app.timetable.model;

import room.RoomDatabase;

import sqlite.framework.FrameworkDatabase;

import v0.f;

/**
 * Empties the lesson table: a() compiles the statement, d() releases it.
 */
public final class DeleteAllLessonsStatement {
    private final RoomDatabase database;

    public DeleteAllLessonsStatement(RoomDatabase database) {
        this.database = database;
    }

    public f a() {
        FrameworkDatabase db = database.c.b();
        return new f(db.m.compileStatement("DELETE FROM subject_table"));
    }

    public void d(f statement) {
        statement.o.close();
    }
}
