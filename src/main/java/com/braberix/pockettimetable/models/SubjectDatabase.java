/*
 * Builds one shared subject database per process on first request and returns that same instance
 * afterwards. It uses double-checked locking on the class, registers MIGRATIONS and allows queries
 * on the main thread. It also exposes the subject data-access object and a four-thread executor
 * for database work.
 */
package com.braberix.pockettimetable.models;

import app.timetable.model.DatabaseMigration;

import app.settings.SubjectRepository;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import room.DatabaseBuilder;
import room.RoomDatabase;

public abstract class SubjectDatabase extends RoomDatabase
{
    /**
     * Volatile so a thread reading outside the lock sees a fully built instance and never a
     * half-published reference.
     */
    public static volatile SubjectDatabase INSTANCE = null;

    public static SubjectDatabase getInstance(Context context)
    {
        if (INSTANCE==null)
        {
            synchronized (SubjectDatabase.class)
            {
                if (INSTANCE==null)
                {
                    // The application context outlives any single activity, so the shared instance
                    // never keeps a screen alive.
                    Context applicationContext = context.getApplicationContext();
                    DatabaseBuilder builder = new DatabaseBuilder(applicationContext);
                    builder.allowMainThreadQueries = true;
                    builder.addMigration(MIGRATIONS);
                    INSTANCE = builder.build();
                }
            }
        }
        return INSTANCE;
    }

    public abstract SubjectRepository subjectDao();

    /**
     * Static fields initialise in textual order when the class loads, so MIGRATIONS is already set
     * before any getInstance call can read it.
     */
    public static final DatabaseMigration MIGRATIONS = new DatabaseMigration();
    public static final ExecutorService DATABASE_EXECUTOR = Executors.newFixedThreadPool(4);
}
