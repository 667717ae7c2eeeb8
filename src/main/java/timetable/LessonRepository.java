/*
 * Gives callers the lesson list from the subject DAO. The constructor fetches the DAO from the
 * database singleton for the application, and getLessons forwards the call to it.
 */
package timetable;

import android.app.Application;

import app.settings.SubjectRepository;
import app.timetable.model.Lesson;

import com.braberix.pockettimetable.models.SubjectDatabase;

import java.util.ArrayList;

public final class LessonRepository {
    public final SubjectRepository dao;

    public LessonRepository(Application application) {
        dao = SubjectDatabase.getInstance(application).subjectDao();
    }

    public ArrayList<Lesson> getLessons() {
        return dao.getAllLessons();
    }
}
