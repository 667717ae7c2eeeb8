/*
 * Reads and writes subject_table rows as Lesson objects. getAllLessons runs "SELECT *" through
 * PurchaseTask kind 1. lessons() exposes the same query as a LiveData, reloaded on the database
 * executor whenever the database's invalidation tracker reports a change. insert and delete each
 * open a transaction on the Room database and run their SQL on its underlying SQLiteDatabase. The
 * delete-all statement helper is built once here and shared through the statement field.
 */
package app.settings;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.timetable.model.DeleteAllLessonsStatement;
import app.timetable.model.Lesson;

import billing.PurchaseTask;

import com.braberix.pockettimetable.models.SubjectDatabase;
import com.braberix.pockettimetable.models.SubjectDatabase_Impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lifecycle.LiveData;

import sqlite.PooledQuery;

/**
 * The lesson DAO. Writes run in a transaction, so the lesson LiveData reloads when they end.
 */
public final class SubjectRepository {
    public final SubjectDatabase_Impl database;
    /**
     * Compiles a fresh statement on each acquire(), and the caller must release it.
     */
    public final DeleteAllLessonsStatement statement;

    public SubjectRepository(SubjectDatabase_Impl database) {
        this.database = database;
        this.statement = new DeleteAllLessonsStatement(database);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<Lesson> getAllLessons() {
        return (ArrayList<Lesson>) new PurchaseTask(1, this, PooledQuery.acquire("SELECT * FROM subject_table")).call();
    }

    /**
     * Each call creates a new LiveData and registers one more reload observer with the tracker.
     */
    public LiveData<List<Lesson>> lessons() {
        LiveData<List<Lesson>> lessons = new LiveData<>();
        Runnable reload = () -> SubjectDatabase.DATABASE_EXECUTOR.execute(() -> {
            // Locking on the LiveData keeps two reloads from posting at the same time.
            synchronized (lessons) {
                lessons.postValue(getAllLessons());
            }
        });
        database.tracker.addObserver(reload);
        // The first load runs right away, so observers get data without waiting for a write.
        reload.run();
        return lessons;
    }

    public void insert(Lesson lesson) {
        database.beginTransaction();
        try {
            // The statement is compiled on the underlying android SQLiteDatabase that belongs to
            // the transaction just begun.
            SQLiteDatabase db = database.mOpenHelper.getWritableDatabase().mDelegate;
            SQLiteStatement insert = db.compileStatement("INSERT INTO subject_table (name, type, time, endTime,"
                    + " weekDay, teacher, location, notes, url, isWeekly, isStartingFirstWeek, lastNotificationDate,"
                    + " typeName) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            // Values follow the INSERT's column order. Enums are stored as ordinals, dates as
            // epoch millis via millis(), booleans as 1 or 0, and the URL as a string. A null
            // weekday, date or text becomes SQL NULL.
            Object[] values = {lesson.getName(), lesson.getType().ordinal(), millis(lesson.getTime()),
                    millis(lesson.getEndTime()), lesson.getWeekDay() == null ? null : lesson.getWeekDay().ordinal(),
                    lesson.getTeacher(), lesson.getLocation(), lesson.getNotes(),
                    lesson.getUrl() == null ? null : lesson.getUrl().toString(), lesson.isWeekly() ? 1 : 0,
                    lesson.isStartingFirstWeek() ? 1 : 0, millis(lesson.getLastNotificationDate()), lesson.getTypeName()};
            // Binding is 1-based, so values[0], the name, fills the first "?". Strings bind as
            // text and every other non-null value binds as a long; for example, isWeekly true
            // binds 1 at index 10.
            for (int i = 0; i < values.length; i++) {
                if (values[i] == null) {
                    insert.bindNull(i + 1);
                } else if (values[i] instanceof String) {
                    insert.bindString(i + 1, (String) values[i]);
                } else {
                    insert.bindLong(i + 1, ((Number) values[i]).longValue());
                }
            }
            // executeInsert returns the new row id, which equals the autoincrement subject key.
            // delete() and reminder cancellation later rely on this id.
            lesson.notificationId = insert.executeInsert();
            // If anything above throws, this mark is skipped and the finally block ends the
            // transaction without committing.
            db.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void delete(Lesson lesson) {
        database.beginTransaction();
        try {
            SQLiteDatabase db = database.mOpenHelper.getWritableDatabase().mDelegate;
            // Rows match on the subject key, so the lesson must carry the id from insert or from a
            // loaded row. An id with no row deletes nothing.
            db.delete("subject_table", "subject = ?", new String[]{String.valueOf(lesson.notificationId)});
            db.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Converts a nullable Date to epoch millis, keeping null so it binds as SQL NULL.
     */
    private static Long millis(Date date) {
        return date == null ? null : date.getTime();
    }
}
