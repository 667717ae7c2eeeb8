/*
 * Wraps the deletion of one lesson through the DAO in a Runnable, so the delete happens wherever
 * and whenever that Runnable is run.
 */
package work;

import app.settings.SubjectRepository;
import app.timetable.model.Lesson;

/**
 * Kind 1, the only one used: deletes the lesson.
 */
public final class DaoRunnable implements Runnable {
    private final SubjectRepository dao;
    private final Lesson lesson;

    public DaoRunnable(int kind, SubjectRepository dao, Lesson lesson) {
        this.dao = dao;
        this.lesson = lesson;
    }

    @Override
    public void run() {
        dao.delete(lesson);
    }
}
