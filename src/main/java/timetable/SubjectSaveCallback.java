/*
 * Single-method callback through which a saved lesson is passed back to whoever listens.
 */
package timetable;

import app.timetable.model.Lesson;

public interface SubjectSaveCallback {
    void onSubjectSaved(Lesson subject);
}
