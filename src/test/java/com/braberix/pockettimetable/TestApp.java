package com.braberix.pockettimetable;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.data.DataManager;
import app.timetable.model.Lesson;
import app.timetable.model.LessonType;
import app.timetable.model.WeekDay;

import com.braberix.pockettimetable.models.SubjectDatabase;
import com.google.android.gms.internal.play_billing.b_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import widgetdata.WidgetData;

/** Shared steps of the tests: a fresh app, lessons, waiting for background work, reading views. */
final class TestApp {
    private TestApp() {
    }

    /** Forgets what earlier tests left in static fields (Robolectric keeps them between tests). */
    static void reset() {
        SubjectDatabase.INSTANCE = null;
        DataManager.instance = null;
        WidgetData.instance = null;
        WidgetData.lessonDao = null;
        b_2.owned.clear();
        System.clearProperty("jsonblob.url");
    }

    static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        settle();
        return controller;
    }

    static Lesson lesson(String name, LessonType type, WeekDay day, int hour, int minute) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        return new Lesson(name, type, time.getTime(), day);
    }

    static void store(Lesson... lessons) {
        for (Lesson lesson : lessons) {
            SubjectDatabase.getInstance(RuntimeEnvironment.getApplication()).subjectDao().insert(lesson);
        }
    }

    static void clear() {
        for (Lesson lesson : stored()) {
            SubjectDatabase.getInstance(RuntimeEnvironment.getApplication()).subjectDao().delete(lesson);
        }
        settle();
    }

    static ArrayList<Lesson> stored() {
        return SubjectDatabase.getInstance(RuntimeEnvironment.getApplication()).subjectDao().getAllLessons();
    }

    /**
     * Runs the main looper and the database threads until neither has work left. Every pool thread meets at
     * one barrier, so a task that a thread has taken but not yet begun has ended before the round does.
     */
    static void settle() {
        ThreadPoolExecutor db = (ThreadPoolExecutor) SubjectDatabase.DATABASE_EXECUTOR;
        int threads = db.getMaximumPoolSize();
        do {
            shadowOf(Looper.getMainLooper()).idle();
            CyclicBarrier barrier = new CyclicBarrier(threads);
            try {
                db.invokeAll(Collections.nCopies(threads, barrier::await));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (!db.getQueue().isEmpty() || !shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Waits (up to 10 s) for work on other threads, such as HTTP calls, to make the condition true. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            settle();
        }
    }

    /** The visible texts under the view, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
