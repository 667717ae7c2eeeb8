/*
 * Single-method callback that is handed one chosen Lesson.
 */
package app.timetable.model;

public interface OnLessonSelectedListener {
    void onLessonSelected(Lesson lesson);
}
