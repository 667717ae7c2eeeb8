/*
 * Concrete database behind SubjectDatabase. It creates the framework open helper from the
 * configuration and an invalidation tracker watching "subject_table". It also hands out one
 * SubjectRepository per database, created lazily under the instance lock.
 */
package com.braberix.pockettimetable.models;

import common.DatabaseDelegate;

import app.settings.SubjectRepository;

import android.content.Context;

import java.util.HashMap;

import room.DatabaseConfiguration;
import room.InvalidationTracker;

import sqlite.OpenHelper;

import sqlite.framework.FrameworkOpenHelper;

import support.HelperCallback;

public final class SubjectDatabase_Impl extends SubjectDatabase
{
    public static final int VERSION = 0;

    /**
     * Volatile so the unlocked fast path in subjectDao never sees a partly constructed repository.
     */
    public volatile SubjectRepository dao;

    @Override
    public final OpenHelper createOpenHelper(DatabaseConfiguration config)
    {
        HelperCallback delegate = new HelperCallback(25, config, new DatabaseDelegate(12, this));
        Context context = config.context;
        // A missing context fails here, before any helper is built.
        if (context==null)
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        // The result is discarded, so its only effect is a NullPointerException when
        // config.factory is null.
        config.factory.getClass();
        return new FrameworkOpenHelper(context, delegate);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker()
    {
        // Both maps start empty, so the tracker knows only the table named in the constructor
        // call.
        HashMap tempMap = new HashMap(0);
        HashMap tempMap2 = new HashMap(0);
        return new InvalidationTracker(this, tempMap, tempMap2, "subject_table");
    }

    @Override
    public final SubjectRepository subjectDao()
    {
        // Fast path without locking; once dao is set, later callers never contend for the lock.
        if (dao!=null)
            return dao;
        synchronized (this)
        {
            // Checked again inside the lock, because two threads may both have seen null above;
            // only the first one creates the repository.
            if (dao==null)
            {
                dao = new SubjectRepository(this);
            }
            return dao;
        }
    }
}
