package com.braberix.pockettimetable;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.timetable.model.Lesson;

import com.braberix.pockettimetable.models.SubjectDatabase;

import java.util.ArrayList;
import java.util.List;

import lifecycle.LiveData;

import timetable.LessonRepository;
import timetable.SubjectSaveCallback;

/**
 * The stored lessons: as a LiveData that follows every write, or read at once with getLessons().
 */
public class TimetableViewModel {
    public final LessonRepository repository;
    public final LiveData<List<Lesson>> lessons;

    public TimetableViewModel(Application application) {
        repository = new LessonRepository(application);
        lessons = repository.dao.lessons();
    }

    public ArrayList<Lesson> getLessons() {
        return repository.getLessons();
    }

    /**
     * Stores the lesson off the main thread; a SubjectSaveCallback caller hears of it afterwards.
     */
    public void addLesson(Lesson lesson, Object caller) {
        SubjectDatabase.DATABASE_EXECUTOR.execute(() -> {
            repository.dao.insert(lesson);
            if (caller instanceof SubjectSaveCallback) {
                new Handler(Looper.getMainLooper()).post(() -> ((SubjectSaveCallback) caller).onSubjectSaved(lesson));
            }
        });
    }
}
