package common;

import android.database.sqlite.SQLiteDatabase;

import com.braberix.pockettimetable.models.SubjectDatabase_Impl;

/**
 * The schema of SubjectDatabase_Impl: one row per lesson, enums as ordinals, dates as epoch millis.
 */
public final class DatabaseDelegate {
    public DatabaseDelegate(int kind, SubjectDatabase_Impl database) {
    }

    public void createAllTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS subject_table (subject INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + " name TEXT, type INTEGER, time INTEGER, endTime INTEGER, weekDay INTEGER, teacher TEXT,"
                + " location TEXT, notes TEXT, url TEXT, isWeekly INTEGER NOT NULL,"
                + " isStartingFirstWeek INTEGER NOT NULL, lastNotificationDate INTEGER, typeName TEXT)");
    }
}
